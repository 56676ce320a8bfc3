/*
 * Starts WeChat authorization through the app's WeChat API. When the auth code comes back through
 * WXEntryActivity, it binds the code to the account with ROXUser. It then reports either the
 * mapped UserInfo or the error message to the caller. Login is refused with a toast when WeChat
 * isn't installed.
 */
package com.prirato.strategy.base.ads;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.prirato.base.CommonCallback;
import com.prirato.base.ROXUser;
import com.prirato.base.bean.user.ROXUserInfo;
import com.prirato.strategy.base.user.UserInfo;
import com.prirato.strategy.base.user.UserInfoMapper;
import com.prirato.strategy.base.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wifi.link.king.v.wxapi.WXEntryActivity;

/**
 * Runs the WeChat authorization and binds the returned code to the PriraTo user.
 */
public class WeChatLogin {

    public static boolean isWeChatInstalled() {
        if (!App.getWxApi().isWXAppInstalled()) {
            return false;
        }
        return true;
    }

    public static void loginWeChat(String source, LoginCallback loginCallback) {
        if (!isWeChatInstalled()) {
            ToastUtils.show("未检测到微信, 请下载并安装最新版微信");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        App.getWxApi().sendReq(req);

        // The callback goes into a static field after sendReq, so a second login before the first
        // returns replaces it and only the latest caller is notified.
        WXEntryActivity.authCallback = s -> bindAccount(s, loginCallback);
    }

    public static void bindAccount(String authCode, LoginCallback loginCallback) {
        // Binds under the "wechat" type with the app id from resources. A null loginCallback makes
        // both outcomes silent.
        ROXUser.startBindAccount("wechat", App.getInstance().getString(R.string.wx_app_id), authCode, new CommonCallback<ROXUserInfo>() {
            @Override
            public void onSuccess(ROXUserInfo userInfo) {
                UserInfo mine = UserInfoMapper.toUserInfo(userInfo);

                if (loginCallback != null) {
                    loginCallback.onLoginSuccess(mine);
                }
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (loginCallback != null) {
                    loginCallback.onLoginFailed(message);
                }
            }
        });

    }

    public interface LoginCallback {
        void onLoginSuccess(UserInfo userInfo);

        void onLoginFailed(String message);
    }
}

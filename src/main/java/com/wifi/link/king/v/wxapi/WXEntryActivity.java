/*
 * Short-lived activity that WeChat's replies reach. Both a fresh start and a reused instance hand
 * their intent to the app's shared IWXAPI, which calls back onReq or onResp, and then close at
 * once. Only a successful SendAuth response reaches the static authCallback; errors, cancellations
 * and other response types are dropped.
 */
package com.wifi.link.king.v.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melrilin.punch.app.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Where the WeChat app answers: an authorization that WeChat granted hands its code to authCallback.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so it has to be set before WeChat answers, and it stays set across instances until
     * it is replaced.
     */
    public static AuthCallback authCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getWxApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the latest delivery.
        setIntent(intent);
        App.getWxApi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && authCallback != null) {
            authCallback.onAuth(((SendAuth.Resp) resp).code);
        }
    }

    public interface AuthCallback {
        void onAuth(String code);
    }
}

// Stand-in for the sign-in SDK (com.prirato.base.ROXUser), which can't be had: registerVisitor
// makes a visitor account and keeps it in the app's private storage, getUserInfo answers the kept
// one; answers come on the servers' worker thread. startBindAccount binds a WeChat authorization to
// the kept account (with no WeChat server to trade the code with, the code itself is kept as the
// WeChat id) and answers on the main thread, where its caller shows the result. A test sets failCode (e.g. -611) to make the
// next calls fail with that code.
package com.prirato.base;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.prirato.base.bean.user.ROXUserInfo;
import com.prirato.strategy.base.client.ServerData;

import java.util.UUID;

public class ROXUser {

    public static int failCode;

    private static SharedPreferences account() {
        return ServerData.state("rox_user_account");
    }

    private static ROXUserInfo kept() {
        SharedPreferences account = account();
        String userId = account.getString("user_id", null);
        if (userId == null) {
            return null;
        }
        return new ROXUserInfo(userId, account.getString("device_id", ""),
                account.getString("open_id", ""), account.getString("avatar", ""));
    }

    public static void registerVisitor(String extra, final CommonCallback<ROXUserInfo> callback) {
        ServerData.WORKER.execute(() -> {
            if (failCode != 0) {
                callback.onFailed(failCode, "register failed");
                return;
            }
            if (kept() == null) {
                String id = UUID.randomUUID().toString().replace("-", "");
                account().edit().putString("user_id", id.substring(0, 12))
                        .putString("device_id", id.substring(12)).commit();
            }
            callback.onSuccess(kept());
        });
    }

    public static void getUserInfo(final CommonCallback<ROXUserInfo> callback) {
        ServerData.WORKER.execute(() -> {
            ROXUserInfo user = kept();
            if (failCode != 0 || user == null) {
                callback.onFailed(failCode != 0 ? failCode : -1, "no user");
                return;
            }
            callback.onSuccess(user);
        });
    }

    public static void startBindAccount(String platform, String appId, String authCode, final CommonCallback<ROXUserInfo> callback) {
        ServerData.WORKER.execute(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            if (failCode != 0 || kept() == null) {
                main.post(() -> callback.onFailed(failCode != 0 ? failCode : -1, "no user"));
                return;
            }
            account().edit().putString("open_id", authCode).commit();
            ROXUserInfo user = kept();
            main.post(() -> callback.onSuccess(user));
        });
    }
}

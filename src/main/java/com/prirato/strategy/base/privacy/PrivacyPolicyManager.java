/*
 * Shows a privacy consent dialog, records the user's choice in PrivacyPrefs, and keeps a saved
 * copy of the remote privacy config. Construction starts a one-time background fetch of that
 * config, keyed by an app id read from string resources. fetchHarborConfig fetches it again, and
 * compareUpdateTimes resets consent when a server update time differs from the stored one. Network
 * work runs on new threads; failures are printed and not retried.
 */
package com.prirato.strategy.base.privacy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.draralia.privacy.policy.WebActivity;
import com.prirato.strategy.base.dialog.PrivacyDialog;
import com.prirato.strategy.base.helper.HttpClient;
import com.prirato.strategy.base.util.EventTracker;
import com.prirato.strategy.base.util.PrivacyPrefs;
import com.prirato.strategy.base.web.AppIdProvider;
import com.prirato.strategy.base.web.AppIdStore;
import com.prirato.strategy.base.web.WebPageType;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

/**
 * PrivacyPolicy 用来展示隐私政策弹窗并记录用户是否同意, 以及提供查看 隐私政策 和 用户协议 的入口.
 */

public class PrivacyPolicyManager {
    public final Context context;
    public final PrivacyListener listener;
    public Dialog dialog;
    /**
     * Holds one permit. initPrivacyConfig keeps it from before the saved-config check until its
     * request thread ends, so a second call on the same instance blocks its caller until then.
     */
    public Semaphore initSemaphore = new Semaphore(1);

    public PrivacyPolicyManager(final Context context, final PrivacyListener listener, final Dialog dialog, final boolean cancelable) {
        this.context = context;
        if (dialog != null) {
            this.dialog = dialog;
        } else {
            // Built only when no dialog is supplied; the new PrivacyDialog receives this manager
            // and the cancelable flag.
            this.dialog = new PrivacyDialog(context, this, cancelable);
        }
        this.listener = listener;
        // Runs on the constructing thread, so the network check and the semaphore wait happen
        // there; only the request itself runs on a new thread.
        initPrivacyConfig(context, getAppId(context));
    }

    // 本地还没有保存 id 时, 从网络获取一次并保存
    public final void fetchAppIdIfMissing() {
        String appId = AppIdStore.getInstance(context).getId();
        // The URL is resolved on the caller's thread; only the request runs in the background.
        final String idUrl = AppIdProvider.getIdUrl(context);
        if (TextUtils.isEmpty(appId)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String fetchedId = "";
                    try {
                        fetchedId = HttpClient.get(idUrl, null, null).body;
                        // Whatever body comes back is stored as the id, so a later call finds it
                        // non-empty and skips the fetch; on failure nothing is stored and the next
                        // call tries again.
                        AppIdStore.getInstance(context).saveId(fetchedId);
                        Log.i("PrivacyPolicy", "First time fetch id :" + fetchedId);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }).start();
        }
    }

    public void openPrivacyPolicy() {
        Intent intent = new Intent(context, WebActivity.class);
        // Only the enum ordinal is sent, so reordering the WebPageType constants changes which
        // page the activity opens.
        intent.putExtra("tag", WebPageType.PRIVACY_POLICY.ordinal());
        context.startActivity(intent);
    }

    public void openUserAgreement() {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("tag", WebPageType.USER_AGREEMENT.ordinal());
        context.startActivity(intent);
    }

    public void show() {
        // Set non-cancelable right before showing, whatever flag was passed at construction, so
        // the back key can't close it.
        dialog.setCancelable(false);
        dialog.show();
        fetchAppIdIfMissing();
        EventTracker.trackShow("Hook", context);
    }

    public static void checkPolicyUpdate(final String harborPrivacyConfig, final Context context) {
        compareUpdateTimes(harborPrivacyConfig, context);
    }

    public static void fetchHarborConfig(final Context context, final String appId) {
        // Returns at once when there is no network; otherwise the request and the update
        // comparison both run on a new thread, so their results land after this call returns.
        if (!HttpClient.isNetworkConnected(context)) {
            Log.e("PrivacyPolicy", "checkPrivacyPolicy error, network is not connected");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("x-token", "YOUR_X_TOKEN");
                    headers.put("Content-Type", "application/json");
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("app_id", appId);
                    String order_url = String.format("https://api.example/api/product/app/ad_info?app_id=%s", appId);
                    String responseData = HttpClient.get(order_url, headers, params).body;
                    Log.d("PrivacyPolicy", "netHarborConfig = " + responseData);
                    checkPolicyUpdate(responseData, context);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }).start();
    }

    public final String getAppId(Context context) {
        Resources resources = context.getResources();
        // Looks the resource up by name at runtime. If it is missing the id is 0, getString throws
        // NotFoundException and an empty id is returned, which then goes into the request URL
        // unchanged.
        int resId = resources.getIdentifier("tgCenter_appId", "string", context.getPackageName());
        String appId = "";

        try {
            appId = resources.getString(resId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            Log.e("PrivacyPolicy", "GetAppId fail, resources not found");
        }

        return appId;
    }

    // 更新时间有变化时, 重置同意状态并保存新的配置
    public static void compareUpdateTimes(String harborPrivacyConfig, Context context) {
        long oldPrivacyUpdateTime = PrivacyPrefs.getPrivacyUpdateTime(context);
        long oldAgreementUpdateTime = PrivacyPrefs.getAgreementUpdateTime(context);
        Log.d("PrivacyPolicy", "checkUpdateTime, old privacy time is :" + oldPrivacyUpdateTime);
        Log.d("PrivacyPolicy", "checkUpdateTime, old user agreement time is :" + oldAgreementUpdateTime);
        long newPrivacyUpdateTime = 0;
        long newAgreementUpdateTime = 0;
        String config = harborPrivacyConfig;
        // An empty config leaves both new times at 0, so neither branch below changes anything.
        if (!TextUtils.isEmpty(config)) {
            PrivacyConfig privacyConfig = PrivacyConfig.parse(config);
            newPrivacyUpdateTime = privacyConfig.getPrivacyUpdateTime();
            newAgreementUpdateTime = privacyConfig.getAgreementUpdateTime();
            Log.d("PrivacyPolicy", "checkUpdateTime, newPrivacyTime is :" + newPrivacyUpdateTime);
            Log.d("PrivacyPolicy", "checkUpdateTime, newUserAgreementTime is :" + newAgreementUpdateTime);
        } else {
            Log.e("PrivacyPolicy", "mHarborPrivacyConfig is empty");
        }

        // Any differing non-zero time counts, older or newer. With a stored time of 100 and a new
        // one of 150, agreement is cleared, 150 is stored and the whole response is saved as
        // config; a new time of 0 changes nothing.
        if (newPrivacyUpdateTime != 0 && newPrivacyUpdateTime != oldPrivacyUpdateTime) {
            PrivacyPrefs.setAgreed(context, false);
            PrivacyPrefs.setPrivacyUpdateTime(context, newPrivacyUpdateTime);
            PrivacyPrefs.saveConfig(context, config);
            Log.d("PrivacyPolicy", "Privacy has update");
        } else {
            Log.d("PrivacyPolicy", "Privacy has not update");
        }

        if (!(newAgreementUpdateTime == 0 || newAgreementUpdateTime == oldAgreementUpdateTime)) {
            PrivacyPrefs.setAgreed(context, false);
            PrivacyPrefs.setAgreementUpdateTime(context, newAgreementUpdateTime);
            PrivacyPrefs.saveConfig(context, config);
            Log.d("PrivacyPolicy", "UserAgreement has update");
        } else {
            Log.d("PrivacyPolicy", "UserAgreement has not update");
        }
    }

    // 信号量保证同一时间只有一个初始化请求, 请求结束后释放
    public final void initPrivacyConfig(final Context context, final String appId) {
        Log.d("PrivacyPolicy", "Start initPrivacyConfig");
        // Checked before acquiring, so an offline call returns holding no permit.
        if (!HttpClient.isNetworkConnected(context)) {
            Log.e("PrivacyPolicy", "initPrivacyConfig error, network is not connected");
            return;
        }
        try {
            initSemaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A saved config ends the call, so the fetch happens only while the saved config is empty;
        // the permit is released here because no thread will release it.
        if (!TextUtils.isEmpty(PrivacyPrefs.getConfig(context))) {
            Log.e("PrivacyPolicy", "initPrivacyConfig error, Configuration has been saved");
            initSemaphore.release();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d("PrivacyPolicy", "Get privacy config by network.");
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("x-token", "YOUR_X_TOKEN");
                    headers.put("Content-Type", "application/json");
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("app_id", appId);
                    String order_url = String.format("https://api.example/api/product/app/ad_info?app_id=%s", appId);
                    String responseData = HttpClient.get(order_url, headers, params).body;
                    Log.d("PrivacyPolicy", "initPrivacyConfig = " + responseData);
                    // The raw body is saved before parsing, so even an unparsable response counts
                    // as saved and blocks later init fetches.
                    PrivacyPrefs.saveConfig(context, responseData);
                    PrivacyConfig config = PrivacyConfig.parse(responseData);
                    // Update times are only seeded when unset, which gives compareUpdateTimes a
                    // baseline without resetting consent. A stored 0 and a server value of 1700
                    // stores 1700, so a later check with 1700 reports no update.
                    if (PrivacyPrefs.getPrivacyUpdateTime(context) == 0) {
                        PrivacyPrefs.setPrivacyUpdateTime(context, config.getPrivacyUpdateTime());
                    }
                    if (PrivacyPrefs.getAgreementUpdateTime(context) == 0) {
                        PrivacyPrefs.setAgreementUpdateTime(context, config.getAgreementUpdateTime());
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                } catch (Throwable th) {
                    th.printStackTrace();
                } finally {
                    // Released in finally so the permit returns even when the request fails.
                    initSemaphore.release();
                }
            }
        }).start();
    }

    public void agree() {
        if (listener != null) {
            // The listener runs before the agreed flag is saved, so reading PrivacyPrefs inside
            // onAgree still sees the old value.
            listener.onAgree();
        }
        PrivacyPrefs.setAgreed(context, true);
        dialog.dismiss();
        EventTracker.trackAgree("Hook", context);
    }

    public static String getVersion() {
        return "1.1.9";
    }

    public void disagree() {
        if (listener != null) {
            listener.onDisagree();
        }
        // The dialog stays open and the stored consent is unchanged; only the listener and a short
        // toast react.
        Toast.makeText(context, "您需要阅读并同意后才可以使用本应用", Toast.LENGTH_SHORT).show();
    }

    public static class Builder {
        public final Context context;
        public PrivacyListener listener;
        public Dialog dialog;
        /**
         * dialog and cancelable have no setter. If left unset, build passes null and false, and
         * the manager creates its own PrivacyDialog.
         */
        public boolean cancelable = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PrivacyListener listener) {
            this.listener = listener;
            return this;
        }

        public PrivacyPolicyManager build() {
            return new PrivacyPolicyManager(context, listener, dialog, cancelable);
        }
    }

    /**
     * Delegates wholly to PrivacyPrefs.clear; initPrivacyConfig fetches again on a later manager
     * only once getConfig returns empty.
     */
    public static void clearPrivacyConfig(Context context) {
        PrivacyPrefs.clear(context);
    }
}

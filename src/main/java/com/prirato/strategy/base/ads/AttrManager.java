/*
 * Fetches an attribution flag from a remote endpoint once and stores it in Prefs under
 * key_get_attr. requestAttrIfNeeded records the start time and starts a background request, but
 * only while neither "0" nor "1" is stored. A failure, or any response other than "0" or "1",
 * schedules another request through fetchAttr after two seconds, until the shared request counter
 * passes 20. A valid answer is saved and reported to analytics together with the time elapsed
 * since the start.
 */
package com.prirato.strategy.base.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obtador.ads.template.core.http.JsonRequestHelper;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.util.Prefs;
import com.prirato.strategy.base.util.ThreadUtils;
import com.satori.sdk.io.event.openudid.OpenUDIDClient;

import java.util.HashMap;

public class AttrManager {

    /**
     * Counts every request made by requestAttrParams in the process and is never reset. Requests 1
     * through 20 may each schedule another, so at most 21 run.
     */
    public static int requestCount = 0;
    public static long startTime = 0;

    public static long getStartTime() {
        return startTime;
    }

    public static int getRequestCount() {
        return requestCount;
    }

    public static void requestAttrIfNeeded(Context context) {
        if (!isAttrTrue() && !isAttrFalse()) {
            startTime = System.currentTimeMillis();
            ThreadUtils.execute(() -> requestAttrParams(context));
        }
    }

    public static void fetchAttr(Context context) {
        requestAttrParams(context);
    }

    public static void requestAttrParams(Context context) {
        final String appId = "YOUR_APP_ID";

        // The base URL can be overridden with the punch.attr.url system property. The device's
        // OpenUDID is sent to identify the client.
        String url = System.getProperty("punch.attr.url", "https://attr-api.example") + "/v1/attr/client?app_id=" + appId + "&openudid=" + OpenUDIDClient.getOpenUDID(context);

        requestCount++;
        JsonRequestHelper.get(url, null, new JsonRequestHelper.OnRequestListener() {
            @Override
            public void onFail(int status, String msg) {
                // 失败后延迟重试，最多约 20 次
                if (getRequestCount() <= 20) {
                    ThreadUtils.executeDelayed(() -> fetchAttr(context), 2000L);
                }
            }

            @Override
            public void onSuccess(String param) {
                AnalyticsManager.getInstance().trackEvent("n_get_attr_param_response");
                Log.d("AttrManager", "success: " + param);
                // Only "0" and "1" are accepted as final answers. Any other body, including an
                // empty one, is retried like a failure.
                if (!TextUtils.equals(param, "0") && !TextUtils.equals(param, "1")) {
                    if (getRequestCount() <= 20) {
                        ThreadUtils.executeDelayed(() -> fetchAttr(context), 2000L);
                    }
                } else {
                    Prefs.putString("key_get_attr", param);

                    // Elapsed whole seconds are shown as minutes:seconds, so 125 s gives "2:05".
                    // startTime is set only by requestAttrIfNeeded, so a direct fetchAttr call
                    // measures from that earlier start, or from 0.
                    int time = (int) ((System.currentTimeMillis() - getStartTime()) / 1000);
                    String get_attr_time = (time / 60) + ":" + String.format("%02d", (time % 60));

                    HashMap<String, String> params = new HashMap<>();
                    params.put("attr", param);
                    params.put("get_attr_time", get_attr_time);
                    AnalyticsManager.getInstance().trackEventWithProps("n_get_attr_param", params);

                    Log.d("AttrManager", "get_attr_time: " + get_attr_time);

                }
            }
        }, 5000L);
    }

    public static boolean isAttrFalse() {
        return TextUtils.equals(Prefs.getString("key_get_attr", ""), "0");
    }

    public static boolean isAttrTrue() {
        return TextUtils.equals(Prefs.getString("key_get_attr", ""), "1");
    }
}

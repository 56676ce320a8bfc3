/*
 * Builds a new JSONObject on every getDeviceInfo call, reading the OS release, API level, model,
 * brand and manufacturer from Build constants and the screen size from the context's display
 * metrics.
 */
package com.prirato.strategy.base.crashcontext;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/** The device a crash happens on, as the report header carries it. */
public class CrashInfo {
    public Context context;

    public CrashInfo(Context context) {
        this.context = context;
    }

    public JSONObject getDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("os", "Android");
            deviceInfo.put("os_version", Build.VERSION.RELEASE);
            deviceInfo.put("os_api", Build.VERSION.SDK_INT);
            deviceInfo.put("device_model", Build.MODEL);
            deviceInfo.put("device_brand", Build.BRAND);
            deviceInfo.put("device_manufacturer", Build.MANUFACTURER);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Height comes first, so a screen 1080 pixels wide and 2340 high gives "2340x1080".
            deviceInfo.put("resolution", metrics.heightPixels + "x" + metrics.widthPixels);
        } catch (JSONException e) {
            // Ignore
        }
        // If a put throws, the returned object holds only the keys added before it.
        return deviceInfo;
    }
}

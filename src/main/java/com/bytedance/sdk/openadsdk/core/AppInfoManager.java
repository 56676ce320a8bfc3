/*
 * Builds a JSON object of the app's package name, version name and version code for the ad code's
 * reports.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.prirato.strategy.base.device.PackageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The app the ad code runs in: package and version. */
public class AppInfoManager {

    private static final AppInfoManager INSTANCE = new AppInfoManager();

    public static AppInfoManager getInstance() {
        return INSTANCE;
    }

    public JSONObject getAppInfo() {
        Context context = AppContextHolder.getContext();
        JSONObject info = new JSONObject();
        // A JSONException is swallowed, so a failed put returns the object holding only the keys
        // put before it instead of throwing.
        try {
            info.put("package", context.getPackageName());
            info.put("version_name", PackageUtils.getVersionName(context));
            info.put("version_code", PackageUtils.getVersionCode(context));
        } catch (JSONException ignored) {
        }
        return info;
    }
}

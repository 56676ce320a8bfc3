/*
 * Gives the app's package and version JSON by passing the call through to AppInfoManager.
 */
package com.bytedance.sdk.openadsdk.core.global;

import com.bytedance.sdk.openadsdk.core.AppInfoManager;

import org.json.JSONObject;

public final class GlobalInfo {

    private GlobalInfo() {
    }

    public static JSONObject getAppInfo() {
        return AppInfoManager.getInstance().getAppInfo();
    }
}

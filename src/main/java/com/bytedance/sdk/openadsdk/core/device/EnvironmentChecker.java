/*
 * Turns the app's build, file and process checks into the fingerprint's environment fields: a 0 or
 * 1 summary, and a JSON object holding each check's result. It also decides whether phone state
 * may be read, combining the app's TTCustomController with the runtime permission.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.Manifest;
import android.content.pm.PackageManager;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConfig;

import org.json.JSONException;
import org.json.JSONObject;

/** The environment check of the fingerprint: the app's own environment checks (root.EnvironmentChecker). */
public final class EnvironmentChecker {

    private EnvironmentChecker() {
    }

    /** 1 when any of the build, file and process checks finds something, else 0. */
    public static int getCheckResult() {
        // The || stops at the first check that finds something, so the later checks may not run;
        // getCheckInfo always runs all three.
        return com.prirato.strategy.base.root.EnvironmentChecker.checkBuildProps()
                || com.prirato.strategy.base.root.EnvironmentChecker.checkFiles()
                || com.prirato.strategy.base.root.EnvironmentChecker.checkProcesses() ? 1 : 0;
    }

    public static JSONObject getCheckInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("build", com.prirato.strategy.base.root.EnvironmentChecker.checkBuildProps());
            json.put("files", com.prirato.strategy.base.root.EnvironmentChecker.checkFiles());
            json.put("processes", com.prirato.strategy.base.root.EnvironmentChecker.checkProcesses());
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** The app allows it and the permission is granted. */
    public static boolean isPhoneStateAllowed() {
        // A null controller counts as allowed, but the permission must still be granted. For
        // example, a controller returning false gives false even when the permission is held.
        return (SdkConfig.customController == null || SdkConfig.customController.isCanUsePhoneState())
                && AppContextHolder.getContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}

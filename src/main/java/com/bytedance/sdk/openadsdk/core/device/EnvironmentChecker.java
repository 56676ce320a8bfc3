package com.bytedance.sdk.openadsdk.core.device;

import android.Manifest;
import android.content.pm.PackageManager;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SdkConfig2;

import org.json.JSONException;
import org.json.JSONObject;

/** The environment check of the fingerprint: the app's own device checks (device.DeviceInfo). */
public final class EnvironmentChecker {

    private EnvironmentChecker() {
    }

    /** 1 when the device looks suspicious (adb on, app debuggable, environment), else 0. */
    public static int getCheckResult() {
        return com.prirato.strategy.base.device.DeviceInfo.isSuspiciousDevice(AppContextHolder.getContext()) ? 1 : 0;
    }

    public static JSONObject getCheckInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("adb", com.prirato.strategy.base.device.DeviceInfo.isAdbEnabled(AppContextHolder.getContext()));
            json.put("debuggable", com.prirato.strategy.base.device.DeviceInfo.isAppDebuggable(AppContextHolder.getContext()));
            json.put("environment", com.prirato.strategy.base.device.DeviceInfo.isEnvironmentSuspicious());
            json.put("emulator", com.prirato.strategy.base.device.DeviceInfo.isEmulator());
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** The app allows it and the permission is granted. */
    public static boolean isPhoneStateAllowed() {
        return (SdkConfig2.customController == null || SdkConfig2.customController.isCanUsePhoneState())
                && AppContextHolder.getContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}

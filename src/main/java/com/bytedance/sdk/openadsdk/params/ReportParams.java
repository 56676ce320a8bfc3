/*
 * Adds the screen size, app version code and first install time to a report's JSON, and keeps a
 * static flag that is set once a report has succeeded.
 */
package com.bytedance.sdk.openadsdk.params;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.device.StorageUtils;
import com.prirato.strategy.base.device.PackageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Fields every device report carries, and whether a report has gone through once. */
public final class ReportParams {

    /**
     * Volatile, so the flag set on a report thread is seen by other threads; nothing here clears
     * it.
     */
    public static volatile boolean firstReportDone;

    private ReportParams() {
    }

    /**
     * Throws JSONException to the caller instead of swallowing it, so a failed put stops the
     * building of that report.
     */
    public static void appendDeviceParams(Context context, JSONObject json) throws JSONException {
        json.put("screen_width", context.getResources().getDisplayMetrics().widthPixels);
        json.put("screen_height", context.getResources().getDisplayMetrics().heightPixels);
    }

    public static void appendAppParams(Context context, JSONObject json) throws JSONException {
        json.put("app_version_code", PackageUtils.getVersionCode(context));
        // The install time is 0 when it can't be read.
        json.put("install_time", StorageUtils.getFirstInstallTime(context));
    }

    public static void onFirstReportSuccess() {
        firstReportDone = true;
    }
}

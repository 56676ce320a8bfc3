/*
 * Reads the app's PackageInfo to give its first install time and last update time in epoch
 * milliseconds.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;
import android.content.pm.PackageInfo;

/** When the app was installed and last updated (0 when unknown). */
public final class StorageUtils {

    private StorageUtils() {
    }

    private static PackageInfo info(Context context) {
        // Any failure, such as the package not being found, yields null, which both getters turn
        // into 0.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static long getFirstInstallTime(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.firstInstallTime;
    }

    public static long getLastUpdateTime(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.lastUpdateTime;
    }
}

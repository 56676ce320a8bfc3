/*
 * Tells whether a package is installed by asking the package manager for its info; any exception,
 * not-found included, gives false.
 */
package com.prirato.strategy.base.util;

import android.content.Context;

/** Apps on the device. */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

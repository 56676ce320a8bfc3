/*
 * Reads version and install details of the calling app, and checks whether another package is
 * installed and not disabled. The three getters all go through getPackageInfo and fall back to 0
 * or null when it returns null.
 */
package com.prirato.strategy.base.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

/**
 * app包相关的操作类
 */
public class PackageUtils {

  public static int getVersionCode(Context context) {
    PackageInfo packageInfo = getPackageInfo(context);
    if (packageInfo != null) {
      return packageInfo.versionCode;
    }
    return 0;
  }

  public static String getVersionName(Context context) {
    PackageInfo packageInfo = getPackageInfo(context);
    if (packageInfo != null) {
      return packageInfo.versionName;
    }
    return null;
  }

  /**
   * Install time in milliseconds since the epoch, or 0 when the info is unavailable.
   */
  public static long getFirstInstallTime(Context context) {
    PackageInfo packageInfo = getPackageInfo(context);
    if (packageInfo != null) {
      return packageInfo.firstInstallTime;
    }
    return 0;
  }

  @Nullable
  public static PackageInfo getPackageInfo(Context context) {
    try {
      // Looks up the app's own package. A NameNotFoundException is printed, and null is returned.
      return context.getPackageManager().getPackageInfo(context.getPackageName(),
                                                        PackageManager.GET_CONFIGURATIONS);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return null;
  }

  public static boolean isAppEnabled(Context context, String packageName){
    if (context == null) {
      return false;
    }
    PackageManager packageManager = context.getPackageManager();
    PackageInfo packageInfo = null;
    try {
      // Any lookup failure leaves packageInfo null, which makes the result false.
      packageInfo = packageManager.getPackageInfo(packageName, 0);
    } catch (Exception e) {
    }
    // An installed package passes unless its setting is exactly COMPONENT_ENABLED_STATE_DISABLED,
    // so the default, enabled and user-disabled states all give true.
    return packageInfo != null && packageManager.getApplicationEnabledSetting(packageName) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
  }
}

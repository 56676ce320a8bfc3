/*
 * Maps the active network to the numeric codes in the type comment. No connection is checked
 * first, then Wi-Fi by type, then mobile by subtype, and unlisted subtypes give 1.
 * isNetworkAvailable is true for every code except 0.
 */
package com.prirato.strategy.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** The network as the ad code counts it: 0 none, 1 mobile (unknown), 2 2G, 3 3G, 4 Wi-Fi, 5 4G, 6 5G. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkType(context) != 0;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getNetworkType(Context context) {
        // A missing service and a missing active network both end up as 0.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Only Wi-Fi is checked by type, so any other connected type goes on to the subtype
        // switch.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 4;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 5;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 6;
            // A subtype not listed above, such as HSPAP, counts as mobile of unknown generation.
            default:
                return 1;
        }
    }
}

// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: its log helper.
package com.taurusx.ads.core.api.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

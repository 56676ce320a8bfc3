/*
 * Writes at debug level under one fixed tag; log and print behave the same.
 */
package com.prirato.strategy.base.util;

import android.util.Log;

/** Debug-only messages, under their own tag. */
public final class DebugLog {

    private static final String TAG = "PunchDebug";

    private DebugLog() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void print(String msg) {
        Log.d(TAG, msg);
    }
}

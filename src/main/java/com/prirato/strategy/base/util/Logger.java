/*
 * Thin wrappers over android.util.Log at info, debug, warn and error levels, each under the fixed
 * tag or a tag the caller passes.
 */
package com.prirato.strategy.base.util;

import android.util.Log;

/** The app's log: one tag for plain messages, the caller's tag where it gives one. */
public final class Logger {

    private static final String TAG = "PunchApp";

    private Logger() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Passing the throwable logs its stack trace along with the message.
     */
    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}

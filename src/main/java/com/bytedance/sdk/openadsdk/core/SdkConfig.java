/*
 * Holds the app's TTCustomController in a static field the ad code reads, and gives a handler on
 * the main thread.
 */
package com.bytedance.sdk.openadsdk.core;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTCustomController;

/** The ad code's configuration: what the app allows it to read. */
public class SdkConfig {

    /** Set by the app to limit what is read; null allows everything. */
    public static TTCustomController customController;

    public TTCustomController getCustomController() {
        return customController;
    }

    public static Handler getHandler() {
        // Makes a new handler on each call; all of them post to the main looper's queue.
        return new Handler(Looper.getMainLooper());
    }
}

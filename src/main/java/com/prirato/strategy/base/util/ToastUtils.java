/*
 * Shows a short toast with the App instance as its context, so no activity is needed; the caller's
 * thread must have a Looper.
 */
package com.prirato.strategy.base.util;

import android.widget.Toast;

import com.melrilin.punch.app.App;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}

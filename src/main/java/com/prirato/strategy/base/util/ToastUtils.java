package com.prirato.strategy.base.util;

import android.widget.Toast;

import com.melrilin.punch.app.App;

/** Shows a short toast on the main thread. */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String message) {
        ThreadUtils.runOnMainThread(() -> Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show());
    }
}

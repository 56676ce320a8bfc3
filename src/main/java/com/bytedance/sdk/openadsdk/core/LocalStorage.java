/*
 * Wraps the openadsdk_local preferences with string reads and string, int and long writes. Each
 * get makes a new wrapper over the same preferences file.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad code's values kept on the device. */
public class LocalStorage {

    private final SharedPreferences sp;

    private LocalStorage(Context context) {
        sp = context.getSharedPreferences("openadsdk_local", 0);
    }

    public static LocalStorage get(Context context) {
        return new LocalStorage(context);
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, but a following getString sees the new value at
        // once from memory.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}

/*
 * Keeps strings in the openadsdk_cache preferences, each stored beside the time it was written so
 * get can reject stale values. It also holds the ad code's device id and one shared SdkConfig.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Values kept with the time they were kept, read back while younger than a given age; and the ad
 * code's device id, made once.
 */
public class CacheStore {

    private static final CacheStore INSTANCE = new CacheStore();
    private static final SdkConfig CONFIG = new SdkConfig();

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    public static SdkConfig getConfig() {
        return CONFIG;
    }

    private static SharedPreferences sp() {
        return AppContextHolder.getContext().getSharedPreferences("openadsdk_cache", 0);
    }

    /** The value kept under key, or null when there is none or it is older than maxAgeMillis. */
    public static String get(String key, long maxAgeMillis) {
        // A key never written reads time 0, so its age is the whole clock and any ordinary
        // maxAgeMillis gives null. For example, a value written at 1000 and read at 61000 with
        // maxAgeMillis 60000 is exactly 60000 old and is still returned.
        long time = sp().getLong("time_" + key, 0);
        if (System.currentTimeMillis() - time > maxAgeMillis) {
            return null;
        }
        return sp().getString("value_" + key, null);
    }

    public static void put(String key, String value) {
        sp().edit().putString("value_" + key, value).putLong("time_" + key, System.currentTimeMillis()).apply();
    }

    /**
     * Synchronized so two threads on first use can't each make and store a different id; once
     * kept, the same id comes back on every call.
     */
    public synchronized String getDeviceId() {
        String id = sp().getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp().edit().putString("device_id", id).apply();
        }
        return id;
    }
}

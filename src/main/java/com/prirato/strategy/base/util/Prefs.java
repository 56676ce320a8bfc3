/*
 * Static wrappers over one SharedPreferences file. init must run before any getter or setter,
 * which otherwise fail on the null sp. Writes use apply, which updates memory at once and reaches
 * disk in the background. The daily variants append today's date to the key, so each day starts
 * from the default.
 */
package com.prirato.strategy.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's key/value settings; daily values are kept under the key and today's date. */
public final class Prefs {

    /**
     * Set only by init, from the application context, so it never holds an activity.
     */
    private static SharedPreferences sp;

    private Prefs() {
    }

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("punch_prefs", Context.MODE_PRIVATE);
    }

    private static String today(String key) {
        // Locale.US keeps the date digits the same under any device locale, while the date follows
        // the device time zone; entries from earlier days remain stored.
        return key + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    /**
     * setInt, setBoolean, getValue and putValue are aliases of the get and put methods and use the
     * same keys.
     */
    public static void setInt(String key, int value) {
        putInt(key, value);
    }

    public static long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public static void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float def) {
        return sp.getFloat(key, def);
    }

    public static void putFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public static void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static String getValue(String key, String def) {
        return getString(key, def);
    }

    public static void putValue(String key, String value) {
        putString(key, value);
    }

    /**
     * Reads and writes on either side of midnight use different keys, so a daily count starts over
     * when the date changes.
     */
    public static int getDailyInt(String key, int def) {
        return getInt(today(key), def);
    }

    public static void setDailyInt(String key, int value) {
        putInt(today(key), value);
    }

    public static boolean getDailyBoolean(String key, boolean def) {
        return getBoolean(today(key), def);
    }
}

/*
 * Stores the privacy config text and the privacy and agreement update times in the private
 * "privacy_policy" preferences file, while the consent flag goes through Prefs instead. clear()
 * empties only the "privacy_policy" file, and setAgreed does not use its context argument.
 */
package com.prirato.strategy.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The privacy config, its update times and the consent flag. The flag is the one PrivacyManager
 * reads (Prefs "pref_agree_privacy_policy"), so a policy update that clears it asks again.
 */
public final class PrivacyPrefs {

    private static final String AGREED = "pref_agree_privacy_policy";

    private PrivacyPrefs() {
    }

    /**
     * Resolves the file through the application context, so a short-lived activity and the
     * application read and write the same store.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences("privacy_policy", Context.MODE_PRIVATE);
    }

    public static void setAgreed(Context context, boolean agreed) {
        Prefs.putBoolean(AGREED, agreed);
    }

    public static String getConfig(Context context) {
        // Before any saveConfig call this returns the default rather than null.
        return sp(context).getString("config", "");
    }

    public static void saveConfig(Context context, String config) {
        // apply() writes to disk asynchronously, but a read straight after already sees the new
        // value from the in-memory copy.
        sp(context).edit().putString("config", config).apply();
    }

    public static long getPrivacyUpdateTime(Context context) {
        // Zero until setPrivacyUpdateTime has stored a value.
        return sp(context).getLong("privacy_update_time", 0);
    }

    public static void setPrivacyUpdateTime(Context context, long time) {
        sp(context).edit().putLong("privacy_update_time", time).apply();
    }

    public static long getAgreementUpdateTime(Context context) {
        return sp(context).getLong("agreement_update_time", 0);
    }

    public static void setAgreementUpdateTime(Context context, long time) {
        sp(context).edit().putLong("agreement_update_time", time).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}

/*
 * Each getInstance call wraps the application's "privacy_app_id" preferences in a new object, and
 * Android shares one SharedPreferences per name, so all instances see the same data. ETags are
 * keyed by "etag_" plus the constant's name, e.g. etag_PRIVACY_POLICY.
 */
package com.prirato.strategy.base.web;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the app's id on the policy server and each page's ETag. */
public final class AppIdStore {

    private final SharedPreferences sp;

    private AppIdStore(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("privacy_app_id", Context.MODE_PRIVATE);
    }

    public static AppIdStore getInstance(Context context) {
        return new AppIdStore(context);
    }

    public String getId() {
        return sp.getString("app_id", "");
    }

    public void saveId(String id) {
        sp.edit().putString("app_id", id).apply();
    }

    public String getETag(WebPageType type) {
        // null when no ETag has been saved for that page.
        return sp.getString("etag_" + type.name(), null);
    }

    public void saveETag(WebPageType type, String etag) {
        sp.edit().putString("etag_" + type.name(), etag).apply();
    }
}

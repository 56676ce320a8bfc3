/*
 * Keeps the server's settings in memory and in the openadsdk_settings preferences. update writes
 * both, while loadFromCache and reload replace the in-memory copy from what was stored.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** The settings the report server answers with, kept and reloaded from the device. */
public class SettingsStore {

    public final Context context;
    public JSONObject settings = new JSONObject();

    public SettingsStore(Context context) {
        this.context = context;
    }

    private SharedPreferences sp() {
        return context.getSharedPreferences("openadsdk_settings", 0);
    }

    /**
     * Synchronized with loadFromCache, so a load can't interleave with an update.
     */
    public synchronized void update(JSONObject newSettings) {
        settings = newSettings;
        sp().edit().putString("settings", newSettings.toString()).apply();
    }

    public synchronized void loadFromCache() {
        try {
            // Nothing stored reads "{}", an empty object, and stored text that fails to parse also
            // yields an empty object; settings is never left null.
            settings = new JSONObject(sp().getString("settings", "{}"));
        } catch (JSONException e) {
            settings = new JSONObject();
        }
    }

    public void reload() {
        loadFromCache();
    }
}

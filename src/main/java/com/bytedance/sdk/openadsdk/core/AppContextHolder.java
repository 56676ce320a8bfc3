/*
 * Hands the ad code the app's context, taken from App, and one shared SettingsStore built on that
 * context.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.report.SettingsStore;
import com.melrilin.punch.app.App;

/** The application context and the settings store of the ad code. */
public final class AppContextHolder {

    private static SettingsStore settingsStore;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return App.getInstance();
    }

    public static synchronized SettingsStore getSettingsStore() {
        // A new store is made on first use, and again when the context has changed; for example, a
        // store made while App's instance was still null gets replaced once it is set.
        if (settingsStore == null || settingsStore.context != getContext()) {
            settingsStore = new SettingsStore(getContext());
        }
        return settingsStore;
    }
}

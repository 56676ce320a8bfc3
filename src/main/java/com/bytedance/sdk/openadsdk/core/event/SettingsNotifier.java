/*
 * Keeps a list of Runnables that notifyUpdated runs in order when the settings change.
 */
package com.bytedance.sdk.openadsdk.core.event;

import java.util.ArrayList;
import java.util.List;

/** Tells its listeners that the settings were updated. */
public class SettingsNotifier {

    private static final SettingsNotifier INSTANCE = new SettingsNotifier();
    public final List<Runnable> listeners = new ArrayList<>();

    public static SettingsNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyUpdated() {
        // Iterates over a copy, so a listener can add or remove listeners while it runs without
        // causing a ConcurrentModificationException.
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}

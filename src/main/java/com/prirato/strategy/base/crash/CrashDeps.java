/*
 * Each manager exists once per process and is reached through a static getter. Each getter returns
 * its live HashMap itself, so callers add entries by changing that map, and every other caller
 * sees the same entries.
 */
package com.prirato.strategy.base.crash;

import java.util.HashMap;
import java.util.Map;

/**
 * What the crash reports draw on: the config manager with the app's custom data and the setting
 * manager with the reporter's settings. Both go into every report header.
 */
public final class CrashDeps {
    private static final ConfigManager configManager = new ConfigManager();
    private static final SettingManager settingManager = new SettingManager();

    /**
     * Private, so no instance is ever made and all access goes through the static getters.
     */
    private CrashDeps() {
    }

    public static ConfigManager getConfigManager() {
        return configManager;
    }

    public static SettingManager getSettingManager() {
        return settingManager;
    }

    public static class ConfigManager {
        private final Map<String, Object> customData = new HashMap<>();

        public Map<String, Object> getCustomData() {
            return customData;
        }
    }

    public static class SettingManager {
        private final Map<String, Object> settings = new HashMap<>();

        public Map<String, Object> getSettings() {
            return settings;
        }
    }
}

/*
 * Shared holder for one raw config JSON string; configJson starts null and is read through
 * getConfigJson.
 */
package com.prirato.strategy.base.privacy;

public class ConfigHolder {
    public static ConfigHolder INSTANCE = new ConfigHolder();

    public String configJson;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public String getConfigJson() {
        return configJson;
    }
}

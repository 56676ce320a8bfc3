// Stand-in for the stat SDK's plugins (com.prirato.strategy.base.stat), which no registry serves:
// it keeps which plugins are enabled.
package com.prirato.strategy.base.stat;

import java.util.HashMap;
import java.util.Map;

public class StatPlugins {

    public static final Map<String, Boolean> plugins = new HashMap<>();

    public static void enablePlugin(String name, boolean enabled) {
        plugins.put(name, enabled);
    }

    public static void setupPlugin(String name, Object appId, Object appName, int mode, Object channel,
                                   Object extra, boolean enabled, int level) {
        plugins.put(name, enabled);
    }
}

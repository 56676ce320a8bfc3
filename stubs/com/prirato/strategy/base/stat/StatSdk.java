// Stand-in for the stat SDK (com.prirato.strategy.base.stat), which no registry serves: it records
// the events it is given, in order, once it has been initialised and enabled.
package com.prirato.strategy.base.stat;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StatSdk {

    /** Each recorded event: its name, then its properties as JSON text. */
    public static final List<String[]> events = new ArrayList<>();
    private static StatConfig config;

    public static void init(Context context, StatConfig statConfig) {
        config = statConfig;
        events.clear();
        if (config.logger != null) {
            config.logger.log("init with channel " + config.channel, null);
        }
    }

    public static void trackEvent(String event) {
        trackEventWithProps(event, new JSONObject());
    }

    public static void trackEventWithProps(String event, JSONObject props) {
        if (config != null && config.enabled) {
            events.add(new String[]{event, props.toString()});
        }
    }
}

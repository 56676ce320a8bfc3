// Stand-in for the remote config SDK (com.walkfun.cloudmatch), which can't be had: it answers each
// key from the config kept on the device (the app's private storage "cloudmatch", entry "config",
// as a fetched config would be) or, while there is none, from the shipped asset cloud_config.json
// (a value that is not a string is given as its JSON text), the default for a key it does not hold.
package com.walkfun.cloudmatch;

import com.prirato.strategy.base.client.ServerData;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudMatch {

    private static final CloudMatch INSTANCE = new CloudMatch();

    public static CloudMatch get() {
        return INSTANCE;
    }

    public String getCloudConfig(String key, String defaultValue) {
        String kept = ServerData.state("cloudmatch").getString("config", null);
        JSONObject config;
        try {
            config = kept != null ? new JSONObject(kept) : ServerData.asset("cloud_config.json");
        } catch (JSONException e) {
            throw new IllegalStateException("bad config", e);
        }
        Object value = config.opt(key);
        return value == null ? defaultValue : value.toString();
    }
}

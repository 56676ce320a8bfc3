// Stand-in for the remote config SDK (com.walkfun.cloudmatch), which can't be had: it answers each
// key from the shipped asset cloud_config.json (a value that is not a string is given as its JSON
// text), the default for a key it does not hold.
package com.walkfun.cloudmatch;

import com.prirato.strategy.base.client.ServerData;

import org.json.JSONObject;

public class CloudMatch {

    private static final CloudMatch INSTANCE = new CloudMatch();

    public static CloudMatch get() {
        return INSTANCE;
    }

    public String getCloudConfig(String key, String defaultValue) {
        JSONObject config = ServerData.asset("cloud_config.json");
        Object value = config.opt(key);
        return value == null ? defaultValue : value.toString();
    }
}

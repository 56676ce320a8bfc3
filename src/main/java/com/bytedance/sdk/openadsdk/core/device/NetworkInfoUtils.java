/*
 * Builds a JSON object of the network type from NetworkUtils and the device's addresses from
 * DeviceInfo.
 */
package com.bytedance.sdk.openadsdk.core.device;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.prirato.strategy.base.util.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The network the device is on: its type and its addresses. */
public final class NetworkInfoUtils {

    private NetworkInfoUtils() {
    }

    public static JSONObject getNetworkInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", NetworkUtils.getNetworkType(AppContextHolder.getContext()));
            // The result for true is stored under ipv4, and the result for false under ipv6 on the
            // next line.
            json.put("ipv4", DeviceInfo.getIpAddress(true));
            json.put("ipv6", DeviceInfo.getIpAddress(false));
        } catch (JSONException ignored) {
        }
        return json;
    }
}

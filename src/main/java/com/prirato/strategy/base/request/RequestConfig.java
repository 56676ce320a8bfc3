/*
 * Builds the bid and event endpoint URLs from one host and supplies the fixed request headers.
 */
package com.prirato.strategy.base.request;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Where the bid server is (setting punch.bid.url, a placeholder by default) and the headers it wants. */
public class RequestConfig {
    public static final String BID_HOST = "https://bid.example";

    private static String host() {
        return System.getProperty("punch.bid.url", BID_HOST);
    }

    public static String getBidUrl(Context context) {
        return host() + "/openrtb/bid";
    }

    /** Where the ad's events (their codes) are reported. */
    public static String getReportUrl(Context context) {
        return host() + "/openrtb/event";
    }

    public static Map<String, String> getHeaders() {
        // A new map on each call, so a caller may add headers without affecting other requests.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("x-openrtb-version", "2.5");
        return headers;
    }
}

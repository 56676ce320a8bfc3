/*
 * A mutable request holder. Headers keep insertion order, and a repeated name replaces its earlier
 * value, so the last addHeader for a name wins.
 */
package com.prirato.strategy.base.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** An HTTP request: its URL and headers. */
public class NetRequest {
    public String url;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public void setUrl(String url) {
        this.url = url;
    }

    /** A header without a name can't be sent, and is left out. */
    public void addHeader(String name, String value) {
        if (name != null && !name.isEmpty()) {
            headers.put(name, value);
        }
    }
}

/*
 * Final references to one reply's status, body and headers; the headers map is kept as passed in,
 * not copied.
 */
package com.prirato.strategy.base.web;

import java.util.List;
import java.util.Map;

/** An HTTP answer: status code, body text and headers (names in lower case). */
public class HttpResponse {
    public final int code;
    public final String body;
    public final Map<String, List<String>> headers;

    public HttpResponse(int code, String body, Map<String, List<String>> headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }
}

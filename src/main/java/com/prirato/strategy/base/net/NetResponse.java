/*
 * Immutable holder of one HTTP answer; callers read the body and headers and use isSuccessful to
 * tell a 2xx code from any other.
 */
package com.prirato.strategy.base.net;

import java.util.Map;

/** An HTTP answer: code, body and headers (names in lower case). */
public class NetResponse {
    private final int code;
    private final String body;
    private final Map<String, String> headers;

    public NetResponse(int code, String body, Map<String, String> headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    public boolean isSuccessful() {
        // Integer division keeps only the hundreds digit, so 200 and 204 give 2 and count as
        // success, while 199 gives 1 and 300 gives 3.
        return code / 100 == 2;
    }

    public String getBody() {
        return body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}

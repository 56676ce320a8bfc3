/*
 * An immutable failure value for native ad requests; code and message are set once in the
 * constructor.
 */
package com.obtador.ads;

/** Why a native ad was not fetched: a code (an HTTP status, -1 unreached, or INVALID_REQUEST) and a message. */
public class NathAdError {
    public static final int INVALID_REQUEST = 1;

    public final int code;
    public final String message;

    public NathAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * INVALID_REQUEST is 1, below any HTTP status, so it cannot collide with a server answer.
     */
    public static NathAdError invalidRequest(String message) {
        return new NathAdError(INVALID_REQUEST, message);
    }

    @Override
    public String toString() {
        // For example, "204 NO FILL".
        return code + " " + message;
    }
}

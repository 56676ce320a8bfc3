/*
 * Turns a failed answer's status into a NathAdError, so the message text is chosen in one place.
 */
package com.obtador.ads.core;

import com.obtador.ads.NathAdError;

import java.net.HttpURLConnection;

/** Errors of the bid server's HTTP answers. */
public class NathAdsHelper {

    /** 204 is the server's "no fill"; -1 means it was not reached. */
    public static NathAdError getAdError(int code) {
        // For example, 204 gives "NO FILL", 500 gives "SERVER ERROR", and -1, which
        // JsonRequestHelper passes on an exception, gives "NETWORK ERROR".
        if (code == HttpURLConnection.HTTP_NO_CONTENT) {
            return new NathAdError(code, "NO FILL");
        }
        return new NathAdError(code, code == -1 ? "NETWORK ERROR" : "SERVER ERROR");
    }
}

package com.obtador.ads.core;

import com.obtador.ads.NathAdError;

/** Errors of the bid server's HTTP answers. */
public class NathAdsHelper {

    /** 204 is the server's "no fill"; -1 means it was not reached. */
    public static NathAdError getAdError(int code) {
        if (code == 204) {
            return new NathAdError(code, "NO FILL");
        }
        return new NathAdError(code, code == -1 ? "NETWORK ERROR" : "SERVER ERROR");
    }
}

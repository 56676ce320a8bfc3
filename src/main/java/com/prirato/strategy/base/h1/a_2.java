package com.prirato.strategy.base.h1;

import java.util.UUID;

/**
 * The session id (ssid) of this run of the app: made once per process.
 */
public class a_2 {

    public static final String sessionId = UUID.randomUUID().toString().replace("-", "");

    public static String l() {
        return sessionId;
    }
}

/*
 * A random UUID without its dashes, 32 hex characters, made when the class loads and then shared
 * by every caller in the process.
 */
package com.prirato.strategy.base.util;

import java.util.UUID;

/**
 * The session id (ssid) of this run of the app: made once per process.
 */
public class SessionId {

    public static final String sessionId = UUID.randomUUID().toString().replace("-", "");

    public static String get() {
        return sessionId;
    }
}

package com.prirato.strategy.base.h1;

/**
 * Build placeholder (issue 8 brought the settings screen into the build): issue 9 writes the ssid.
 */
public class a_2 {
    public static String l() {
        return null;
    }
}

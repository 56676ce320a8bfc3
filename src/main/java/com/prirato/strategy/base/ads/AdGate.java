/*
 * Reports ads as showable only while the cloud config's act flag is off.
 */
package com.prirato.strategy.base.ads;

public class AdGate {

    public static boolean canShowAd() {
        return !CloudConfigManager.getInstance().isActEnabled();
    }
}

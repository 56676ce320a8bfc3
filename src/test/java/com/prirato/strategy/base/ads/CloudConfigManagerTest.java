/*
 * Checks how CloudConfigManager reads cloud config JSON kept under config in the cloudmatch state
 * of ServerData. It covers the shipped config, enable_app_act rules matched against the app's
 * channel and version, and fallbacks when keys are missing or have the wrong shape.
 * AdGate.canShowAd is checked alongside, because in these cases it is the opposite of the act
 * switch.
 */
package com.prirato.strategy.base.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.prirato.strategy.base.client.ServerData;
import com.prirato.strategy.base.config.MixFullAdPolicy;
import com.prirato.strategy.base.config.RetentionConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudConfigManagerTest {

    private final CloudConfigManager manager = CloudConfigManager.getInstance();

    /**
     * Uses commit, so the value is stored synchronously before the manager reads it.
     */
    private static void keep(String config) {
        ServerData.state("cloudmatch").edit().putString("config", config).commit();
    }

    @Test
    public void shippedConfigKeepsActsOnAndAdsOff() {
        // With nothing kept, the shipped values apply: acts on, ads off, a mixed full ad policy
        // with topCtr 50, and retention on for 7 days.
        assertTrue(manager.isActEnabled());
        assertFalse(AdGate.canShowAd());
        MixFullAdPolicy policy = manager.getMixFullAdPolicy();
        assertEquals(50, policy.topCtr);
        assertEquals(7, manager.getRetentionDays());
        assertTrue(manager.isRetentionEnabled());
    }

    @Test
    public void onlyARuleWithThisChannelAndVersionTurnsActsOff() {
        // The manifest's version is 1.0.2; the channel is local.
        keep("{\"enable_app_act\":{\"rules\":[{\"channels\":[\"vivo\"],\"versions\":[\"1.0.2\"]},"
                + "{\"channels\":[\"local\"],\"versions\":[\"1.0.3\"]}]}}");
        // Neither rule matches both channel local and version 1.0.2, so acts stay on. A rule needs
        // its channel list and its version list to match together.
        assertTrue(manager.isActEnabled());
        keep("{\"enable_app_act\":{\"rules\":[{\"channels\":[\"vivo\",\"local\"],\"versions\":[\"1.0.2\"]}]}}");
        // This single rule lists both local and 1.0.2, so acts turn off and ads may show.
        assertFalse(manager.isActEnabled());
        assertTrue(AdGate.canShowAd());
    }

    @Test
    public void missingOrBadValuesFallBack() {
        // An empty object gives the defaults: policy open 0, bottomCtr 50, no disabled cites,
        // retention days -1 and retention off.
        keep("{}");
        MixFullAdPolicy policy = manager.getMixFullAdPolicy();
        assertEquals(0, policy.open);
        assertEquals(50, policy.bottomCtr);
        assertTrue(policy.disableCites.isEmpty());
        assertEquals(-1, manager.getRetentionDays());
        assertFalse(manager.isRetentionEnabled());
        assertTrue(manager.isActEnabled());

        keep("{\"mixfull_ad_ctr_policy\":\"off\",\"enable_app_act\":{\"rules\":null},"
                + "\"reportretention_ck\":{\"enabled\":true,\"days\":3}}");
        // A string where an object is expected gives a null policy rather than defaults, and null
        // rules leave acts on. parseCloudConfig can also be called directly with a key and a
        // target class.
        assertNull(manager.getMixFullAdPolicy());
        assertTrue(manager.isActEnabled());
        assertEquals(3, CloudConfigManager.parseCloudConfig("reportretention_ck", RetentionConfig.class).days);
    }
}

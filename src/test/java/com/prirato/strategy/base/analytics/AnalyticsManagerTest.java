/*
 * Checks that AnalyticsManager sends events to both StatSdk and EmbedSDK only once privacy consent
 * is stored. It skips StatSdk for ignored event names and turns key-value argument pairs into a
 * JSON parameter string.
 */
package com.prirato.strategy.base.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prirato.strategy.base.stat.StatSdk;
import com.prirato.strategy.base.util.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import we.studio.embed.EmbedSDK;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    private final AnalyticsManager analytics = AnalyticsManager.getInstance();

    @Test
    public void eventsAreReportedOnlyAfterConsent() {
        // Before consent, nothing reaches either list.
        analytics.trackEvent("answer_right");
        assertTrue(StatSdk.events.isEmpty() && EmbedSDK.events.isEmpty());

        Prefs.putBoolean("pref_agree_privacy_policy", true);
        analytics.trackEvent("answer_right");
        assertEquals("answer_right", StatSdk.events.get(0)[0]);
        assertEquals("[answer_right]", EmbedSDK.events.toString());
    }

    @Test
    public void ignoredEventsSkipTheStatSdkAndPairsDropAnOddTail() {
        Prefs.putBoolean("pref_agree_privacy_policy", true);
        // ad_splash_show is on the ignore list, so only EmbedSDK receives it.
        analytics.trackEvent("ad_splash_show");
        assertTrue(StatSdk.events.isEmpty());
        assertEquals("[ad_splash_show]", EmbedSDK.events.toString());

        // A trailing key without a value is dropped. A lone key gives no StatSdk event at all, so
        // the count stays at 1.
        analytics.trackEventPairs("withdraw", "a", "1", "b");
        assertEquals("{\"a\":\"1\"}", StatSdk.events.get(0)[1]);
        analytics.trackEventPairs("withdraw", "a");
        assertEquals(1, StatSdk.events.size());
    }
}

/*
 * Checks that AdCounter keeps click and show counts as decimal strings in Prefs, under keys built
 * from cost type, ad type and network id, and that changing any one of these gives a different
 * key.
 */
package com.prirato.strategy.base.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.prirato.strategy.base.util.Prefs;
import com.taurusx.ads.core.api.model.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdCounterTest {

    @Test
    public void countsClicksAndShowsInPrefs() {
        // Two clicks on the same key store "2". The show count lives under its own key, so one
        // show stays at "1".
        AdCounter.incrementClickCount(AdType.FeedList, 2, "cpm");
        AdCounter.incrementClickCount(AdType.FeedList, 2, "cpm");
        AdCounter.incrementShowCount(AdType.FeedList, 2, "cpm");

        assertEquals("2", Prefs.getValue(AdCounter.clickCountKey(AdType.FeedList, 2, "cpm"), null));
        assertEquals("1", Prefs.getValue(AdCounter.showCountKey(AdType.FeedList, 2, "cpm"), null));

        // An unreadable stored count restarts at 1.
        Prefs.putValue(AdCounter.showCountKey(AdType.FeedList, 2, "cpm"), "x");
        AdCounter.incrementShowCount(AdType.FeedList, 2, "cpm");
        assertEquals("1", Prefs.getValue(AdCounter.showCountKey(AdType.FeedList, 2, "cpm"), null));
    }

    @Test
    public void keysSeparateCostTypeAdTypeAndNetwork() {
        String key = AdCounter.clickCountKey(AdType.Splash, 1, "cpm");
        // The key is the cost type, then the ad type's getType value, then click_count, then the
        // network id, joined with no separators.
        assertEquals("cpm" + AdType.Splash.getType() + "click_count1", key);
        // Changing only the cost type, only the ad type or only the network must each give a new
        // key.
        assertNotEquals(key, AdCounter.clickCountKey(AdType.Splash, 1, "cpc"));
        assertNotEquals(key, AdCounter.clickCountKey(AdType.Interstitial, 1, "cpm"));
        assertNotEquals(key, AdCounter.clickCountKey(AdType.Splash, 3, "cpm"));
    }
}

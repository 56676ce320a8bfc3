/*
 * Exercises AdTracker's event reporting against the event lists recorded on StatSdk and EmbedSDK.
 * Each test starts with consent given and a TrackerInfo for a feed-list line item with id li1,
 * network 2 and a titled content info. Tests then read which event names reached each list and
 * which parameters were sent. Event names follow the line item's ad type, with an all-ads event
 * added after the per-type one. buildParams fills a placeholder wherever data is missing.
 */
package com.prirato.strategy.base.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prirato.strategy.base.stat.StatSdk;
import com.prirato.strategy.base.util.Prefs;
import com.taurusx.ads.core.api.SimpleLineItem;
import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import we.studio.embed.EmbedSDK;

@RunWith(RobolectricTestRunner.class)
public class AdTrackerTest {

    private TrackerInfo info;

    @Before
    public void setUp() {
        // Consent must be stored first, because events are not reported without it. The event
        // lists are static and shared across tests, so they are cleared here.
        Prefs.putBoolean("pref_agree_privacy_policy", true);
        StatSdk.events.clear();
        EmbedSDK.events.clear();
        info = new TrackerInfo();
        info.setLineItemId("li1");
        info.setAdType(AdType.FeedList);
        info.setNetworkId(2);
        info.setLineItem(new SimpleLineItem("feed", AdType.FeedList));
        info.setAdContentInfo(new AdContentInfo());
        info.getAdContentInfo().setTitle("T");
    }

    @Test
    public void loadSuccessReportsTypeAndAllEvents() throws Exception {
        AdTracker.trackLoadSuccess(info);

        // EmbedSDK receives the per-type event first and then the all-ads event.
        assertEquals(Arrays.asList("ad_feedlist_load_success", "ad_all_load_success"), EmbedSDK.events);
        // The per-type name is on EventReporter's ignore list; the all-ads event carries the params.
        assertEquals(1, StatSdk.events.size());
        assertEquals("ad_all_load_success", StatSdk.events.get(0)[0]);
        // The second element of a stat event is a JSON string of parameters. networkId arrives as
        // the string "2", and isApp is UNKNOWN for a content info that has only a title set.
        org.json.JSONObject props = new org.json.JSONObject(StatSdk.events.get(0)[1]);
        assertEquals("li1", props.getString("line_id"));
        assertEquals("FeedList", props.getString("adType"));
        assertEquals("2", props.getString("networkId"));
        assertEquals("T", props.getString("title"));
        assertEquals("UNKNOWN", props.getString("isApp"));
    }

    @Test
    public void splashLoadKeepsTheTrackedId() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Loading a splash ad with the id t1 must leave that id in the static lastTrackedId.
        AdLoader.getInstance().loadSplashAd(context, "p", new android.widget.FrameLayout(context), "t1", null);
        assertEquals("t1", AdTracker.lastTrackedId);
    }

    @Test
    public void eventNamesFollowTheLineItemType() {
        // A splash line item gives ad_splash_clicked and a rewarded-video one gives
        // ad_rewardvideo_load_failed. A null line item, or a null info, still gives the all-ads
        // event and throws nothing.
        info.setLineItem(new SimpleLineItem("splash", AdType.Splash));
        AdTracker.trackClick(info);
        info.setLineItem(new SimpleLineItem("rv", AdType.RewardedVideo));
        AdTracker.trackLoadFailed(info);
        info.setLineItem(null);
        AdTracker.trackClick(info);
        AdTracker.trackLoadFailed(null);

        assertEquals(Arrays.asList("ad_splash_clicked", "ad_all_click", "ad_rewardvideo_load_failed",
                "ad_all_load_failed", "ad_all_click", "ad_all_load_failed"), EmbedSDK.events);
    }

    @Test
    public void buildParamsPlaceholdersAndFailures() {
        // With a null info, every one of the 13 parameters is the placeholder string.
        Map<String, String> params = AdTracker.buildParams(null);
        assertEquals(13, params.size());
        for (String value : params.values()) {
            assertEquals("未知", value);
        }

        // Without content info, fields taken from the TrackerInfo itself, such as line_id, are
        // still filled. Only content fields such as title fall back to the placeholder.
        info.setAdContentInfo(null);
        params = AdTracker.buildParams(info);
        assertEquals("li1", params.get("line_id"));
        assertEquals("未知", params.get("title"));

        info.setAdContentInfo(new AdContentInfo());
        // A content info with a null render type makes buildParams return an empty map instead of
        // placeholders.
        info.getAdContentInfo().setRenderType(null);
        assertTrue(AdTracker.buildParams(info).isEmpty());
    }
}

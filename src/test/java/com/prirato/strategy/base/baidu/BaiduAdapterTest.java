/*
 * Tests BaiduAdapter reading ad fields from the ad SDK objects held in a TrackerInfo, for both
 * object layouts that BaiduAdParser handles. The layout in use is kept in BaiduAdParser's private
 * static sNewSdk. Tests force it to false by reflection for the legacy layout and reset it to null
 * after each test. New-layout objects give their title directly. Legacy objects carry an
 * XAdInstanceInfo whose JSON holds the id and title, reached through a native response or, for
 * splash ads, through the slot.
 */
package com.prirato.strategy.base.baidu;

import static com.prirato.strategy.base.parser.FakeAd.trackerInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXNonLinearAdSlot;
import com.baidu.mobads.sdk.api.PatchVideoNative;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.baidu.mobads.sdk.api.XAdVideoResponse;
import com.baidu.mobads.vo.XAdInstanceInfo;
import com.prirato.strategy.base.model.AdInfo;
import com.prirato.strategy.base.parser.BaiduAdParser;
import com.taurusx.ads.core.api.model.Network;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final BaiduAdapter adapter = new BaiduAdapter(context);

    /**
     * Holds an instance info in a field named info. A SplashAd's slot points here, so the legacy
     * splash path can reach the JSON.
     */
    static class Slot implements IXNonLinearAdSlot {
        private IXAdInstanceInfo info;
    }

    /**
     * Writes the static field by reflection because it is private. Passing null removes the forced
     * layout.
     */
    private static void setNewSdk(Boolean newSdk) throws Exception {
        Field field = BaiduAdParser.class.getDeclaredField("sNewSdk");
        field.setAccessible(true);
        field.set(null, newSdk);
    }

    /**
     * Wraps the JSON in an XAdInstanceInfo inside a native response from the legacy package, the
     * shape the legacy path reads.
     */
    private static com.baidu.mobad.feeds.XAdNativeResponse legacyResponse(JSONObject json) {
        XAdInstanceInfo instance = new XAdInstanceInfo();
        instance.json = json;
        com.baidu.mobad.feeds.XAdNativeResponse response = new com.baidu.mobad.feeds.XAdNativeResponse();
        response.info = instance;
        return response;
    }

    @After
    public void forgetLayout() throws Exception {
        // Runs after every test, so a layout forced to false does not leak into the next test.
        setNewSdk(null);
    }

    @Test
    public void rewardVideoAdOfTheNewSdk() {
        // The new layout takes the title straight from the reward video object and tags the result
        // with the network id.
        AdInfo ad = adapter.getRewardVideoAd(context, trackerInfo(new RewardVideoAd("RewardVideoAd")));

        assertEquals("RewardVideoAd", ad.title);
        assertEquals(Network.BAIDU.getNetworkId(), ad.networkId);
    }

    @Test
    public void nativeListOfTheNewSdkReadsResponsesAndVideoPatches() {
        // A feed response and the inner response of a video patch each give one entry. The
        // RewardVideoAd in the list is skipped, leaving two results. An empty list gives null
        // rather than an empty list.
        List<AdInfo> list = adapter.getNativeAdList(context, trackerInfo(new ArrayList<>(Arrays.asList(
                new XAdNativeResponse("feed"), new PatchVideoNative(new XAdVideoResponse(new XAdNativeResponse("video"))),
                new RewardVideoAd("reward")))));

        assertEquals(2, list.size());
        assertEquals("feed", list.get(0).title);
        assertEquals("video", list.get(1).title);
        assertNull(adapter.getNativeAdList(context, trackerInfo(new ArrayList<>())));
    }

    @Test
    public void nativeListOfTheNewSdkIsReadFromAnyList() {
        // Arrays.asList gives a fixed-size list that is not an ArrayList, and it is read the same
        // way.
        List<AdInfo> list = adapter.getNativeAdList(context, trackerInfo(Arrays.asList(new XAdNativeResponse("feed"))));

        assertEquals(1, list.size());
        assertEquals("feed", list.get(0).title);
    }

    @Test
    public void legacySdkReadsTheInstanceJson() throws Exception {
        setNewSdk(false);
        Slot slot = new Slot();
        // The splash title comes from the instance JSON reached through its slot.
        slot.info = legacyResponse(new JSONObject().put("id", "1").put("title", "splash")).info;
        SplashAd splash = new SplashAd();
        splash.slot = slot;

        assertEquals("splash", adapter.getSplashAd(context, trackerInfo(splash)).title);

        // An entry whose JSON has no id is dropped, leaving only the one with id 2.
        List<AdInfo> list = adapter.getNativeAdList(context, trackerInfo(new ArrayList<>(Arrays.asList(
                legacyResponse(new JSONObject().put("title", "no id")),
                legacyResponse(new JSONObject().put("id", "2").put("title", "feed"))))));
        assertEquals(1, list.size());
        assertEquals("feed", list.get(0).title);
        // On the legacy layout a reward video is not read, so the result is null.
        assertNull(adapter.getRewardVideoAd(context, trackerInfo(new RewardVideoAd("RewardVideoAd"))));
    }

    @Test
    public void nativeListOfTheLegacySdkIsReadFromAnyList() throws Exception {
        setNewSdk(false);
        // A list that is not an ArrayList is also read on the legacy layout.
        List<AdInfo> list = adapter.getNativeAdList(context, trackerInfo(Arrays.asList(
                legacyResponse(new JSONObject().put("id", "2").put("title", "feed")))));

        assertEquals(1, list.size());
        assertEquals("feed", list.get(0).title);
    }
}

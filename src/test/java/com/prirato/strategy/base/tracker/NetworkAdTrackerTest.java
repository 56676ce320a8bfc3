/*
 * Checks that NetworkAdTracker gets the title and network ID out of ad objects as the mediation
 * SDK wraps them. Each test nests a network SDK object inside its adapter class and a TTNativeAd
 * or TTRewardAd, then passes it in through FakeAd.trackerInfo. createAdInfo reads a single ad and
 * createAdInfoList reads a list. Entries of unknown shape are dropped from lists, and a single one
 * gives null.
 */
package com.prirato.strategy.base.tracker;

import static com.prirato.strategy.base.parser.FakeAd.trackerInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.msdk.adapter.baidu.BaiduNativeAdapter;
import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.msdk.adapter.ks.KsNativeAdapter;
import com.bytedance.msdk.adapter.listener.ITTAdapterRewardedAdListener;
import com.bytedance.msdk.adapter.pangle.PangleRewardVideoAdapter;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.base.TTBaseAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsNativeAd;
import com.prirato.strategy.base.model.AdInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.taurusx.ads.core.api.model.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkAdTrackerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Holds the ad in a private field with no getter, so the tracker can reach the reward video
     * through the wrapper's listener only by reading that field itself.
     */
    static class Listener implements ITTAdapterRewardedAdListener {
        private final TTBaseAd ad;

        Listener(TTBaseAd ad) {
            this.ad = ad;
        }
    }

    @Test
    public void createAdInfoReadsPangleRewardVideoThroughTheWrapper() {
        TTRewardAd wrapper = new TTRewardAd();
        // The chain is TTRewardAd, then its listener, then PangleRewardVideo, then the
        // TTRewardVideoAd titled reward.
        wrapper.listener = new Listener(new PangleRewardVideoAdapter.PangleRewardVideo(new TTRewardVideoAd("reward")));

        AdInfo ad = new NetworkAdTracker(context, trackerInfo(wrapper)).createAdInfo();

        assertEquals("reward", ad.title);
        // A reward video reached through this adapter counts as Network.TOUTIAO.
        assertEquals(Network.TOUTIAO.getNetworkId(), ad.networkId);
    }

    @Test
    public void createAdInfoListReadsEachNetworkAndSkipsOthers() {
        ArrayList<Object> ads = new ArrayList<>();
        ads.add(new TTNativeAd(new GdtNativeLoader.GdtNativeAd(new NativeUnifiedADData("gdt"))));
        ads.add(new TTNativeAd(new KsNativeAdapter.TTKsNativeAd(new KsNativeAd("ks"))));
        // A TTNativeAd around a bare TTBaseAd and a plain string have no network ad the tracker
        // knows; both are dropped, so five entries give three results in input order.
        ads.add(new TTNativeAd(new TTBaseAd()));
        ads.add("not an ad");
        ads.add(new TTNativeAd(new BaiduNativeAdapter.BaiduNativeAd(new NativeResponse("baidu"))));

        List<AdInfo> list = new NetworkAdTracker(context, trackerInfo(ads)).createAdInfoList();

        assertEquals(3, list.size());
        assertEquals("gdt", list.get(0).title);
        assertEquals(Network.GDT.getNetworkId(), list.get(0).networkId);
        // Only the network ID is checked for the Kuaishou entry.
        assertEquals(Network.KUAISHOU.getNetworkId(), list.get(1).networkId);
        assertEquals("baidu", list.get(2).title);
        assertEquals(Network.BAIDU.getNetworkId(), list.get(2).networkId);
    }

    @Test
    public void createAdInfoListReadsAnyList() {
        // Arrays.asList does not return a java.util.ArrayList, so the list path must take any
        // List.
        List<AdInfo> list = new NetworkAdTracker(context, trackerInfo(Arrays.asList(
                new TTNativeAd(new KsNativeAdapter.TTKsNativeAd(new KsNativeAd("ks")))))).createAdInfoList();

        assertEquals(1, list.size());
        assertEquals("ks", list.get(0).title);
    }

    @Test
    public void singleNativeAdIsReadAndUnknownShapesGiveNull() {
        NetworkAdTracker nativeTracker = new NetworkAdTracker(context,
                trackerInfo(new TTNativeAd(new KsNativeAdapter.TTKsNativeAd(new KsNativeAd("ks")))));
        assertEquals("ks", nativeTracker.createAdInfo().title);
        // When the network ad is not a list, createAdInfoList gives null, not an empty list.
        assertNull(nativeTracker.createAdInfoList());

        // A TTRewardAd with no listener set and a plain Object both give null.
        assertNull(new NetworkAdTracker(context, trackerInfo(new TTRewardAd())).createAdInfo());
        assertNull(new NetworkAdTracker(context, trackerInfo(new Object())).createAdInfo());
    }
}

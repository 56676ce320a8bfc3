/*
 * Tests AdInfoConverter. buildAdRecord turns a TrackerInfo and an action name into an AdRecord
 * carrying the content fields, the network ad's info, app and device maps, the action and the
 * duration. It gives null when the context or the content is missing. isSupportedNetwork accepts
 * every Network ID and rejects 0.
 */
package com.prirato.strategy.base.tracking;

import static com.prirato.strategy.base.parser.FakeAd.trackerInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.bytedance.msdk.adapter.gdt.GdtNativeLoader;
import com.bytedance.msdk.api.nativeAd.TTNativeAd;
import com.prirato.strategy.base.record.AdRecord;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.taurusx.ads.core.api.model.Network;
import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdInfoConverterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buildAdRecordCarriesContentAdAppAndDevice() {
        // A wrapped GDT native ad, so adInfo can be filled from it.
        TrackerInfo info = trackerInfo(new TTNativeAd(new GdtNativeLoader.GdtNativeAd(new NativeUnifiedADData("gdt"))));
        AdContentInfo content = info.getAdContentInfo();
        content.setTitle("title");
        // IsApp.YES becomes 1 in the record; the next test shows that NO becomes 2 and an unset
        // value 0.
        content.setIsApp(AdContentInfo.IsApp.YES);
        content.setImageUrl("https://img.example/1.png");
        info.setDuration(1500);

        AdRecord record = AdInfoConverter.buildAdRecord(context, info, "click");

        assertEquals("title", record.content.title);
        assertEquals(1, record.content.isApp);
        // The single image URL becomes a one-element list.
        assertEquals(Collections.singletonList("https://img.example/1.png"), record.content.imageUrls);
        assertEquals(Network.GDT.getNetworkId(), record.adInfo.networkId);
        // The app map holds the package name under pkg, and the device map holds Build.MODEL under
        // model.
        assertEquals(context.getPackageName(), record.appInfo.get("pkg"));
        assertEquals(Build.MODEL, record.deviceInfo.get("model"));
        assertEquals("click", record.actionType);
        assertEquals(1500, record.duration);
    }

    @Test
    public void buildAdRecordBranches() {
        // With a null network ad the record is still built, but adInfo is null.
        TrackerInfo info = trackerInfo(null);
        info.getAdContentInfo().setIsApp(AdContentInfo.IsApp.NO);
        AdRecord record = AdInfoConverter.buildAdRecord(context, info, "show");
        assertEquals(2, record.content.isApp);
        // With no image URL set, the list holds one null element instead of being empty.
        assertEquals(Collections.singletonList(null), record.content.imageUrls);
        assertNull(record.adInfo);

        // Fresh content whose IsApp was never set gives 0.
        assertEquals(0, AdInfoConverter.buildAdRecord(context, trackerInfo(null), "show").content.isApp);
        // A null context gives no record at all.
        assertNull(AdInfoConverter.buildAdRecord(null, info, "show"));
        // A TrackerInfo whose content was never set gives no record.
        assertNull(AdInfoConverter.buildAdRecord(context, new TrackerInfo(), "show"));
    }

    @Test
    public void onlyTheSixNetworksAreSupported() {
        // Every value of the Network enum must be accepted, and ID 0 must not.
        for (Network network : Network.values()) {
            assertTrue(AdInfoConverter.isSupportedNetwork(network.getNetworkId()));
        }
        assertFalse(AdInfoConverter.isSupportedNetwork(0));
    }
}

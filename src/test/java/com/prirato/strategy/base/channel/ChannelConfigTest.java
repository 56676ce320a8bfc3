/*
 * Checks that ChannelConfig.init reads the CHANNEL manifest meta-data, records it as
 * currentChannel, and picks the matching channel item, falling back to the local item.
 */
package com.prirato.strategy.base.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.melrilin.punch.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelConfigTest {

    private final App app = App.getInstance();

    private void buildFor(Bundle meta) {
        // Replaces the installed package's meta-data through the Robolectric shadow, then runs
        // init again so it reads the new value.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        ChannelConfig.init(app);
    }

    @Test
    public void theManifestChannelPicksItsSettings() {
        Bundle meta = new Bundle();
        meta.putString("CHANNEL", "vivo");
        buildFor(meta);
        assertEquals("vivo", ChannelConfig.currentChannel);
        assertEquals("VIVO", ChannelConfig.getCurrentItem().afStoreName);

        // An unknown channel name is still recorded, but getCurrentItem returns the very same
        // local item object.
        meta.putString("CHANNEL", "nowhere");
        buildFor(meta);
        assertEquals("nowhere", ChannelConfig.currentChannel);
        assertSame(ChannelConfig.channelItems.get("local"), ChannelConfig.getCurrentItem());

        // Without any meta-data, the channel itself becomes local.
        buildFor(null);
        assertEquals("local", ChannelConfig.currentChannel);
    }
}

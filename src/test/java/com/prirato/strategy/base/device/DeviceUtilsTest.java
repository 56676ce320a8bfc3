/*
 * Exercises the small device helpers: gzip compression read back through GZIPInputStream,
 * appending and reading files, reading a bundled asset, hex formatting, the network checks and
 * whether a package is enabled.
 */
package com.prirato.strategy.base.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void streamsFilesAndGzipRoundTrip() throws Exception {
        // Multi-byte text shows that the charset name is used for encoding, since plain ASCII
        // would pass under most charsets.
        byte[] zipped = GzipUtils.gzipCompress("成语打卡", "UTF-8");
        assertEquals("成语打卡", StreamUtils.readStreamAsString(
                new GZIPInputStream(new ByteArrayInputStream(zipped)), StandardCharsets.UTF_8));
        // Empty input and an unknown charset name both give null, not an empty array or an
        // exception.
        assertNull(GzipUtils.gzipCompress("", "UTF-8"));
        assertNull(GzipUtils.gzipCompress("x", "no-such-charset"));

        File dir = context.getFilesDir();
        // The first write, with append false, starts the file; the second, with append true, adds
        // to it, so the file reads onetwo.
        FileUtils.writeString("one", dir, "a.txt", false);
        FileUtils.writeString("two", dir, "a.txt", true);
        assertEquals("onetwo", FileUtils.readFileAsString(new File(dir, "a.txt")));
        // Only a marker key is checked, so the asset's other content can change without breaking
        // the test.
        assertTrue(AssetUtils.readAssetAsString(context, "cloud_config.json").contains("task_level_config"));
    }

    @Test
    public void hexNetworkAndPackage() {
        // Each byte gives two upper-case hex digits with the leading zero kept: 0 gives 00, 0xff
        // (which is -1 as a signed byte) gives FF, and 0x10 gives 10.
        assertEquals("00FF10", CryptoUtil.toHexString(new byte[]{0, (byte) 0xff, 0x10}));
        // The connectivity service's name is hidden (blank): no service, no network.
        assertFalse(NetworkUtils.isNetworkConnected(context));
        // With no network, the type reported is 0.
        assertEquals(0, NetworkUtils.getNetworkType(context));
        // The test app's own package counts as enabled, and a package that is not installed does
        // not.
        assertTrue(PackageUtils.isAppEnabled(context, context.getPackageName()));
        assertFalse(PackageUtils.isAppEnabled(context, "com.example.absent"));
    }
}

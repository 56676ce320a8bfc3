/*
 * Checks that VersionInfo.toJson writes the source's version unchanged, and 1.2 when it is empty
 * or null.
 */
package com.prirato.strategy.base.version;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionInfoTest {

    /**
     * Builds a VersionInfo from a source that sets only the version, and reads back the version
     * key of its JSON.
     */
    private static String json(String version) throws Exception {
        VersionInfo.VersionInfoSource source = new VersionInfo.VersionInfoSource();
        source.version = version;
        return new VersionInfo(source).toJson().getString("version");
    }

    @Test
    public void toJsonGivesTheVersionOr12() throws Exception {
        assertEquals("2.0.1", json("2.0.1"));
        assertEquals("1.2", json(""));
        assertEquals("1.2", json(null));
    }
}

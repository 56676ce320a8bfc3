/*
 * Checks the values stored under cf_nm and cf_iv in SpUtil's default preferences once the test app
 * is up, and that device.ConfigLoader returns null here and leaves cf_iv as it was.
 */
package com.prirato.strategy.base.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prirato.strategy.base.device.ConfigLoader;
import com.taurusx.ads.core.internal.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CfConfigLoaderTest {

    @Test
    public void appStartStoresTheShippedConfig() {
        // The test writes nothing itself, so these values must already be stored when the
        // application starts.
        assertEquals("punch_idiom_cf", SpUtil.getDefault().getString("cf_nm"));
        assertEquals("7d3a91c0e5b24f68", SpUtil.getDefault().getString("cf_iv"));
    }

    /** device.ConfigLoader's asset name and keys are hidden (blank): it finds nothing and stores nothing. */
    @Test
    public void theHiddenConfigRunsAsWrittenOnBlanks() {
        assertNull(ConfigLoader.getThirdValue(RuntimeEnvironment.getApplication()));
        // cf_iv still holds the same value after the loader ran, so the loader did not overwrite
        // it.
        assertEquals("7d3a91c0e5b24f68", SpUtil.getDefault().getString("cf_iv"));
    }
}

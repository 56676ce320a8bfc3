package com.prirato.strategy.base.tracking;

import static org.junit.Assert.assertEquals;

import com.taurusx.ads.core.internal.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CfConfigLoaderTest {

    @Test
    public void appStartStoresTheShippedConfig() {
        assertEquals("punch_idiom_cf", SpUtil.getDefault().getString("cf_nm"));
        assertEquals("7d3a91c0e5b24f68", SpUtil.getDefault().getString("cf_iv"));
    }
}

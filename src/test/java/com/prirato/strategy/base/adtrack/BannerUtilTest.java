/*
 * Checks BannerUtil's mapping from banner position codes to Android Gravity flags, and its
 * conversion from dp to pixels.
 */
package com.prirato.strategy.base.adtrack;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BannerUtilTest {

    @Test
    public void positionCodesMapToGravity() {
        // Code -1, which is not one of the listed codes, gives the same top-left gravity as code
        // 2.
        assertEquals(Gravity.TOP | Gravity.LEFT, BannerUtil.toGravity(-1));
        assertEquals(Gravity.TOP | Gravity.LEFT, BannerUtil.toGravity(2));
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, BannerUtil.toGravity(0));
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, BannerUtil.toGravity(5));
        assertEquals(Gravity.CENTER, BannerUtil.toGravity(6));
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, BannerUtil.toGravity(7));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpToPxUsesSystemDensity() {
        // xhdpi has density 2, so 50 dp is 100 px.
        assertEquals(100f, BannerUtil.dpToPx(50f), 0f);
    }
}

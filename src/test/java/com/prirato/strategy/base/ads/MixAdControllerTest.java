/*
 * Checks that the MixAdController singleton registers itself on the default EventBus when created,
 * and that it stops counting clicks at its tier's maxClicks.
 */
package com.prirato.strategy.base.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prirato.strategy.base.event.MixAdClickEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MixAdControllerTest {

    @Test
    public void registersOnTheEventBus() {
        // Clearing the static instance makes getInstance build a fresh controller, so another
        // test's tier and counts don't carry over.
        MixAdController.instance = null;
        assertTrue(EventBus.getDefault().isRegistered(MixAdController.getInstance()));
    }

    @Test
    public void clicksAreCountedUpToTheTiersMaximum() {
        MixAdController.instance = null;
        MixAdController controller = MixAdController.getInstance();
        controller.tier = new AdTier();
        controller.tier.maxClicks = 1;
        // With maxClicks 1, the second click event is not counted.
        controller.onMixAdClickEvent(new MixAdClickEvent("ad"));
        controller.onMixAdClickEvent(new MixAdClickEvent("ad"));
        assertEquals(1, controller.clickCount);
    }
}

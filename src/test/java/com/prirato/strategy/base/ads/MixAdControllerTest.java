package com.prirato.strategy.base.ads;

import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class MixAdControllerTest {

    @Test
    public void registersOnTheEventBus() {
        MixAdController.instance = null;
        assertTrue(EventBus.getDefault().isRegistered(MixAdController.getInstance()));
    }
}

/*
 * Checks, on the test application, how the device code picks its ID source and handles the
 * advertising ID. The provider factory must choose the secure-settings variant, and the settings
 * and MAC lookups must give null or empty results. Ad info must keep its limit-tracking flag, and
 * the advertising lookup must refuse the main thread but still fail with an advertising error when
 * called off it.
 */
package com.prirato.strategy.base.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.prirato.strategy.base.exception.AdvertisingException;
import com.prirato.strategy.base.exception.MainThreadException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** The settings names and the ad service's package are hidden strings (blank) here. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceIdComesFromTheSecureSettings() {
        // instanceof pins which subclass create chose for this context, not the ID it yields.
        assertTrue(DeviceIdProvider.create(context) instanceof DeviceIdProvider.SecureSettingsProvider);
        // No setting has the blank name.
        assertNull(new SettingsDeviceId(context).getDeviceId());
        // A null argument must give an empty string rather than null or an exception.
        assertEquals("", MacAddressProvider.getMacAddress(null));
    }

    @Test
    public void advertisingInfoKeepsTheLimitTrackingFlag() {
        assertTrue(new AdvertisingIdClient.AdInfo("id", true).isLimitAdTrackingEnabled());
        assertFalse(new AdvertisingIdClient.AdInfo("id", false).isLimitAdTrackingEnabled());
    }

    @Test
    public void advertisingIdIsRefusedOnTheMainThreadAndFailsWithoutTheService() throws Exception {
        // The test runs on the main looper thread under Robolectric, so this call must throw
        // MainThreadException; the AssertionError catches a call that returns normally.
        try {
            AdvertisingIdClient.getAdvertisingInfo(context);
            throw new AssertionError("no exception");
        } catch (MainThreadException expected) {
        }
        // Exceptions cannot leave Thread.run, so the worker hands any exception it catches to the
        // test through this reference.
        AtomicReference<Exception> off = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                AdvertisingIdClient.getAdvertisingInfo(context);
            } catch (Exception e) {
                off.set(e);
            }
        });
        worker.start();
        // join makes sure the call has finished and that the worker's write to off is visible
        // before it is read.
        worker.join();
        // The failure must be an AdvertisingException but not the main-thread subtype, so the
        // thread check passed and the lookup itself failed; if no exception was thrown, off is
        // null and this fails too.
        assertTrue(off.get() instanceof AdvertisingException && !(off.get() instanceof MainThreadException));
    }
}

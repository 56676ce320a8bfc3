/*
 * Robolectric tests for DeviceInfo and CacheStore. They cover the device info output, the device
 * type under different screen qualifiers, caching and ageing of the device id, stats and package
 * events saved in the "openadsdk_local" preferences, the screen-state flag and a single
 * signal-strength listener. Each test calls the static entry points directly and reads the results
 * back from the preferences or from Robolectric shadows.
 */
package com.bytedance.sdk.openadsdk.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.openadsdk.core.AppInfoManager;
import com.bytedance.sdk.openadsdk.core.CacheStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fingerprint's keys are hidden strings (blank): each part is put under "", the last one stays. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The preferences file that DeviceInfo writes its stats and package events to.
     */
    private SharedPreferences local() {
        return context.getSharedPreferences("openadsdk_local", 0);
    }

    @Test
    public void fingerprintIsBuiltFromItsParts() throws Exception {
        JSONObject info = DeviceInfo.getDeviceInfo(context);
        // A single entry, holding the text of AppInfoManager's app info JSON.
        assertEquals(1, info.length());
        assertEquals(AppInfoManager.getInstance().getAppInfo().toString(), info.get("").toString());
        // The default test configuration is a phone, giving 1; xlarge gives 2 and television 3,
        // and setQualifiers changes the configuration for the rest of this test.
        assertEquals(1, DeviceInfo.getDeviceType(context));
        RuntimeEnvironment.setQualifiers("xlarge");
        assertEquals(2, DeviceInfo.getDeviceType(context));
        RuntimeEnvironment.setQualifiers("television");
        assertEquals(3, DeviceInfo.getDeviceType(context));
        // The brightness setting's name is blank: no such setting.
        assertEquals(-1f, DeviceInfo.getScreenBrightness(), 0f);
    }

    @Test
    public void deviceIdIsCachedAndTheCacheAges() {
        // Clears the static cache, so getDeviceId works the id out again instead of returning one
        // left by another test.
        DeviceInfo.cachedDeviceId = null;
        // No interface has the blank name, so the id is the blank default, kept for 48 h.
        assertEquals("", DeviceInfo.getDeviceId());
        // Reads the same entry back from CacheStore with that age limit.
        assertEquals("", CacheStore.get("", 172800000));
        CacheStore.put("k", "v");
        // A fresh entry passes a one-minute age limit, while a negative limit treats it as already
        // too old and gives null.
        assertEquals("v", CacheStore.get("k", 60000));
        assertNull(CacheStore.get("k", -1));
    }

    @Test
    public void statsAndPackageEventsAreKept() throws Exception {
        // Runs synchronously, so the stored value can be checked straight after.
        DeviceInfo.saveDeviceStats();
        // Every stat goes under the blank key; the charging flag is the last.
        assertEquals(SystemStatsUtils.isCharging() ? 1 : 0, local().getAll().get(""));

        // commit() empties the file before the receivers run, so the event list starts from
        // nothing.
        local().edit().clear().commit();
        // Two events for different packages give a JSON array of two entries.
        new DeviceInfo.PackageEventReceiver().onReceive(context,
                new Intent("").setData(Uri.parse("package:com.example.game")));
        new DeviceInfo.PackageEventReceiver().onReceive(context,
                new Intent("").setData(Uri.parse("package:com.example.other")));
        JSONArray events = new JSONArray(local().getString("", ""));
        // Each event's package and time both go under the blank key: the time stays.
        assertEquals(2, events.length());
        assertTrue(events.getJSONObject(0).getLong("") > 0);
    }

    @Test
    public void screenReceiverFollowsTheScreen() {
        // Starts from off, so the assertion after the receiver's call shows that the receiver set
        // the flag.
        DeviceInfo.setScreenOn(false);
        new DeviceInfo.ScreenStateReceiver().onReceive(context, new Intent(""));
        assertTrue(DeviceInfo.isScreenOn());
    }

    @Test
    public void signalStrengthIsListenedToOnce() {
        // Robolectric's TelephonyManager, whose shadow records the listener registered on it.
        final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The telephony service's name is hidden (blank): this context answers it for any name.
        Context phone = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return telephony;
            }
        };
        DeviceInfo.listenSignalStrength(phone);
        PhoneStateListener first = shadowOf(telephony).getListener();
        assertTrue(first != null);
        // A second call must not register another listener: the shadow still reports the first
        // one.
        DeviceInfo.listenSignalStrength(phone);
        assertSame(first, shadowOf(telephony).getListener());
    }
}

/*
 * Tests LockScreenService as the app starts it at creation. startedByApp takes the service intent
 * the application queued and creates the service with that intent. With key_get_attr "1" and
 * App.splashFromBackEnabled set, the service keeps a foreground notification whose tap opens
 * LauncherActivity, logs a show event and clears the flag. Without them, it posts a bare
 * notification and removes it after 500 ms. A receiver registered while the service lives logs
 * only user-present broadcasts, and stops once the service is destroyed.
 */
package com.melrilin.punch.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.LauncherActivity;
import com.prirato.strategy.base.util.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowService;

import java.time.Duration;

import we.studio.embed.EmbedSDK;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {

    @Before
    public void setUp() {
        // Privacy consent is stored before each test, so the service is created in the consented
        // state.
        Prefs.putBoolean("pref_agree_privacy_policy", true);
    }

    /** The service the app started at its creation, created as the system would. */
    private ServiceController<LockScreenService> startedByApp() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService pops the queued intent, and the assert checks that the app started
        // this service. Building with that intent mirrors how the system would create it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(LockScreenService.class, started).create();
    }

    @Test
    public void eligibleShowsTheNotificationThatOpensTheApp() {
        Prefs.putString("key_get_attr", "1");
        // Both conditions are set before startedByApp creates the service, so its creation sees
        // them.
        App.splashFromBackEnabled = true;
        LockScreenService service = startedByApp().get();
        ShadowService shadow = shadowOf(service);
        Notification n = shadow.getLastForegroundNotification();
        // The same notification id is used in both the eligible and the non-eligible case.
        assertEquals(32505874, shadow.getLastForegroundNotificationId());
        assertEquals(R.layout.notification_bar, n.contentView.getLayoutId());
        assertEquals(R.mipmap.ic_launcher, n.getSmallIcon().getResId());
        // The tap action is read from the PendingIntent's shadow, which keeps the intent it wraps.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("from_notification", tap.getStringExtra("from"));
        assertTrue(EmbedSDK.events.contains("charge_common_notification_bar_show"));
        assertFalse(App.splashFromBackEnabled);
    }

    @Test
    public void notEligiblePostsABareNotificationAndRemovesIt() {
        LockScreenService service = startedByApp().get();
        ShadowService shadow = shadowOf(service);
        assertEquals(32505874, shadow.getLastForegroundNotificationId());
        assertFalse(shadow.isForegroundStopped());
        // Before this idle the foreground state is still active; running 500 ms of the main looper
        // lets the delayed removal happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shadow.isForegroundStopped());
        assertTrue(shadow.getNotificationShouldRemoved());
        assertFalse(EmbedSDK.events.contains("charge_common_notification_bar_show"));
    }

    @Test
    public void receiverReportsUnlockUntilDestroyed() {
        ServiceController<LockScreenService> controller = startedByApp();
        Application app = RuntimeEnvironment.getApplication();
        // Neither app_foreground nor screen-on is logged; only ACTION_USER_PRESENT adds the event.
        app.sendBroadcast(new Intent("app_foreground"));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EmbedSDK.events.contains("receive_present_bc"));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, EmbedSDK.events.stream().filter("receive_present_bc"::equals).count());
        // After destroy, a user-present broadcast adds nothing, so the count stays at 1.
        controller.destroy();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, EmbedSDK.events.stream().filter("receive_present_bc"::equals).count());
    }
}

/*
 * Tests the launch screen's privacy consent flow against a local PolicyServer, whose address
 * reaches the app through the punch.api.url system property. On first launch a privacy dialog
 * appears. Agreeing records consent and a stat event, then shows a splash that finishes the
 * launcher after three virtual seconds. Disagreeing starts the pure mode screen with a toast. A
 * later launch with consent kept skips the dialog, and the policy the app fetches can then clear
 * that consent.
 */
package com.melrilin.punch.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.TestUtil;
import com.melrilin.punch.app.store.PureMainActivity;
import com.prirato.strategy.base.ads.PrivacyManager;
import com.prirato.strategy.base.dialog.PrivacyDialog;
import com.prirato.strategy.base.server.PolicyServer;
import com.prirato.strategy.base.stat.StatSdk;
import com.prirato.strategy.base.util.Prefs;
import com.prirato.strategy.base.util.PrivacyPrefs;
import com.taurusx.ads.core.api.TaurusXAdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * The %d fills Privacy.UpdateTime while the agreements time stays 5; setUp fills in 100.
     */
    private static final String CONFIG = "{\"data\":{\"Privacy\":{\"UpdateTime\":%d},\"Agreements\":{\"UpdateTime\":5}}}";
    private PolicyServer server;

    @Before
    public void setUp() throws Exception {
        // Clears the no-fill switch that one test sets, so splash ads fill unless a test says
        // otherwise.
        TaurusXAdLoader.noFill = false;
        server = new PolicyServer(String.format(CONFIG, 100), "app1", Collections.emptyMap());
        // Set before any activity is built so the app reads this server's address.
        System.setProperty("punch.api.url", server.url());
    }

    @After
    public void tearDown() {
        // Stops the server and drops the property so no later test reads the address of a stopped
        // server.
        server.stop();
        System.clearProperty("punch.api.url");
    }

    @Test
    public void firstStartAsksConsentAndAgreeShowsTheSplash() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());

        dialog.findViewById(R.id.privacy_agree).performClick();
        assertTrue(PrivacyManager.getInstance(activity).isPrivacyAgreed());
        assertFalse(dialog.isShowing());
        // Only the newest stat event is checked, so the agree tap itself must log
        // privacy_policy_agree.
        assertEquals("privacy_policy_agree", StatSdk.events.get(StatSdk.events.size() - 1)[0]);

        // One looper pass lets the step after agreeing put a single view into the splash
        // container.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildCount());
        assertFalse(activity.isFinishing());
        // Three virtual seconds are what end the splash and finish the launcher.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeClosesThePromptAndOpensThePureMode() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.privacy_disagree).performClick();
        assertFalse(PrivacyManager.getInstance(activity).isPrivacyAgreed());
        assertFalse(dialog.isShowing());
        assertEquals(PureMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("您需要阅读并同意后才可以使用本应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void laterStartSkipsTheDialogAndAPolicyUpdateAsksAgain() throws Exception {
        // Consent kept and a stored privacy time of 50 model a returning user whose policy copy
        // differs from the server's.
        Prefs.putBoolean("pref_agree_privacy_policy", true);
        PrivacyPrefs.setPrivacyUpdateTime(RuntimeEnvironment.getApplication(), 50);
        // With no ad filling, the launcher finishes after one looper pass without a splash wait.
        TaurusXAdLoader.noFill = true;
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // The server's privacy time (100) differs from the kept one (50): consent is cleared.
        TestUtil.await(() -> PrivacyPrefs.getPrivacyUpdateTime(activity) == 100);
        assertFalse(PrivacyManager.getInstance(activity).isPrivacyAgreed());
    }
}

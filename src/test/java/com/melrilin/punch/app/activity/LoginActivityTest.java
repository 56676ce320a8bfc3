/*
 * Exercises the login screen. The cases are a visitor login reached from the launcher, restoring
 * server-side balances and privacy values, and reuse of the kept user on a later start. They also
 * cover the retry view after a failure and the account unavailable dialog for code -611.
 * ROXUser.failCode picks how the login ends, with 0 meaning success. loginStatus reports the
 * outcome: 1 after success, 2 after failure, and still 0 while the dialog shows.
 */
package com.melrilin.punch.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.TestUtil;
import com.prirato.base.CommonCallback;
import com.prirato.base.ROXUser;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.ads.PrivacyStore;
import com.prirato.strategy.base.client.StrategyClient;
import com.prirato.strategy.base.server.PolicyServer;
import com.prirato.strategy.base.user.UserInfoMapper;
import com.prirato.strategy.base.util.Prefs;
import com.prirato.toolbox.PriraToToolbox;
import com.melrilin.punch.app.dialog.AccountUnavailableDialog;
import com.taurusx.ads.core.api.TaurusXAdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import we.studio.embed.EmbedSDK;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Each test starts with a succeeding login and no recorded EmbedSDK events, so event
        // assertions see only that test's work.
        ROXUser.failCode = 0;
        EmbedSDK.events.clear();
    }

    @After
    public void tearDown() {
        // Reset again so a test that set a fail code leaves later tests logging in normally.
        ROXUser.failCode = 0;
    }

    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Login ends on another thread; after status 1, one virtual second lets the delayed start of
     * the main screen happen before the intent is read.
     */
    private static void assertMainOpens(LoginActivity login) throws InterruptedException {
        TestUtil.await(() -> login.loginStatus == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    /**
     * A callback that drops both outcomes, for setup calls whose results the test never reads.
     */
    private static <T> CommonCallback<T> ignore() {
        return new CommonCallback<T>() {
            public void onSuccess(T result) {
            }

            public void onFailed(int code, String message) {
            }
        };
    }

    @Test
    public void agreeAtTheLauncherLogsInAsVisitorAndOpensTheMainScreen() throws Exception {
        // With no ad filling, agreeing sends the launcher straight on to the login screen.
        TaurusXAdLoader.noFill = true;
        // An empty config gives the launcher no policy update times to act on.
        PolicyServer server = new PolicyServer("{}", "app1", Collections.emptyMap());
        System.setProperty("punch.api.url", server.url());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The loading view is up while the login runs.
        assertEquals(View.VISIBLE, login.loadingViewGroup.getVisibility());
        assertMainOpens(login);
        // The logged-in account id must reach EmbedSDK both as the user_token property and as the
        // user app id.
        String user = UserInfoMapper.getUser().accountId;
        assertEquals(user, EmbedSDK.properties.get("user_token"));
        assertEquals(user, EmbedSDK.userAppId);
        // Only this test starts a server, so it stops it and clears the property itself.
        server.stop();
        System.clearProperty("punch.api.url");
    }

    @Test
    public void loginKeepsTheServerKeptBalancesAndKeys() throws Exception {
        // Earns 50 coins server-side under id 383 and stores answer_count 7 before logging in; the
        // login has to bring both back into local storage.
        StrategyClient.getInstance(383).doMission("AnswerCoin", ignore());
        PriraToToolbox.savePrivacyData("answer_count", "7", ignore());
        assertMainOpens(login());
        // The restored coin balance lands in prefs under ass_383_coin and in AssetWithdrawManager.
        assertEquals(50f, Prefs.getFloat("ass_383_coin", 0f), 0f);
        assertEquals(50, AssetWithdrawManager.getCoinAmount());
        assertEquals("7", PrivacyStore.getStoredValue("answer_count", null));
        assertTrue(PrivacyStore.getPrivacyKeys().contains("answer_count"));
    }

    @Test
    public void secondStartReusesTheKeptUserAndReportsIt() throws Exception {
        // With consent already kept, the first login reports no user_info_report event; only a
        // second start with the kept user does.
        Prefs.putBoolean("pref_agree_privacy_policy", true);
        assertMainOpens(login());
        String user = UserInfoMapper.getUser().accountId;
        assertTrue(EmbedSDK.events.isEmpty());

        assertMainOpens(login());
        // Same account id as before, so the kept user was reused rather than a new visitor made.
        assertEquals(user, UserInfoMapper.getUser().accountId);
        assertTrue(EmbedSDK.events.contains("user_info_report"));
    }

    @Test
    public void failedLoginShowsTheRetryViewWhoseClickLogsInAgain() throws Exception {
        // 500 makes the login fail, so status becomes 2, the retry view replaces the loading view
        // and a failure toast shows.
        ROXUser.failCode = 500;
        LoginActivity login = login();
        TestUtil.await(() -> login.loginStatus == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, login.loadingViewGroup.getVisibility());
        assertEquals(View.VISIBLE, login.loginViewGroup.getVisibility());
        assertEquals("登录失败, 请稍候重试", ShadowToast.getTextOfLatestToast());

        // Cleared before the tap so the retry succeeds.
        ROXUser.failCode = 0;
        login.findViewById(R.id.visitor_login_view).performClick();
        assertEquals(View.VISIBLE, login.loadingViewGroup.getVisibility());
        assertEquals(View.GONE, login.loginViewGroup.getVisibility());
        // a second tap replaces the first retry, so the main screen opens once
        login.onVisitorLoginAction(null);
        assertMainOpens(login);
        // Two more virtual seconds pass with no second start of the main screen, so the replaced
        // retry never ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void code611ShowsAccountUnavailableDialogWhoseCloseEndsTheScreen() throws Exception {
        // -611 takes its own path: the status stays 0 and an AccountUnavailableDialog opens
        // instead of the retry view.
        ROXUser.failCode = -611;
        LoginActivity login = login();
        // The condition itself advances the looper 100 ms per check, so delayed main-thread work
        // that opens the dialog can run between checks.
        TestUtil.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() instanceof AccountUnavailableDialog;
        });
        assertEquals(0, login.loginStatus);
        // Closing that dialog finishes the login screen once the looper runs.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
    }
}

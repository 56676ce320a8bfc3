/*
 * Tests the pure mode screens against a local PolicyServer, whose URL is put in the punch.api.url
 * property for each test. Declining consent on the launcher leads to PureMainActivity and its
 * PureAnswerFragment quiz. In the quiz, a right pick advances after a second and raises the stored
 * counts, and a wrong pick shows the same question again. Further tests cover the setting entries,
 * when the account and logout rows show, and logout. Logout takes two confirmations, then deletes
 * cache, databases and shared_prefs, keeps files, and exits with status 0. The tap helper runs the
 * main looper after each click so debounced buttons take the next tap.
 */
package com.melrilin.punch.app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.AboutActivity;
import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.activity.LauncherActivity;
import com.melrilin.punch.app.activity.UserInfoActivity;
import com.melrilin.punch.app.dialog.LogoutDialog;
import com.melrilin.punch.app.dialog.LogoutSecondDialog;
import com.prirato.strategy.base.client.ServerData;
import com.prirato.strategy.base.dialog.InfoDialog;
import com.prirato.strategy.base.idiom.AnswerHelper;
import com.prirato.strategy.base.idiom.Idiom;
import com.prirato.strategy.base.server.PolicyServer;
import com.prirato.strategy.base.util.Prefs;
import com.prirato.strategy.base.web.WebPageType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PureModeTest {

    /**
     * A local server answering the given JSON for app1. It is started in setUp and stopped in
     * tearDown, where its URL property is also cleared.
     */
    private PolicyServer server;

    /**
     * Pops the next activity started by from, checks its class, and builds that activity with the
     * very intent that was started.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A tap; the debounced buttons take taps again once the main looper has run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        server = new PolicyServer("{\"data\":{}}", "app1", Collections.emptyMap());
        System.setProperty("punch.api.url", server.url());
    }

    @After
    public void tearDown() {
        // Runs the main-thread work still queued before the server stops and the property is
        // cleared.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty("punch.api.url");
    }

    @Test
    public void declinedConsentOpensTheQuizWhereRightAdvancesAndWrongRepeats() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Declining the privacy dialog finishes the launcher and starts PureMainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_disagree).performClick();
        assertTrue(launcher.isFinishing());
        PureMainActivity main = next(launcher, PureMainActivity.class);
        PureAnswerFragment quiz = (PureAnswerFragment) main.getFragmentManager().findFragmentById(R.id.pure_answer_fragment);
        int index = quiz.questionIndex;
        Idiom q = quiz.questions.get(index);
        assertEquals(q.topic, quiz.tvProblem.getText().toString());
        assertEquals("已答对 0 题", quiz.tvAnswerRight.getText().toString());
        // The answer is compared with optionA ignoring case; otherwise B is taken as the right
        // option.
        boolean aRight = q.answer.equalsIgnoreCase(q.optionA);
        TextView right = aRight ? quiz.tvAnswerA : quiz.tvAnswerB;
        TextView wrong = aRight ? quiz.tvAnswerB : quiz.tvAnswerA;

        // A wrong pick shows the error background. After a second the index is unchanged and the
        // same question shows again with the plain background.
        tap(wrong);
        assertEquals(R.drawable.pure_answer_item_bg_error, shadowOf(wrong.getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(index, quiz.questionIndex);
        assertEquals(q.topic, quiz.tvProblem.getText().toString());
        // shown again: the option's colour is back to plain
        assertEquals(R.drawable.pure_answer_item_bg, shadowOf(wrong.getBackground()).getCreatedFromResId());

        // A right pick shows the right background and, after a second, shows question index + 1.
        // It also sets the shown count, AnswerHelper's count and the level pref to 1.
        tap(right);
        assertEquals(R.drawable.pure_answer_item_bg_right, shadowOf(right.getBackground()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(quiz.questions.get(index + 1).topic, quiz.tvProblem.getText().toString());
        assertEquals("已答对 1 题", quiz.tvAnswerRight.getText().toString());
        assertEquals(1, AnswerHelper.getAnswerCount());
        assertEquals(1, Prefs.getInt(AnswerHelper.answerLevelKey, 0));

        click(main, R.id.setting_button);
        next(main, PureSettingActivity.class);
    }

    @Test
    public void anEmptyOptionHidesItsButtonForThatQuestionOnlyAndLeavingEarlyIsSafe() {
        ActivityController<PureMainActivity> screen = Robolectric.buildActivity(PureMainActivity.class).setup();
        PureAnswerFragment quiz = (PureAnswerFragment) screen.get().getFragmentManager().findFragmentById(R.id.pure_answer_fragment);
        // A question with empty options hides the A button. Showing a full question afterwards
        // makes both buttons visible again, so visibility is set for every question shown.
        Idiom half = new Idiom();
        half.topic = "t";
        half.optionA = "";
        half.optionB = "";
        quiz.questions = Arrays.asList(half, quiz.questions.get(0));
        quiz.showQuestion(0, 1);
        assertEquals(View.GONE, quiz.tvAnswerA.getVisibility());
        quiz.showQuestion(1, 1);
        assertEquals(View.VISIBLE, quiz.tvAnswerA.getVisibility());
        assertEquals(View.VISIBLE, quiz.tvAnswerB.getVisibility());

        // the next question is due a second after a pick; the screen is gone by then
        tap(quiz.tvAnswerA);
        // The screen is destroyed before the one-second step is due. The idle then runs that step
        // with the screen gone, and the test passes only if nothing throws.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void settingsEntriesOpenTheirScreens() {
        PureSettingActivity settings = Robolectric.buildActivity(PureSettingActivity.class).setup().get();
        // With no stored user the account row is hidden, and the logout row shows by default.
        assertEquals(View.GONE, settings.settingSafeLayout.getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logout_layout).getVisibility());

        click(settings, R.id.contact_us_layout);
        CommonWebActivity web = next(settings, CommonWebActivity.class);
        WebView page = web.webView;
        assertEquals("https://support.qq.com/product/YOUR_PRODUCT_ID", shadowOf(page).getLastLoadedUrl());
        // the feedback page (mode 9) hides its upload form once loaded
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://support.qq.com/");
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("form-wrapper-for-input-file')[0].style.display='none'"));

        click(settings, R.id.about_us_layout);
        next(settings, AboutActivity.class);
        click(settings, R.id.privacy_layout);
        // The privacy and agreement entries pass the WebPageType ordinal in the tag extra.
        assertEquals(WebPageType.PRIVACY_POLICY.ordinal(), shadowOf(settings).getNextStartedActivity().getIntExtra("tag", -1));
        click(settings, R.id.user_agreement_layout);
        assertEquals(WebPageType.USER_AGREEMENT.ordinal(), shadowOf(settings).getNextStartedActivity().getIntExtra("tag", -1));

        click(settings, R.id.permission_description_layout);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof InfoDialog && info.isShowing());
        tap(info.findViewById(R.id.dialog_close));
        assertFalse(info.isShowing());

        click(settings, R.id.text_back);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void accountSecurityShowsOnlyWithAnAccountAndLogoutHidesByConfig() {
        // A stored user makes the account row open UserInfoActivity with its ids, and the
        // cloudmatch config with enabled "false" hides logout.
        Prefs.putString("user_info", "{\"accountId\":\"u42\",\"deviceId\":\"dev7\"}");
        ServerData.state("cloudmatch").edit().putString("config", "{\"logout_cloud_key\":{\"enabled\":\"false\"}}").commit();
        PureSettingActivity settings = Robolectric.buildActivity(PureSettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.logout_layout).getVisibility());
        click(settings, R.id.setting_safe_layout);
        UserInfoActivity user = next(settings, UserInfoActivity.class);
        assertEquals("u42", ((TextView) user.findViewById(R.id.user_info_account_id)).getText().toString());
        assertEquals("dev7", ((TextView) user.findViewById(R.id.user_info_device_id)).getText().toString());

        // only the exact "false" hides it; no entry leaves it shown
        ServerData.state("cloudmatch").edit().putString("config", "{\"logout_cloud_key\":{\"enabled\":\"no\"}}").commit();
        settings = Robolectric.buildActivity(PureSettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logout_layout).getVisibility());
        ServerData.state("cloudmatch").edit().putString("config", "{}").commit();
        settings = Robolectric.buildActivity(PureSettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logout_layout).getVisibility());
    }

    @Test
    @SuppressWarnings("removal")
    public void logoutAfterTwoConfirmationsClearsTheDataAndExits() throws Exception {
        PureSettingActivity settings = Robolectric.buildActivity(PureSettingActivity.class).setup().get();
        // The first logout dialog is closed once. Opening it again and confirming leads to
        // LogoutSecondDialog.
        click(settings, R.id.logout_layout);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof LogoutDialog);
        assertEquals(settings.getString(R.string.logout_title), ((LogoutDialog) first).titleTv.getText().toString());
        tap(first.findViewById(R.id.dialog_close));
        assertFalse(first.isShowing());
        click(settings, R.id.logout_layout);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        LogoutSecondDialog second = (LogoutSecondDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.logout_second_agree), second.agreeTv.getText().toString());

        // Files are created in the four data folders so that their deletion, or survival, can be
        // checked afterwards.
        File data = new File(settings.getApplicationInfo().dataDir);
        for (String dir : new String[]{"cache", "databases", "shared_prefs", "files"}) {
            assertTrue(new File(data, dir + "/sub").mkdirs());
            assertTrue(new File(data, dir + "/sub/x").createNewFile());
        }
        // This security manager turns System.exit into a SecurityException carrying the status and
        // allows every other permission. It is deprecated API, hence the removal suppression.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            second.findViewById(R.id.dialog_confirm).performClick();
            assertTrue(settings.loadingDialog.isShowing());
            try {
                // The exit happens within 500 ms of main-looper time after confirming, and its
                // exception propagates out of idleFor.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                fail("no exit");
            } catch (SecurityException e) {
                assertEquals("exit 0", e.getMessage());
            }
        } finally {
            // Restored in finally so later tests run with no security manager.
            System.setSecurityManager(null);
        }
        // cache, databases and shared_prefs are deleted whole, while files and its contents are
        // kept.
        boolean cleared = !new File(data, "cache").exists() && !new File(data, "databases").exists()
                && !new File(data, "shared_prefs").exists();
        assertTrue(cleared && new File(data, "files/sub/x").exists());
        assertTrue(settings.isFinishing());
    }
}

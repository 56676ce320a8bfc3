/*
 * Walks through the dialogs the answer tab opens on a real main screen: pass end after a wrong
 * answer, the even answer list, level up, the turntable and its result, the lucky withdraw and the
 * piggy bank. Each test opens the screen and waits with settle until the fragment has a question.
 * It then clicks through and waits for each dialog with shown(). A ready video ad plays to the end
 * unless TaurusXAdLoader.skipVideo is set, which makes the reward fail with a toast. The
 * AnswerFragment statics are reset before each test and the skip flag after it.
 */
package com.melrilin.punch.app.answer;

import static com.melrilin.punch.app.TestUtil.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.dialog.WithDrawDialog;
import com.prirato.strategy.base.adconfig.AdConfigurator;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.ads.FullScreenAds;
import com.prirato.strategy.base.ads.PrivacyStore;
import com.prirato.strategy.base.client.ServerData;
import com.prirato.strategy.base.idiom.AnswerHelper;
import com.prirato.strategy.base.idiom.VideoTaskHelper;
import com.prirato.strategy.base.stat.StatSdk;
import com.prirato.strategy.base.util.Prefs;
import com.taurusx.ads.core.api.TaurusXAdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The answer tab's dialogs, each opened by the tab on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AnswerDialogsTest {
    /**
     * One day in milliseconds, used to date a piggy bank entry a day back.
     */
    static final long DAY = 24 * 3600 * 1000L;
    MainActivity main;
    AnswerFragment fragment;

    @Before
    public void setUp() {
        // These statics are changed by the tests, so each test starts them at 0 and false; the
        // piggy flag is what limits the automatic piggy bank to one opening.
        AnswerFragment.rewardCounter = 0;
        AnswerFragment.hasCheckedPiggyBank = false;
    }

    @After
    public void tearDown() {
        TaurusXAdLoader.skipVideo = false;
        shadowOf(Looper.getMainLooper()).idle(); // lets debounced buttons take taps again
    }

    /**
     * Takes the answer fragment from the main screen's tab array and waits until its first
     * question is loaded.
     */
    void open() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (AnswerFragment) main.fragments[MainActivity.TAB_ANSWER];
        settle(() -> fragment.currentAnswer != null);
    }

    /**
     * Requests the video ad and waits until the video slot reports it ready.
     */
    void videoReady() throws InterruptedException {
        VideoTaskHelper.loadVideoAd(main);
        settle(() -> FullScreenAds.isAdReady(AdConfigurator.INSTANCE.getVideoSlotId()));
    }

    /**
     * Uses up a ready video by showing it, so the next tap finds none.
     */
    void noVideo() throws InterruptedException {
        String unit = AdConfigurator.INSTANCE.getVideoSlotId();
        if (FullScreenAds.isAdReady(unit)) {
            FullScreenAds.showAd(main, unit, null, null);
            settle(() -> !FullScreenAds.isAdReady(unit));
        }
    }

    @SuppressWarnings("unchecked")
    <T extends Dialog> T shown(Class<T> type) throws InterruptedException {
        settle(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return (T) ShadowDialog.getLatestDialog();
    }

    /**
     * The right button is found by comparing option A's text with the current answer.
     */
    TextView option(boolean right) {
        boolean aRight = fragment.tvAnswerA.getText().toString().equals(fragment.currentAnswer.answer);
        return aRight == right ? fragment.tvAnswerA : fragment.tvAnswerB;
    }

    /** Answers right after count answers and closes the award, as a player does. */
    void answerRightAfter(int count) throws InterruptedException {
        // Seeding answer_count just before the right answer picks which dialog follows the award:
        // 89 leads to level up and 19 to the turntable in the tests below.
        PrivacyStore.storeValue("answer_count", "" + count);
        option(true).performClick();
        settle(() -> fragment.awardDialog != null && fragment.awardDialog.isShowing());
        fragment.awardDialog.findViewById(R.id.answer_award_dialog_close_tv).performClick();
    }

    @Test
    public void wrongAnswerRevivesTheQuestionOnAFinishedVideo() throws Exception {
        open();
        videoReady();
        Object question = fragment.currentAnswer;
        option(false).performClick();
        // A wrong answer opens PassEndDialog.
        PassEndDialog dialog = shown(PassEndDialog.class);
        assertEquals("继续答对20道题，可以提现哦", dialog.tvPassEndDesc.getText().toString());
        dialog.linearWatchVideo.performClick();
        // A finished video closes the dialog, adds one revive task and keeps the same question.
        settle(() -> !dialog.isShowing());
        assertEquals(1, AnswerHelper.getReviveTaskCount());
        assertEquals(question, fragment.currentAnswer);
    }

    @Test
    public void unfinishedVideoDoesNotReviveAndNextResetsTheCombo() throws Exception {
        open();
        // skipVideo makes the video end unfinished, so the revive fails with a toast and the
        // dialog stays.
        TaurusXAdLoader.skipVideo = true;
        videoReady();
        AnswerHelper.updateRightCombo(false);
        option(false).performClick();
        PassEndDialog dialog = shown(PassEndDialog.class);
        dialog.linearWatchVideo.performClick();
        settle(() -> "视频未播完或未完成互动, 无法获得奖励".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertEquals(0, AnswerHelper.getReviveTaskCount());

        // Choosing next closes the dialog, resets the combo to 0 and moves rewardCounter from 0 to
        // 1.
        dialog.tvNextAnswer.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, AnswerHelper.getRightCombo());
        assertEquals(1, AnswerFragment.rewardCounter);
    }

    @Test
    public void evenAnswersListTheConfigAndTellTheTabWhichButtonClosed() throws Exception {
        open();
        Prefs.putBoolean("pref_agree_privacy_policy", true);
        fragment.tvEvenAnswer.performClick();
        EvenRightDialog dialog = shown(EvenRightDialog.class);
        // Three rows come from the config, and the first shows 30%.
        assertEquals(3, dialog.recyclerView.getChildCount());
        TextView first = dialog.recyclerView.getChildAt(0).findViewById(R.id.item_even_answer_percent);
        assertEquals("30%", first.getText().toString());
        dialog.tvContinueBtn.performClick();
        assertFalse(dialog.isShowing());

        fragment.tvEvenAnswer.performClick();
        EvenRightDialog again = shown(EvenRightDialog.class);
        again.imgPiggyClose.performClick();
        assertFalse(again.isShowing());
        String events = "";
        for (String[] event : StatSdk.events) {
            // Joins the payloads of even_right_dialog events in order, so the expected string
            // reads continue, then close.
            if (event[0].equals("even_right_dialog")) events += event[1];
        }
        assertEquals("{\"entry_point\":\"continue\"}{\"entry_point\":\"close\"}", events);
    }

    @Test
    public void levelUpPaysItsLevelTaskAfterTheCountdownAndVideo() throws Exception {
        open();
        videoReady();
        answerRightAfter(89);
        WingLevelDialog dialog = shown(WingLevelDialog.class);
        // The ninetieth answer reaches level 6, which offers 20000.
        assertEquals("LV6", dialog.tvLevel.getText().toString());
        assertEquals("20000", dialog.tvYuanbaoNum.getText().toString());
        // The video button is not clickable until its countdown ends.
        settle(() -> dialog.linearAwardVideo.isClickable());
        dialog.linearAwardVideo.performClick();
        settle(() -> !dialog.isShowing());
        assertEquals("奖励领取成功", ShadowToast.getTextOfLatestToast());
        // 300 from the right answer plus 20000 from the level task gives 20300 cash.
        assertEquals(20300, AssetWithdrawManager.getCashAmount());

        // The video button waits for the countdown. LevelReward06 pays once a day: a second claim
        // fails and the dialog stays.
        videoReady();
        // showWingLevelDialog(6) reopens the same level directly.
        fragment.showWingLevelDialog(6);
        WingLevelDialog second = (WingLevelDialog) ShadowDialog.getLatestDialog();
        assertFalse(second.linearAwardVideo.isClickable());
        settle(() -> second.linearAwardVideo.isClickable());
        second.linearAwardVideo.performClick();
        settle(() -> "奖励领取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(second.isShowing());
        // The failed claim leaves cash at 20300.
        assertEquals(20300, AssetWithdrawManager.getCashAmount());
    }

    @Test
    public void twentiethAnswerSpinsTheWheelAfterAVideoAndPaysTheResult() throws Exception {
        open();
        // Stored answer level 2 is set before the twentieth answer that opens the wheel.
        Prefs.putInt(AnswerHelper.answerLevelKey, 2);
        answerRightAfter(19);
        CustomsTurntableDialog dialog = shown(CustomsTurntableDialog.class);
        videoReady();
        dialog.goIv.performClick();
        TurntableResultDialog result = shown(TurntableResultDialog.class);
        assertFalse(dialog.isShowing());
        assertEquals("0.20元", result.tvHongbaoNum.getText().toString());
        // 2000 from the wheel plus 300 from the answer gives 2300; the result shows 2000 as 0.20元,
        // so 10000 units make one yuan.
        assertEquals(2300, AssetWithdrawManager.getCashAmount());
        result.linearAwardVideo.performClick();
        assertFalse(result.isShowing());
    }

    @Test
    public void luckySlotWithdrawsAndCloseBanksASpin() throws Exception {
        open();
        PrivacyStore.storeValue("answer_count", "20");
        fragment.showCustomsTurntable();
        CustomsTurntableDialog dialog = shown(CustomsTurntableDialog.class);
        // With no video ready, the go tap only toasts and the wheel does not spin.
        noVideo();
        dialog.goIv.performClick();
        assertEquals("广告正在加载中, 请稍等再试", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isSpinning);
        // The next spin waits on the reward video unit being ready.
        settle(() -> FullScreenAds.isAdReady(AdConfigurator.INSTANCE.getRewardVideoAdUnit()));
        // A lucky balance of 3000 under ass_383_lucky makes the spin open a withdraw with code
        // LuckWithdraw03 and close the wheel.
        Prefs.putFloat("ass_383_lucky", 3000);
        dialog.goIv.performClick();
        WithDrawDialog withdraw = shown(WithDrawDialog.class);
        assertEquals("LuckWithdraw03", withdraw.withdrawCode);
        assertFalse(dialog.isShowing());

        fragment.showCustomsTurntable();
        // Closing the wheel without spinning banks one spin, shown as X1.
        shown(CustomsTurntableDialog.class).imgPiggyClose.performClick();
        assertEquals("X1", fragment.leaveWheelCountTv.getText().toString());
        // A banked spin opens the wheel again; closing it keeps the spin.
        fragment.linearTurntable.performClick();
        shown(CustomsTurntableDialog.class).imgPiggyClose.performClick();
        assertEquals(1, Prefs.getInt("leave_wheel_count", 0));
    }

    @Test
    public void piggyBankFilledYesterdayOpensOnceAndWithdrawsAfterAVideo() throws Exception {
        long now = System.currentTimeMillis();
        // Key 7 holds 5000 with a time a day back, which makes the main screen open the piggy bank
        // on its own.
        ServerData.state("toolbox_piggy_banks").edit().putString("7", "5000," + (now - DAY) + ",0").commit();
        open();
        PiggyBankDialog dialog = shown(PiggyBankDialog.class);
        assertEquals("立即领取", dialog.tvPiggyBtn.getText().toString());
        settle(() -> "5000".equals(dialog.tvWithDrawNum.getText().toString()));
        videoReady();
        dialog.tvPiggyBtn.performClick();
        settle(() -> "存钱罐领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        // After the claim the entry's amount is 0.
        assertTrue(ServerData.state("toolbox_piggy_banks").getString("7", "").startsWith("0,"));

        // Once per process: a new main screen doesn't ask again.
        ServerData.state("toolbox_piggy_banks").edit().putString("7", "5000," + (now - DAY) + ",0").commit();
        open();
        // Waiting for an empty task on the ServerData worker flushes the bank check queued before
        // it; after the looper runs, no showing PiggyBankDialog means none was opened.
        ServerData.WORKER.submit(() -> { }).get();
        settle(() -> true);
        assertFalse(ShadowDialog.getLatestDialog() instanceof PiggyBankDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void piggyEntryShowsAnEmptiedBankForTomorrowOrToastsWithoutOne() throws Exception {
        open();
        // With no bank entry, the tap only toasts.
        fragment.lottiePiggy.performClick();
        settle(() -> "未能查询到存钱罐信息".equals(ShadowToast.getTextOfLatestToast()));

        long now = System.currentTimeMillis();
        // An emptied bank with both times set to now shows a button for tomorrow, and tapping it
        // only closes the dialog.
        ServerData.state("toolbox_piggy_banks").edit().putString("7", "0," + now + "," + now).commit();
        fragment.lottiePiggy.performClick();
        PiggyBankDialog dialog = shown(PiggyBankDialog.class);
        assertEquals("明日可领", dialog.tvPiggyBtn.getText().toString());
        dialog.tvPiggyBtn.performClick();
        assertFalse(dialog.isShowing());
    }
}

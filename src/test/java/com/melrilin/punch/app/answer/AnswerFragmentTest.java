/*
 * Tests the answer tab hosted alone in a plain activity. It covers showing a question, paying a
 * right answer, marking a wrong one, doubling an award with a finished video, following balance
 * events, and the interstitial on every fourth award close. setUp waits until the first question
 * is loaded. option() finds the right or wrong button by its text, and color() reads a button's
 * fill, which marks the right, wrong and reset states. TaurusXAdLoader's noFill and skipVideo
 * flags decide whether a video loads and whether it finishes.
 */
package com.melrilin.punch.app.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static com.melrilin.punch.app.TestUtil.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.adconfig.AdConfigurator;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.ads.FullScreenAds;
import com.prirato.strategy.base.idiom.AnswerHelper;
import com.prirato.strategy.base.idiom.Idiom;
import com.prirato.strategy.base.idiom.VideoTaskHelper;
import com.taurusx.ads.core.api.TaurusXAdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AnswerFragmentTest {
    Activity activity;
    AnswerFragment fragment;

    @Before
    public void setUp() throws Exception {
        AnswerFragment.rewardCounter = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        fragment = new AnswerFragment();
        // commitNow attaches the fragment at once, so its views exist before the question wait.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(() -> fragment.currentAnswer != null);
    }

    @After
    public void tearDown() {
        TaurusXAdLoader.noFill = false;
        TaurusXAdLoader.skipVideo = false;
    }


    TextView option(boolean right) {
        boolean aRight = fragment.tvAnswerA.getText().toString().equals(fragment.currentAnswer.answer);
        return aRight == right ? fragment.tvAnswerA : fragment.tvAnswerB;
    }

    /**
     * Reads the default-state color of the button's GradientDrawable background.
     */
    static int color(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    void answerRight() throws InterruptedException {
        option(true).performClick();
        settle(() -> fragment.awardDialog != null && fragment.awardDialog.isShowing());
    }

    @Test
    public void quizShowsAQuestionAndPaysARightAnswer() throws Exception {
        assertEquals(fragment.currentAnswer.topic, fragment.tvProblem.getText().toString());
        assertTrue(fragment.currentAnswer.topic.contains("（  ）"));
        // Progress counts toward 20.
        assertEquals("0/20", fragment.tvAnswerProgress.getText().toString());
        TextView right = option(true);
        assertNotSame(right, option(false));

        answerRight();
        // A right answer turns its button 0xFF5BC16E and pays 50 coins and 300 cash, which shows
        // as 0.03元.
        assertEquals(0xFF5BC16E, color(right));
        assertEquals(1, AnswerHelper.getAnswerCount());
        assertEquals(1, AnswerHelper.getRightCombo());
        assertEquals(50, AssetWithdrawManager.getCoinAmount());
        assertEquals(300, AssetWithdrawManager.getCashAmount());
        assertEquals("+50", fragment.awardDialog.awardCoinTV.getText().toString());
        assertEquals("+0.03元", fragment.awardDialog.awardCashTV.getText().toString());
        assertEquals("连续答对 1 题", fragment.awardDialog.answerComboDescTV.getText().toString());

        // Closing goes on to the next question with the new count and balances.
        fragment.awardDialog.findViewById(R.id.answer_award_dialog_close_tv).performClick();
        // Both buttons back to white mean the next question has been drawn.
        settle(() -> color(fragment.tvAnswerA) == 0xFFFFFFFF && color(fragment.tvAnswerB) == 0xFFFFFFFF);
        assertFalse(fragment.awardDialog.isShowing());
        assertEquals("1/20", fragment.tvAnswerProgress.getText().toString());
        assertEquals("已答对 1 题", fragment.tvAnswerRight.getText().toString());
        assertEquals("50", fragment.tvAssCoinNum.getText().toString());
        assertEquals("0.03元", fragment.tvAssCashNum.getText().toString());
    }

    @Test
    public void anEmptyOptionHidesItsButtonForThatQuestionOnly() {
        // A question whose options are empty hides option A; showing the next question brings both
        // buttons back.
        Idiom half = new Idiom();
        half.topic = "t";
        half.optionA = "";
        half.optionB = "";
        fragment.answerList = Arrays.asList(half, fragment.currentAnswer);
        fragment.showAnswer(0);
        assertEquals(View.GONE, fragment.tvAnswerA.getVisibility());
        fragment.showAnswer(1);
        assertEquals(View.VISIBLE, fragment.tvAnswerA.getVisibility());
        assertEquals(View.VISIBLE, fragment.tvAnswerB.getVisibility());
    }

    @Test
    public void leavingBeforeTheNextQuestionIsDrawnIsSafe() {
        // The fragment is removed while the next question is pending; the delayed step must run
        // without it, and its views are null afterwards.
        fragment.scheduleNextQuestion();
        activity.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(fragment.tvProblem);
    }

    @Test
    public void wrongAnswerMarksItAndOpensPassEndWithoutPay() throws Exception {
        TextView wrong = option(false);
        wrong.performClick();
        settle(() -> fragment.passEndDialog != null && fragment.passEndDialog.isShowing());
        // A wrong answer turns 0xFFF0564A, and count and coins stay at 0.
        assertEquals(0xFFF0564A, color(wrong));
        assertEquals(0, AnswerHelper.getAnswerCount());
        assertEquals(0, AssetWithdrawManager.getCoinAmount());
    }

    @Test
    public void finishedVideoDoublesTheAward() throws Exception {
        // Loading the video before answering lets the play icon start it at once.
        VideoTaskHelper.loadVideoAd(activity);
        answerRight();
        AnswerAwardDialog first = fragment.awardDialog;
        first.playVideoIV.performClick();
        settle(() -> fragment.awardVideoDialog != null && fragment.awardVideoDialog.isShowing());
        assertFalse(first.isShowing());
        assertEquals("+100", fragment.awardVideoDialog.awardCoinTV.getText().toString());
        assertEquals("+0.06元", fragment.awardVideoDialog.awardCashTV.getText().toString());
        // Coins are 50 plus the doubled 100, giving 150; cash is 300 plus 600, giving 900.
        assertEquals(150, AssetWithdrawManager.getCoinAmount());
        assertEquals(900, AssetWithdrawManager.getCashAmount());
    }

    @Test
    public void videoNotReadyOrNotFinishedPaysNothing() throws Exception {
        answerRight();
        String unit = AdConfigurator.instance.getVideoSlotId();
        // Shows any preloaded video so the first tap finds none.
        if (FullScreenAds.isAdReady(unit)) {
            FullScreenAds.showAd(activity, unit, null, null);
            settle(() -> !FullScreenAds.isAdReady(unit));
        }
        // noFill keeps a new load from filling, so the tap toasts that the video isn't ready.
        TaurusXAdLoader.noFill = true;
        fragment.awardDialog.playVideoIV.performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("视频还未准备好, 请稍后再试", ShadowToast.getTextOfLatestToast());

        TaurusXAdLoader.noFill = false;
        TaurusXAdLoader.skipVideo = true;
        VideoTaskHelper.loadVideoAd(activity);
        settle(() -> FullScreenAds.isAdReady(unit));
        // An unfinished video resets rewardCounter from 2 to 0, keeps the award dialog and pays
        // nothing beyond the first 50.
        AnswerFragment.rewardCounter = 2;
        fragment.awardDialog.playVideoIV.performClick();
        settle(() -> "视频未播完或未完成互动, 无法获得奖励".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(fragment.awardDialog.isShowing());
        assertEquals(null, fragment.awardVideoDialog);
        assertEquals(0, AnswerFragment.rewardCounter);
        assertEquals(50, AssetWithdrawManager.getCoinAmount());
    }

    @Test
    public void balancesFollowTheAssetsEvent() throws Exception {
        assertEquals("0", fragment.tvAssCoinNum.getText().toString());
        // The balance changes outside the answer flow, and the tab still updates its labels from
        // the resulting event.
        AssetWithdrawManager.claimTask("AnswerCoin", null);
        settle(() -> "50".equals(fragment.tvAssCoinNum.getText().toString()));
        AssetWithdrawManager.claimTask("AnswerCash", null);
        settle(() -> "0.03元".equals(fragment.tvAssCashNum.getText().toString()));
    }

    @Test
    public void interstitialOnEveryFourthAwardCloseAndFeedAdInTheDialog() throws Exception {
        String unit = AdConfigurator.INSTANCE.getInterstitialAdId();
        // The tab preloads the unit it later shows.
        if (FullScreenAds.isAdReady(unit)) {
            FullScreenAds.showAd(activity, unit, null, null);
            settle(() -> !FullScreenAds.isAdReady(unit));
        }
        fragment.initAnimations();
        settle(() -> FullScreenAds.isAdReady(unit));

        answerRight();
        // The award dialog holds one feed ad in its bottom container.
        assertEquals(1, fragment.awardDialog.bottomAdContainer.getChildCount());
        assertEquals(View.VISIBLE, fragment.awardDialog.bottomAdContainer.getVisibility());
        fragment.awardDialog.findViewById(R.id.answer_award_dialog_close_iv).performClick();
        settle(() -> !fragment.awardDialog.isShowing());
        // The first close moves the counter to 1 and shows no interstitial, so the ad stays ready.
        assertEquals(1, AnswerFragment.rewardCounter);
        assertTrue(FullScreenAds.isAdReady(unit));

        // Starting at 3, the next close is the fourth: the interstitial is shown, which uses up
        // the ready ad, and the counter wraps to 0.
        AnswerFragment.rewardCounter = 3;
        // Waits for the answer buttons to be enabled again with the next question.
        settle(() -> fragment.tvAnswerA.isEnabled());
        answerRight();
        fragment.awardDialog.findViewById(R.id.answer_award_dialog_close_iv).performClick();
        settle(() -> !fragment.awardDialog.isShowing());
        assertEquals(0, AnswerFragment.rewardCounter);
        assertFalse(FullScreenAds.isAdReady(unit));
    }
}

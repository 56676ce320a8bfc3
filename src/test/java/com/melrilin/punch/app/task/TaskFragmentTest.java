/*
 * Robolectric tests of the task tab. Each test opens the main screen with a given answer count,
 * switches to the task fragment and clicks rows in its two RecyclerViews, one for level rewards
 * and one for answer tasks. A claim is followed through the ad loader's static switches, the
 * stored "reward_task_state" list of claimed keys, the cash balance and the toasts shown. tearDown
 * clears the loader switches, so every test starts with videos that load and play to the end.
 */
package com.melrilin.punch.app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.melrilin.punch.app.TestUtil.settle;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.answer.CoinWithDrawListDialog;
import com.melrilin.punch.app.answer.CoinWithDrawListDialogTest;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.ads.PrivacyStore;
import com.prirato.strategy.base.client.ServerData;
import com.prirato.strategy.base.idiom.VideoTaskHelper;
import com.prirato.strategy.base.util.Prefs;
import com.taurusx.ads.core.api.TaurusXAdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import we.studio.embed.EmbedSDK;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    /**
     * Set by openTab and read by every test after it.
     */
    MainActivity main;
    TaskFragment tab;

    /**
     * The ad loader switches are static and outlive a test, so they are cleared here and no later
     * test starts with a skipped or unfilled video.
     */
    @After
    public void tearDown() {
        TaurusXAdLoader.noFill = false;
        TaurusXAdLoader.skipVideo = false;
    }


    /** The main screen (3000 coins, the given right answers) on its task tab. */
    void openTab(int answers) throws InterruptedException {
        // Builds the main screen through the coin-list dialog test's helper, so both test classes
        // start from the same seeded state.
        main = CoinWithDrawListDialogTest.mainWithCoins(answers, "wx_open_1");
        main.findViewById(R.id.tab_task).performClick();
        tab = (TaskFragment) main.fragments[MainActivity.TAB_TASK];
        // Waits until the fragment is visible, so its views and adapters are in place before a
        // test reads them.
        settle(() -> tab.isVisible());
    }

    /**
     * Finds a view in one row of a list. Measuring at an exact width of 1000 with an unbounded
     * height, then laying out, gives every row a view holder; without the layout pass the position
     * lookup would find none.
     */
    static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /**
     * Claimed rewards are kept as one string of keys, each ending in a comma, for example
     * "answer_10,level_2,"; the string is empty when nothing is claimed.
     */
    String claimed() {
        return PrivacyStore.getStoredValue("reward_task_state", "");
    }

    @Test
    public void taskTabShowsBalancesAndAWatchedVideoPaysTheLevelReward() throws InterruptedException {
        openTab(18);
        assertEquals("3000", tab.tvAssCoinNum.getText().toString());
        // Cash is shown in yuan with two decimals, so a balance of zero reads "0.00元".
        assertEquals("0.00元", tab.tvAssCashNum.getText().toString());
        RecyclerView levels = tab.recyclerViewAnswerLevel;
        assertEquals(24, levels.getAdapter().getItemCount());
        assertEquals(7, tab.recyclerViewAnswerTask.getAdapter().getItemCount());
        // Row 0 is the level-2 reward worth one yuan, and with 18 answers it is already claimable.
        assertEquals("达到第2关", text(levels, 0, R.id.tvRequireText));
        assertEquals("+1元", text(levels, 0, R.id.tvAmountText));
        assertEquals("立即领取", text(levels, 0, R.id.tvActionButton));

        // The click plays a video with the loader's default behaviour, then stores "level_2," once
        // the reward is granted.
        row(levels, 0, R.id.tvActionButton).performClick();
        settle(() -> claimed().equals("level_2,"));
        assertEquals("奖励领取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(tab.loadingDialog.isShowing());
        // One yuan is stored as 10000, so the label below shows 10000 / 10000 = "1.00元".
        assertEquals(10000, AssetWithdrawManager.getCashAmount());
        // The assets event refreshes the balance.
        assertEquals("1.00元", tab.tvAssCashNum.getText().toString());
        assertEquals("已完成", text(levels, 0, R.id.tvActionButton));
        // A claimed row loses its click listener, so it cannot be claimed a second time.
        assertFalse(row(levels, 0, R.id.tvActionButton).hasOnClickListeners());
    }

    @Test
    public void withdrawButtonsOpenTheCoinListAndTheWallet() throws InterruptedException {
        openTab(0);
        tab.rootView.findViewById(R.id.ll_withdraw_coin).performClick();
        CoinWithDrawListDialog list = (CoinWithDrawListDialog) ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        list.dismiss();
        settle(() -> true);
        tab.rootView.findViewById(R.id.ll_withdraw_cash).performClick();
        assertEquals(MainActivity.TAB_WALLET, main.currentTab);
        assertTrue(tab.isHidden());
        settle(() -> true);
    }

    @Test
    public void rowsAreClaimableDoneOrLockedByProgressAndClaims() throws InterruptedException {
        // Seeds claims for the first answer task and the first level reward before the tab is
        // built.
        PrivacyStore.saveValue("reward_task_state", "answer_10,level_2,");
        // Three watched videos meet the target of the video_3 task.
        Prefs.setInt("video_task", 3);
        openTab(18);
        RecyclerView levels = tab.recyclerViewAnswerLevel;
        // Row 0 is in the claimed list, so it shows done; row 1 asks for a level that 18 answers
        // have not reached, so it stays locked and cannot be clicked.
        assertEquals("已完成", text(levels, 0, R.id.tvActionButton));
        assertEquals("未解锁", text(levels, 1, R.id.tvActionButton));
        assertFalse(row(levels, 1, R.id.tvActionButton).hasOnClickListeners());

        // answer_10, answer_30, answer_50, video_3, video_5, revive_1, revive_3
        RecyclerView tasks = tab.recyclerViewAnswerTask;
        assertEquals("已完成", text(tasks, 0, R.id.tvActionButton));
        // Progress shows count over target even past the target, so 18 answers against 10 reads
        // "18/10".
        assertEquals("18/10", text(tasks, 0, R.id.tvProgressText));
        assertEquals("未解锁", text(tasks, 1, R.id.tvActionButton));
        assertEquals("18/30", text(tasks, 1, R.id.tvProgressText));
        assertEquals("观看视频3次", text(tasks, 3, R.id.tvRequireText));
        assertEquals("3/3", text(tasks, 3, R.id.tvProgressText));
        // The task's count has reached its target of 3 and the key is not in the claimed list, so
        // the row is claimable.
        assertEquals("立即领取", text(tasks, 3, R.id.tvActionButton));
        assertTrue(row(tasks, 3, R.id.tvActionButton).hasOnClickListeners());
        assertEquals("复活继续游戏1次", text(tasks, 5, R.id.tvRequireText));
        // No revive count is seeded, so even the one-revive task is locked.
        assertEquals("未解锁", text(tasks, 5, R.id.tvActionButton));
    }

    @Test
    public void skippedOrMissingVideoAndTheDailyLimitLeaveTheTaskUnclaimed() throws InterruptedException {
        Prefs.putBoolean("pref_agree_privacy_policy", true);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Marks the answer_10 task as done today in the server ledger. The key ends in today's
        // date written as yyyyMMdd in the US locale, which makes the server count a new claim as
        // over the daily limit.
        ServerData.state("strategy_383_ledger").edit().putInt("done_TaskAnswer10_" + today, 1).commit();
        // Ten answers exactly meet the target of row 0, so it is claimable.
        openTab(10);
        RecyclerView tasks = tab.recyclerViewAnswerTask;

        // With the video skipped, the reward is refused and the row stays claimable.
        TaurusXAdLoader.skipVideo = true;
        row(tasks, 0, R.id.tvActionButton).performClick();
        settle(() -> "视频未播完或未完成互动, 无法获得奖励".equals(ShadowToast.getTextOfLatestToast()));

        // With no ad to show, the toast appears during the click itself, so no settle is needed
        // before the assertion.
        TaurusXAdLoader.noFill = true;
        row(tasks, 0, R.id.tvActionButton).performClick();
        assertEquals("广告还未加载好, 请稍后再试", ShadowToast.getTextOfLatestToast());

        TaurusXAdLoader.noFill = false;
        TaurusXAdLoader.skipVideo = false;
        // Clears both switches and loads a video ad, letting settle finish, before the third
        // click.
        VideoTaskHelper.loadVideoAd(main);
        settle(() -> true);
        // Clears earlier events, so the check below sees only what this click sent.
        EmbedSDK.events.clear();
        row(tasks, 0, R.id.tvActionButton).performClick();
        // The video plays to the end, but the server refuses the claim because of the ledger entry
        // seeded above.
        settle(() -> "奖励溜走啦～".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(EmbedSDK.events.contains("over_daily_limit"));
        assertFalse(tab.loadingDialog.isShowing());
        // After the refusal nothing is stored, the balance stays 0 and the row is still claimable.
        assertEquals("", claimed());
        assertEquals(0, AssetWithdrawManager.getCashAmount());
        assertEquals("立即领取", text(tasks, 0, R.id.tvActionButton));
    }
}

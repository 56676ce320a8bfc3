/*
 * Robolectric tests of the coin withdrawal path on the main screen, from the list dialog through
 * the confirm dialog to the result dialog. mainWithCoins puts a 3000-coin balance on the server
 * and waits for AssetWithdrawManager to report it. It also stores an answer count and a user, then
 * builds MainActivity; WithDrawDialogTest reuses it. The test opens the list through the
 * MainNavigator listener and checks the balance and three task rows. It then claims the first row,
 * confirms, and waits for WithdrawResultDialog. At the end it checks that the claimed task was
 * appended to the stored task state and that the balance fell to zero.
 */
package com.melrilin.punch.app.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.TestUtil;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.dialog.WithDrawDialog;
import com.prirato.base.bean.user.ROXUserInfo;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.ads.PrivacyStore;
import com.prirato.strategy.base.client.ServerData;
import com.prirato.strategy.base.ui.MainNavigator;
import com.prirato.strategy.base.user.UserInfoMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoinWithDrawListDialogTest {

    /** The main screen with 3000 coins on the server and in the app, answers given and a user. */
    public static MainActivity mainWithCoins(int answers, String openId) throws InterruptedException {
        ServerData.state("strategy_383_ledger").edit().putString("asset_coin", "3000").commit();
        AssetWithdrawManager.queryAssetInfo(null);
        TestUtil.await(() -> AssetWithdrawManager.getCoinAmount() == 3000);
        PrivacyStore.saveValue("answer_count", String.valueOf(answers));
        UserInfoMapper.toUserInfo(new ROXUserInfo("u1", "d1", openId, null));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * findViewHolderForAdapterPosition only has holders for rows that have been laid out. Callers
     * must measure and lay out the list first, or the holder is null and this throws
     * NullPointerException.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listShowsBalanceAndTasksAndAWithdrawalEndsInTheResult() throws InterruptedException {
        // coin_withdraw_2 is stored as already claimed, in a comma-terminated list; the claim
        // below must append to it rather than replace it.
        PrivacyStore.saveValue("coin_withdraw_task_state", "coin_withdraw_2,");
        MainActivity main = mainWithCoins(60, "wx_open_1");
        MainNavigator.getInstance().getListener().openCoinWithdraw();
        CoinWithDrawListDialog list = (CoinWithDrawListDialog) ShadowDialog.getLatestDialog();
        // These two asserts together tie a 3000-coin balance to the shown amount of 0.30.
        assertEquals("3000 ≈ ", list.tvWithDrawCashBox.getText().toString());
        assertEquals("0.30元", list.tvWithDrawCash.getText().toString());

        RecyclerView rows = list.recyclerView;
        // An exact width of 1000 and an unspecified height let every row lay out, so all three
        // positions get view holders.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rows.layout(0, 0, 1000, rows.getMeasuredHeight());
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("10/10", ((TextView) row(rows, 0, R.id.item_award_recy_progress)).getText().toString());
        assertEquals("0%", ((TextView) row(rows, 2, R.id.item_award_recy_progress)).getText().toString());
        // Reached and unclaimed, reached and claimed, not reached (no life value).
        assertTrue(row(rows, 0, R.id.item_award_recy_claim).hasOnClickListeners());
        assertFalse(row(rows, 1, R.id.item_award_recy_claim).hasOnClickListeners());
        assertFalse(row(rows, 2, R.id.item_award_recy_claim).hasOnClickListeners());

        // Claiming the first row closes the list and opens WithDrawDialog for the same 0.30.
        row(rows, 0, R.id.item_award_recy_claim).performClick();
        assertFalse(list.isShowing());
        WithDrawDialog confirm = (WithDrawDialog) ShadowDialog.getLatestDialog();
        assertEquals("¥0.30", confirm.tvCashNum.getText().toString());
        // The withdraw button does nothing past its checks until the agreement box is ticked.
        confirm.policyLl.performClick();
        confirm.tvWithDraw.performClick();
        // The withdrawal request finishes asynchronously, so the test polls until the result
        // dialog is the newest one.
        TestUtil.await(() -> ShadowDialog.getLatestDialog() instanceof WithdrawResultDialog);

        WithdrawResultDialog result = (WithdrawResultDialog) ShadowDialog.getLatestDialog();
        assertEquals("¥ 0.30", result.tvContent.getText().toString());
        assertFalse(confirm.isShowing());
        // The activity's loading dialog is set back to null once the request has finished.
        assertNull(main.loadingDialog);
        // The claimed id is appended after the existing entry, and each entry keeps its trailing
        // comma.
        assertEquals("coin_withdraw_2,coin_withdraw_1,", PrivacyStore.getStoredValue("coin_withdraw_task_state", null));
        TestUtil.await(() -> AssetWithdrawManager.getCoinAmount() == 0);
        result.ivClose.performClick();
        assertFalse(result.isShowing());
    }
}

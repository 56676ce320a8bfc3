/*
 * Tests WithDrawDialog, built by confirm for a given packet code and 3000 coins, with its listener
 * recording every reported result in results. One test follows the two clickable spans in the
 * policy text: the first opens the rules dialog, the second opens the agreement web page. Another
 * shows that a withdraw tap checks login, then agreement, then WeChat binding, and each failed
 * check stops with a toast before any loading or result. The last runs two codes the server
 * refuses and checks that a false result leaves the dialog, the balance and no loading.
 */
package com.melrilin.punch.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.melrilin.punch.app.TestUtil;
import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.answer.CoinWithDrawListDialogTest;
import com.prirato.base.bean.user.ROXUserInfo;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.user.UserInfoMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WithDrawDialogTest {

    /**
     * Every value the dialog's listener reports, in order. The refusal test clears it at the start
     * of each loop round.
     */
    private final List<Boolean> results = new ArrayList<>();

    /**
     * The listener is set after showFor, and each call makes a new dialog on main.
     */
    private WithDrawDialog confirm(MainActivity main, String code) {
        WithDrawDialog dialog = new WithDrawDialog(main).setWithdrawInfo(code, 3000);
        dialog.showFor(main);
        dialog.setListener(results::add);
        return dialog;
    }

    @Test
    public void policyLinksOpenTheRulesAndTheAgreementPage() throws InterruptedException {
        MainActivity main = CoinWithDrawListDialogTest.mainWithCoins(0, "wx_open_1");
        WithDrawDialog dialog = confirm(main, "CoinWithdraw03");
        // The policy text is a Spanned carrying ClickableSpans. The first span's text is the
        // bracketed rules title.
        Spanned policy = (Spanned) dialog.tvWithdrawPolicy.getText();
        ClickableSpan[] links = policy.getSpans(0, policy.length(), ClickableSpan.class);
        assertEquals("《提现规则》", policy.subSequence(policy.getSpanStart(links[0]), policy.getSpanEnd(links[0])).toString());

        links[0].onClick(dialog.tvWithdrawPolicy);
        WithdrawnTipDialog rules = (WithdrawnTipDialog) ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        rules.findViewById(com.melrilin.punch.app.R.id.ivClose).performClick();
        assertFalse(rules.isShowing());
        // The close button is debounced, so the looper must run before the next tap is taken.
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced close take taps again

        // The second span starts CommonWebActivity with a title extra and param_mode 2.
        links[1].onClick(dialog.tvWithdrawPolicy);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("结算协议", page.getStringExtra("param_title"));
        assertEquals(2, page.getIntExtra("param_mode", -1));
    }

    /** Each check stops the withdrawal with its toast before anything reaches the server. */
    @Test
    public void withdrawNeedsLoginThenAgreementThenWeChatInThatOrder() throws InterruptedException {
        // Unlike the other tests, no user is stored here, so the first tap fails the login check.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WithDrawDialog dialog = confirm(main, "CoinWithdraw03");

        dialog.tvWithDraw.performClick();
        assertEquals("您还未登录, 请先登录", ShadowToast.getTextOfLatestToast());
        // A user with an empty openId counts as logged in but fails the WeChat binding check.
        UserInfoMapper.toUserInfo(new ROXUserInfo("u1", "d1", "", null));
        dialog.tvWithDraw.performClick();
        assertEquals("请先同意用户服务协议,隐私政策以及结算协议", ShadowToast.getTextOfLatestToast());
        // policyLl toggles the agreement. This tap ticks it, and the later tap at 168 unticks it,
        // which brings back the agreement toast.
        dialog.policyLl.performClick();
        dialog.tvWithDraw.performClick();
        assertEquals("您还未绑定微信, 请先去绑定微信", ShadowToast.getTextOfLatestToast());
        // None of the failed checks shows the loading dialog or reports a result.
        assertNull(main.loadingDialog);
        assertTrue(results.isEmpty());
        dialog.policyLl.performClick();
        dialog.tvWithDraw.performClick();
        assertEquals("请先同意用户服务协议,隐私政策以及结算协议", ShadowToast.getTextOfLatestToast());
    }

    /** A refused withdrawal reports false, keeps the dialog and the balance and hides the loading. */
    @Test
    public void serverRefusalsReportFailureAndHideTheLoading() throws InterruptedException {
        MainActivity main = CoinWithDrawListDialogTest.mainWithCoins(0, "wx_open_1");
        // Both codes end in a refusal from the server; the loop runs the same assertions on each.
        for (String code : new String[]{"CoinWithdraw10", "NoSuchPacket"}) {
            results.clear();
            WithDrawDialog dialog = confirm(main, code);
            dialog.policyLl.performClick();
            dialog.tvWithDraw.performClick();
            // The loading dialog shows as soon as the tap passes its checks, before the server
            // replies.
            assertTrue(main.loadingDialog.isShowing());
            TestUtil.await(() -> !results.isEmpty());
            assertEquals(false, results.get(0));
            assertNull(main.loadingDialog);
            assertTrue(dialog.isShowing());
            // A refusal leaves the 3000-coin balance untouched.
            assertEquals(3000, AssetWithdrawManager.getCoinAmount());
        }
    }
}

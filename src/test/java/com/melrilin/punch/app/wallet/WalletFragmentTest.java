/*
 * Robolectric tests of the wallet tab. The wallet helper seeds the server ledger with a cash
 * balance, waits for the asset manager to report it, optionally maps a user, then opens
 * MainActivity on the wallet tab. Tests read its labels and the grid of cash options, tap options
 * and the withdraw button, and follow the toasts, the balance and the daily and lifetime
 * withdrawal counters. Other tests stand in for WeChat to finish binding, or follow the policy
 * links and the settings icon to what they open.
 */
package com.melrilin.punch.app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.TestUtil;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.store.PureSettingActivity;
import com.prirato.base.bean.user.ROXUserInfo;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.ads.PrivacyStore;
import com.prirato.strategy.base.client.ServerData;
import com.prirato.strategy.base.user.UserInfoMapper;
import com.prirato.strategy.base.util.Prefs;
import com.prirato.strategy.base.dialog.BindWeChatDialog;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.wifi.link.king.v.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    /**
     * Kept so tests can reach activity-level views and the activities that get started.
     */
    private MainActivity main;

    /** The main screen's wallet tab, with cash on the server and, if given, a user. */
    private WalletFragment wallet(int cash, String openId, String avatar) throws InterruptedException {
        // The balance comes from the server's ledger state, so it is written there and pulled in
        // with a query. The await makes sure the fragment reads the new amount and not a stale
        // one.
        ServerData.state("strategy_383_ledger").edit().putString("asset_cash", String.valueOf(cash)).commit();
        AssetWithdrawManager.queryAssetInfo(null);
        TestUtil.await(() -> AssetWithdrawManager.getCashAmount() == cash);
        if (openId != null) {
            // A blank open id makes a user without WeChat, and null skips the user entirely.
            UserInfoMapper.toUserInfo(new ROXUserInfo("abcd12345678", "d1", openId, avatar));
        }
        // The bind prompt flag is static; resetting it lets the prompt show again in this test.
        WalletFragment.bindPromptShown = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_wallet).performClick();
        WalletFragment wallet = (WalletFragment) main.fragments[MainActivity.TAB_WALLET];
        // The cash options arrive after the view is built, so the helper returns only once the
        // grid has its adapter.
        TestUtil.await(() -> wallet.recyclerViewYuanbap.getAdapter() != null);
        return wallet;
    }

    /**
     * Returns the item view of one cash option. A laid-out grid 900 wide is needed before getTop
     * and findViewHolderForAdapterPosition give real answers.
     */
    private static View option(WalletFragment wallet, int position) {
        RecyclerView grid = wallet.recyclerViewYuanbap;
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 900, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Resetting the toasts first means the returned text comes from this tap alone, and is null if
     * the tap showed nothing.
     */
    private static String tapWithdraw(WalletFragment wallet) {
        ShadowToast.reset();
        wallet.tvWitDraw.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void walletTabShowsUserBalanceAvatarAndCashOptions() throws Exception {
        // A 4×4 PNG on disk gives the avatar loader a real image to decode from a file URI.
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PrivacyStore.saveValue("answer_count", "40");
        WalletFragment wallet = wallet(13000, "wx1", png.toURI().toString());

        // The id shown is the user id "abcd12345678" cut to its last eight characters.
        assertEquals("12345678", wallet.tvUserId.getText().toString());
        // An answer count of 40 puts the user at level 3.
        assertEquals("LV3", wallet.tvLevel.getText().toString());
        assertEquals("13000", wallet.tvYuanbaoCashBox.getText().toString());
        // 13000 in the ledger is 13000 / 10000 = 1.30 yuan.
        assertEquals(" = 1.30元", wallet.tvYuanbaoCash.getText().toString());
        // The avatar is loaded off the main thread, so the test waits until a bitmap drawable is
        // set.
        TestUtil.await(() -> wallet.imgMineHead.getDrawable() instanceof BitmapDrawable);
        // The four cash options of the strategy config, three to a row.
        assertEquals(4, wallet.recyclerViewYuanbap.getAdapter().getItemCount());
        // Three options to a row: options 0 and 2 share a top, and option 3 starts the next row.
        assertEquals(option(wallet, 0).getTop(), option(wallet, 2).getTop());
        assertTrue(option(wallet, 3).getTop() > option(wallet, 0).getTop());

        option(wallet, 0).performClick();
        assertTrue(option(wallet, 0).isSelected());
        assertEquals(View.VISIBLE, wallet.noteLayout1.getVisibility());
        assertEquals("提现0元需满足以下条件", wallet.noteTitle1.getText().toString());
        // No login days are stored, so the note counts 0 of the 5 days needed.
        assertEquals("累计登录: 0/5天", wallet.noteStatus.getText().toString());
    }

    @Test
    public void optionNotesFollowLoginDaysBalanceAndOrder() throws Exception {
        // With the five login days met, the login note gives way to the level note.
        Prefs.setInt("sp_login_days_total", 5);
        PrivacyStore.saveValue("answer_count", "40");
        WalletFragment wallet = wallet(13000, "wx1", null);

        option(wallet, 0).performClick();
        assertEquals(View.GONE, wallet.noteLayout1.getVisibility());
        assertEquals(View.VISIBLE, wallet.noteLayout2.getVisibility());
        assertEquals("当前等级: LV3/LV25", wallet.noteStatus2.getText().toString());
        // Level 3 of 25 is 3 / 25 = 12%, used both for the bar and its label.
        assertEquals(12, wallet.levelProgressBar.getProgress());
        assertEquals("12%", wallet.levelProgressTv.getText().toString());

        // Option 1 cannot be chosen before option 0 has been withdrawn, and picking it hides the
        // level note.
        option(wallet, 1).performClick();
        assertEquals("请先完成前面档位的提现", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, wallet.noteLayout2.getVisibility());
        // Option 2 costs more than the 13000 balance.
        option(wallet, 2).performClick();
        assertEquals("现金余额不足", ShadowToast.getTextOfLatestToast());
    }

    /** Each check stops the withdrawal with its toast, in the order the code gives them. */
    @Test
    public void withdrawChecksRefuseInOrder() throws Exception {
        WalletFragment wallet = wallet(13000, null, null);
        assertEquals("请先同意用户服务协议,隐私政策以及结算协议", tapWithdraw(wallet));
        // Ticking the agreement sets the flag the first check reads.
        wallet.read.performClick();
        assertTrue(wallet.policyAccepted);
        assertEquals("请先选择提现金额", tapWithdraw(wallet));
        option(wallet, 2).performClick();
        assertEquals("您还未登录, 请先登录", tapWithdraw(wallet));
        // A user with a blank open id is logged in but not bound to WeChat.
        UserInfoMapper.toUserInfo(new ROXUserInfo("u1", "d1", "", null));
        tapWithdraw(wallet);
        // Two toasts follow this tap, so the first is looked up in the history and the latest one
        // is checked next.
        assertTrue(ShadowToast.showedToast("您还未绑定微信, 请先去绑定微信"));
        // Binding starts at once; without WeChat on the device it stops there.
        assertEquals("未检测到微信, 请下载并安装最新版微信", ShadowToast.getTextOfLatestToast());
        UserInfoMapper.toUserInfo(new ROXUserInfo("u1", "d1", "wx1", null));
        // Once bound, the selected option 2 fails the balance check.
        assertEquals("现金余额不足", tapWithdraw(wallet));
        option(wallet, 1).performClick();
        assertEquals("请先完成前面档位的提现", tapWithdraw(wallet));
        option(wallet, 0).performClick();
        Prefs.setInt("sp_login_days_total", 5);
        // Five login days alone are not enough: level 25 is required too, and nothing has been
        // paid yet.
        assertEquals("累计登录满5天且等级达到25级才可提现", tapWithdraw(wallet));
        assertEquals(13000, AssetWithdrawManager.getCashAmount());
        // Level 25 comes past the last threshold (100000 answers): then the option is paid out.
        PrivacyStore.saveLocally("answer_count", "100000");
        tapWithdraw(wallet);
        // The payout takes option 0's 3000 from the balance: 13000 − 3000 = 10000.
        TestUtil.await(() -> AssetWithdrawManager.getCashAmount() == 10000);
    }

    /** Past the checks: the server pays once a day; a success is counted, a refusal is not. */
    @Test
    public void withdrawalPaysCountsAndShowsTheWalletGuideOnce() throws Exception {
        WalletFragment wallet = wallet(13000, "wx1", null);
        option(wallet, 0).performClick();
        // Calling doWithdraw directly skips the checks and goes straight to the server.
        wallet.doWithdraw();
        assertTrue(wallet.loadingDialog.isShowing());
        TestUtil.await(() -> "提现成功，请去微信查询".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wallet.loadingDialog.isShowing());
        assertEquals(10000, AssetWithdrawManager.getCashAmount());
        assertEquals("10000", wallet.tvYuanbaoCashBox.getText().toString());
        // A success adds one to both the daily and the lifetime count for this option.
        assertEquals(1, Prefs.getDailyInt("cash_0_3_daily_count", 0));
        assertEquals(1, Prefs.getInt("cash_0_3_lifecycle_count", 0));
        // The first success also shows the main screen's wallet guide.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_wallet_guide).getVisibility());

        // The server refuses a second withdrawal on the same day with code 5405; the balance and
        // the daily count stay as they were.
        wallet.doWithdraw();
        TestUtil.await(() -> "提现失败, 5405".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wallet.loadingDialog.isShowing());
        assertEquals(10000, AssetWithdrawManager.getCashAmount());
        assertEquals(1, Prefs.getDailyInt("cash_0_3_daily_count", 0));
    }

    @Test
    public void aNewViewListsTheCashOptionsOnce() throws Exception {
        WalletFragment wallet = wallet(13000, "wx1", null);
        // Detaching and attaching builds a new view for the same fragment. The count of 4, not 8,
        // shows the options are not added a second time.
        main.getFragmentManager().beginTransaction().detach(wallet).commitNow();
        main.getFragmentManager().beginTransaction().attach(wallet).commitNow();
        TestUtil.await(() -> wallet.recyclerViewYuanbap.getAdapter() != null);
        assertEquals(4, wallet.recyclerViewYuanbap.getAdapter().getItemCount());
    }

    /** The test plays WeChat: installed, it takes the request and answers with an auth code. */
    @Test
    public void bindPromptSendsTheAuthRequestAndWeChatsAnswerBindsTheAccount() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Registers a package under WeChat's name with that signature, so the device appears to
        // have WeChat installed.
        shadowOf(App.getInstance().getPackageManager()).installPackage(weChat);

        // A user id on the server account plus a blank open id below leaves the user unbound,
        // which makes the tab show the bind prompt on its own.
        ServerData.state("rox_user_account").edit().putString("user_id", "abcd12345678").commit();
        WalletFragment wallet = wallet(0, "", null);
        BindWeChatDialog prompt = (BindWeChatDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing() && WalletFragment.bindPromptShown);
        prompt.findViewById(R.id.bind_wechat_btn).performClick();
        assertFalse(prompt.isShowing());
        // The auth request goes out as an activity start aimed at WeChat's package.
        Intent request = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());

        // Builds WeChat's reply carrying an auth code, and delivers it to WXEntryActivity the way
        // the SDK's message channel does.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx_code_1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = App.getInstance().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(App.getInstance(), args);
        // Creating WXEntryActivity from the started intent lets it pass the reply on.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(App.getInstance()).getNextStartedActivity()).setup();

        TestUtil.await(() -> "微信绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // After binding, the stored open id equals the auth code sent back.
        assertEquals("wx_code_1", UserInfoMapper.getWechatOpenId());
        assertEquals(View.GONE, wallet.mineBindWechatTv.getVisibility());
    }

    @Test
    public void policyLinksAndSettingsIconOpenTheirPages() throws Exception {
        WalletFragment wallet = wallet(0, "wx1", null);
        Spanned policy = (Spanned) wallet.tvWithdrawPolicy.getText();
        // Collects each link's text followed by what it opened: the started activity's short class
        // name and "param_title" extra, or the dialog's class name when no activity started.
        StringBuilder opened = new StringBuilder();
        for (ClickableSpan link : policy.getSpans(0, policy.length(), ClickableSpan.class)) {
            opened.append(policy.subSequence(policy.getSpanStart(link), policy.getSpanEnd(link)));
            link.onClick(wallet.tvWithdrawPolicy);
            Intent page = shadowOf(main).getNextStartedActivity();
            opened.append(page == null ? ShadowDialog.getLatestDialog().getClass().getSimpleName()
                    : page.getComponent().getShortClassName() + page.getStringExtra("param_title")).append(';');
        }
        assertEquals("《提现规则》WithdrawnTipDialog;《结算协议》.activity.CommonWebActivity结算协议;"
                + "《用户协议》.activity.CommonWebActivity服务协议;《隐私政策》.activity.CommonWebActivity隐私协议;", opened.toString());
        wallet.imgSetting.performClick();
        // The settings icon starts PureSettingActivity.
        assertEquals(PureSettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

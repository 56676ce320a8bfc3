/*
 * Wallet screen that shows the user's cash balance, a grid of cash withdrawal tasks and the policy
 * text, and sends withdrawals through AssetWithdrawManager. initViews fetches the tasks, and
 * loadTasks fills withdrawTasks and attaches the adapter. Tapping an item stores its position in
 * pendingIndex and shows a note. Tapping the withdraw button runs the checks in requestWithdraw
 * and then doWithdraw, which on success counts the withdrawal in Prefs through recordWithdraw. The
 * balance text is refreshed on resume and on each AssetsUpdatedEvent, and the EventBus
 * subscription lasts from onCreate to onDestroy.
 */
package com.melrilin.punch.app.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.store.PureSettingActivity;
import com.melrilin.punch.app.dialog.WithdrawnTipDialog;
import com.prirato.strategy.base.adconfig.AdConfigurator;
import com.prirato.strategy.base.ui.BaseFragment;
import com.prirato.strategy.base.ui.MainNavigator;
import com.prirato.strategy.base.event.AssetsUpdatedEvent;
import com.prirato.strategy.base.idiom.AnswerHelper;
import com.prirato.strategy.base.idiom.ViewActionListener;
import com.prirato.strategy.base.ads.AdLoader;
import com.prirato.strategy.base.ads.WeChatLogin;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.prirato.strategy.base.user.UserInfo;
import com.prirato.strategy.base.user.UserInfoMapper;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.util.ImageLoader;
import com.prirato.strategy.base.util.ThreadUtils;
import com.prirato.strategy.base.util.ColorClickableSpan;
import com.prirato.strategy.base.util.Prefs;
import com.prirato.strategy.base.util.ToastUtils;
import com.prirato.strategy.base.dialog.BindWeChatDialog;
import com.prirato.strategy.base.task.WithdrawTaskAdapter;
import com.prirato.strategy.normal.bean.NormalStrategyWithdrawTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class WalletFragment extends BaseFragment {

    @BindView(R.id.clYuanbao)
    public ConstraintLayout clYuanbao;


    @BindView(R.id.imgMineHead)
    public ImageView imgMineHead;
    @BindView(R.id.imgSetting)
    public ImageView imgSetting;
    @BindView(R.id.linearPolicy)
    public LinearLayout linearPolicy;
    @BindView(R.id.linearYuanbao)
    public LinearLayout linearYuanbao;

    @BindView(R.id.mineBindWechatTv)
    public TextView mineBindWechatTv;
    @BindView(R.id.mineHeadLayout)
    public ConstraintLayout mineHeadLayout;


    @BindView(R.id.noteLayout2)
    public RelativeLayout noteLayout2;

    @BindView(R.id.tvLevel)
    public TextView tvLevel;

    @BindView(R.id.tvUserId)
    public TextView tvUserId;


    @BindView(R.id.bottomAdContainer)
    public ViewGroup bottomAdContainer;

    /**
     * Balance in yuan, set by updateCash as getCashAmount() / 10000. showNoteFor compares item
     * amounts against it, so it stays 0 until updateCash has run while a view exists.
     */
    public float cashAmount;
    @BindView(R.id.levelProgressBar)
    public ProgressBar levelProgressBar;
    @BindView(R.id.levelProgressTv)
    public TextView levelProgressTv;
    @BindView(R.id.noteContent2)
    public TextView noteContent2;
    @BindView(R.id.noteTitle2)
    public TextView noteTitle2;
    @BindView(R.id.read)
    public ImageView read;
    @BindView(R.id.recyclerViewYuanbap)
    public RecyclerView recyclerViewYuanbap;
    public Unbinder unbinder;
    @BindView(R.id.tvWitDraw)
    public TextView tvWitDraw;

    /**
     * Flipped by taps on the read image. requestWithdraw stops at its first check while this is
     * false, and it starts false for each new fragment instance.
     */
    public boolean policyAccepted = false;
    public static boolean bindPromptShown;

    /**
     * selectedIndex and selectedTasks are copied from pendingIndex and withdrawTasks at the start
     * of requestWithdraw, recordWithdraw and doWithdraw. pendingIndex changes only on an item tap,
     * and -1 means no item has been chosen.
     */
    public int selectedIndex = -1;
    public List<NormalStrategyWithdrawTask> selectedTasks = new ArrayList<>();
    public int pendingIndex = -1;
    /**
     * loadTasks clears and refills this list in place rather than replacing it. It is the list
     * passed to WithdrawTaskAdapter in initViews.
     */
    public List<NormalStrategyWithdrawTask> withdrawTasks = new ArrayList<>();

    @BindView(R.id.noteLayout1)
    public LinearLayout noteLayout1;
    @BindView(R.id.tvWithdrawPolicy)
    public TextView tvWithdrawPolicy;
    @BindView(R.id.tvYuanbao)
    public TextView tvYuanbao;

    @BindView(R.id.tvYuanbaoCash)
    public TextView tvYuanbaoCash;
    @BindView(R.id.tvYuanbaoCashBox)
    public TextView tvYuanbaoCashBox;

    /**
     * Created in initViews. doWithdraw reads the chosen task from the adapter's tasks field, not
     * from withdrawTasks.
     */
    public WithdrawTaskAdapter yuanbaoAdapter;

    @BindView(R.id.noteTitle1)
    public TextView noteTitle1;
    @BindView(R.id.noteStatus)
    public TextView noteStatus;
    @BindView(R.id.noteStatus1)
    public TextView noteStatus1;
    @BindView(R.id.noteStatus2)
    public TextView noteStatus2;

    @Override
    public void onMyResume() {
        super.onMyResume();
        updateCash(null);
        refreshUserInfo();
    }

    /**
     * Starts a WeChat login tagged "wallet". On success the bind link is hidden. Both outcomes are
     * logged under "wechat_bind", and on failure the message is appended to "fail".
     */
    public final void startWechatBind() {
        WeChatLogin.loginWeChat("wallet", new WeChatLogin.LoginCallback() {
            @Override
            public void onLoginFailed(String message) {
                ToastUtils.show(message);
                AnalyticsManager.getInstance().logEventWithValue("wechat_bind", "fail" + message);
            }

            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                ToastUtils.show("微信绑定成功");
                WalletFragment.this.mineBindWechatTv.setVisibility(View.GONE);
                AnalyticsManager.getInstance().logEventWithValue("wechat_bind", "success");
            }
        });
    }

    public final void requestWithdraw() {
        // The checks run in a fixed order, and each failure shows a toast and stops: policy
        // accepted, an item chosen, a logged-in user, a bound WeChat (this failure also starts
        // binding), enough balance, cheaper tasks used up, and finally login days and level.
        if (!this.policyAccepted) {
            ToastUtils.show("请先同意用户服务协议,隐私政策以及结算协议");
            return;
        }
        this.selectedIndex = this.pendingIndex;
        this.selectedTasks = this.withdrawTasks;

        if (this.selectedIndex == -1) {
            ToastUtils.show(getString(R.string.wallet_item_select));
            return;
        }
        if (UserInfoMapper.getUser() == null) {
            ToastUtils.show("您还未登录, 请先登录");
            return;
        }
        if (TextUtils.isEmpty(UserInfoMapper.getWechatOpenId())) {
            ToastUtils.show("您还未绑定微信, 请先去绑定微信");
            startWechatBind();
            return;
        }

        // Reward amounts are scaled by 10000, the same factor updateCash uses to turn getCashAmount() into
        // yuan. A reward of 0.5 gives 5000. If the index is outside the list, the value stays at
        // Integer.MAX_VALUE, so the item is treated as unaffordable.
        int threshold = Integer.MAX_VALUE;
        if (this.selectedTasks != null && this.selectedIndex < this.selectedTasks.size()) {
            threshold = (int) (this.selectedTasks.get(this.selectedIndex).getRewardAmount() * 10000.0);
        }
        // This compares raw units. With a balance of 4000 and a reward of 0.5, which scales to
        // 5000, 5000 > 4000 and the not-enough toast is shown.
        if ((float) threshold > (float) AssetWithdrawManager.getCashAmount()) {
            ToastUtils.show(getString(R.string.wallet_yuanbao_not));
            return;
        }
        // every cheaper task must have used up its daily count first
        if (this.selectedIndex >= 1) {
            for (int i = 0; i < this.selectedIndex; i++) {
                // The daily count is read from the Prefs key "<id>_daily_count", which
                // recordWithdraw increments. For a chosen index of 2, tasks 0 and 1 must both have
                // a count at least equal to their frequency. A task with frequency 1 and count 0
                // gives 1 - 0 > 0 and blocks the request.
                if (this.selectedTasks.get(i).getFrequency() - Prefs.getDailyInt(this.selectedTasks.get(i).getId() + "_daily_count", 0) > 0) {
                    ToastUtils.show(getString(R.string.wallet_note1));
                    return;
                }
            }
        }
        // Both conditions are required. For example, 6 login days at level 24 still shows the
        // wallet_note4 toast.
        int loginDays = AnswerHelper.getLoginDaysTotal();
        int level = AnswerHelper.getCurrentLevel();
        if (loginDays >= 5 && level >= 25) {
            doWithdraw();
        } else {
            ToastUtils.show(getString(R.string.wallet_note4));
        }
    }

    public final void initViews() {
        // Called from onActivityCreated, after onCreateView has bound the views, so every field
        // used here is set. The adapter is built before the fetch because loadTasks uses it from
        // the callback. The adapter is attached to the RecyclerView only in loadTasks, once the
        // tasks arrive.
        refreshUserInfo();

        this.yuanbaoAdapter = new WithdrawTaskAdapter(getContext(), this.withdrawTasks);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        this.recyclerViewYuanbap.setLayoutManager(gridLayoutManager);
        AssetWithdrawManager.fetchWithdrawTasks(new AssetWithdrawManager.WithdrawTasksCallback() {
            @Override
            public void onTasksLoaded(List<NormalStrategyWithdrawTask> list) {
                loadTasks(list);
            }
        });

        this.tvWitDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestWithdraw();
            }
        });

        // The bind link starts visible and is hidden here only when a WeChat open id is already
        // stored.
        if (!TextUtils.isEmpty(UserInfoMapper.getWechatOpenId())) {
            this.mineBindWechatTv.setVisibility(View.GONE);
        }

        this.mineBindWechatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWechatBind();
            }
        });

        initPolicyText();

        // Each tap flips policyAccepted and swaps the image, so no_read2 shows while the policy is
        // accepted and no_read while it is not.
        this.read.setOnClickListener(v -> {
            policyAccepted = !policyAccepted;
            if (policyAccepted) {
                read.setImageResource(R.drawable.no_read2);
            } else {
                read.setImageResource(R.drawable.no_read);
            }
        });

        this.imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PureSettingActivity.launchSettingActivity(getContext());
            }
        });

    }

    public final void recordWithdraw() {
        // Adds one to two counters for the chosen task, keyed by its id plus a suffix: a lifetime
        // count and a daily count. A daily count of 2 becomes 3. Nothing is counted when the index
        // is past the end of the list.
        this.selectedIndex = this.pendingIndex;
        this.selectedTasks = this.withdrawTasks;
        if (this.selectedTasks != null && this.selectedIndex < this.selectedTasks.size()) {
            String key = this.selectedTasks.get(this.selectedIndex).getId() + "_lifecycle_count";
            Prefs.putInt(key, Prefs.getInt(key, 0) + 1);
            String key2 = this.selectedTasks.get(this.selectedIndex).getId() + "_daily_count";
            Prefs.setDailyInt(key2, Prefs.getDailyInt(key2, 0) + 1);
        }
    }

    public final void initPolicyText() {
        // Makes four bracketed titles inside policy_text clickable. The rule title opens
        // WithdrawnTipDialog, and the other three open CommonWebActivity with a title and a page
        // address. Each span is 6 characters long, which is 《, four characters and 》. Each title
        // must appear in the string, because indexOf gives -1 for a missing one and that is then
        // used as a span start.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String fullText = getResources().getString(R.string.policy_text);
        int ruleIndex = fullText.indexOf("《提现规则》");
        int settlementIndex = fullText.indexOf("《结算协议》");
        int privacyIndex = fullText.indexOf("《隐私政策》");
        int userAgreementIndex = fullText.indexOf("《用户协议》");

        builder.append(fullText);

        ColorClickableSpan ruleSpan = new ColorClickableSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                new WithdrawnTipDialog(getContext()).show();
            }
        };
        ColorClickableSpan settlementSpan = new ColorClickableSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                CommonWebActivity.start(getContext(), "结算协议", "https://docs.example/app/withdraw_agreement.html", 2);
            }
        };
        ColorClickableSpan userAgreementSpan = new ColorClickableSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                CommonWebActivity.start(getContext(), "服务协议", "https://docs.example/app/user_agreement.html", 2);
            }
        };
        ColorClickableSpan privacySpan = new ColorClickableSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                CommonWebActivity.start(getContext(), "隐私协议", "https://docs.example/app/privacy_policy.html", 1);
            }
        };
        builder.setSpan(ruleSpan, ruleIndex, ruleIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(settlementSpan, settlementIndex, settlementIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(userAgreementSpan, userAgreementIndex, userAgreementIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privacySpan, privacyIndex, privacyIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes the TextView pass taps to the ClickableSpans. Without it the
        // titles would only be colored.
        tvWithdrawPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvWithdrawPolicy.setText(builder);
    }

    public final void showBottomAd() {
        // Loads a feed ad into bottomAdContainer after a 200 ms delay, using the placement id from
        // AdConfigurator. It runs each time the fragment becomes visible.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdLoader.loadFeedAd(getActivity(), bottomAdContainer, AdConfigurator.INSTANCE.getFeedPlacementId());
            }
        }, 200L);
    }

    public final void showBindPrompt() {
        // bindPromptShown is static, so the prompt appears at most once per process, even across
        // new fragment instances. It is skipped once UserInfoMapper.getWechatOpenId() is non-empty, the same test that hides
        // mineBindWechatTv.
        if (!TextUtils.isEmpty(UserInfoMapper.getWechatOpenId()) || bindPromptShown) {
            return;
        }
        BindWeChatDialog dialog = new BindWeChatDialog(getActivity());
        // onView starts WeChat binding and closes the dialog. onPrimary does nothing.
        dialog.setListener(new ViewActionListener() {
            @Override
            public void onView(View view) {
                startWechatBind();
                dialog.dismiss();
            }

            @Override
            public void onPrimary() {

            }
        });
        dialog.show(getActivity());
        // The flag is set after show, so it is true even when the dialog is closed without
        // binding.
        bindPromptShown = true;
    }

    public final void doWithdraw() {
        // Reached only after the checks in requestWithdraw, which rule out an index of -1. An
        // empty task id stops with an error toast before any request is sent. The loading
        // indicator is hidden on both success and failure.
        this.selectedIndex = this.pendingIndex;
        this.selectedTasks = this.withdrawTasks;
        final String taskId = this.yuanbaoAdapter.tasks.get(this.selectedIndex).getId();
        final double amount = this.yuanbaoAdapter.tasks.get(this.selectedIndex).getRewardAmount();

        if (TextUtils.isEmpty(taskId)) {
            ToastUtils.show("异常错误，请重试！");
            return;
        }

        showLoading("提现中");
        AssetWithdrawManager.withdrawTask(taskId, new AssetWithdrawManager.WithdrawCallback() {
            @Override
            public void onSuccess() {
                // The first success time is written only once, so later successes keep the
                // earliest value.
                if (Prefs.getLong("sp_withdraw_first_success", 0L) == 0L) {
                    Prefs.putLong("sp_withdraw_first_success", System.currentTimeMillis());
                }
                recordWithdraw();
                ToastUtils.show("提现成功，请去微信查询");
                yuanbaoAdapter.notifyDataSetChanged();
                hideLoading();

                // The wallet guide is requested only while "sp_wallet_guide_show" is false and a
                // first-success time is stored. That time was written above, and the guide also
                // needs a listener registered with MainNavigator.
                if (Prefs.getBoolean("sp_wallet_guide_show", false) == false && Prefs.getLong("sp_withdraw_first_success", 0L) != 0L) {
                    if (MainNavigator.getInstance().getListener() != null) {
                        MainNavigator.getInstance().getListener().showWalletGuide();
                    }
                }

                // Two analytics records are made: an event pair with the task id, and a withdraw
                // record with the id and the reward amount.
                AnalyticsManager.getInstance().trackEventPairs("with_draw_success", new String[]{"task", taskId});
                AnalyticsManager.trackWithdraw(taskId, amount);
            }

            @Override
            public void onFailed(int code, String message) {
                // The toast shows the numeric failure code, not the message.
                ToastUtils.show("提现失败, " + code);
                hideLoading();
                AnalyticsManager.getInstance().trackEventPairs("with_draw_failed", new String[]{"code", code + ""});
            }
        });

    }

    public final void refreshUserInfo() {
        // At most the last 8 characters of accountId are shown, so "ABCDEFGH1234" shows as
        // "EFGH1234". The level line is set even when no user is stored. The avatar is loaded only
        // when one is stored, with header_default as the placeholder image.
        UserInfo userInfo = UserInfoMapper.getUser();
        if (userInfo != null) {
            if (userInfo.accountId.length() > 8) {
                this.tvUserId.setText(userInfo.accountId.substring(userInfo.accountId.length() - 8));
            } else {
                this.tvUserId.setText(userInfo.accountId);
            }
        }
        this.tvLevel.setText("LV" + AnswerHelper.getCurrentLevel());

        if (!TextUtils.isEmpty(UserInfoMapper.getAvatar())) {
            ImageLoader.load(UserInfoMapper.getAvatar(), this.imgMineHead, R.drawable.header_default);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        initViews();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The isRegistered check keeps a second register call from reaching EventBus, which
        // rejects a subscriber that is already registered. The subscription outlives the view,
        // which is why updateCash checks for a bound view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_wallet, viewGroup, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @BindView fields are null until the next onCreateView binds them again.
        this.unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showBottomAd();
            showBindPrompt();
        } else if (MainNavigator.getInstance().getListener() != null) {
            MainNavigator.getInstance().getListener().hideWalletGuide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCash(AssetsUpdatedEvent event) {
        // Events keep coming until onDestroy; without a view there is nothing to update.
        if (this.tvYuanbaoCashBox == null) {
            return;
        }
        // The box shows the raw amount, and the cash line divides it by 10000 and formats to two
        // decimals. A raw amount of 12345 shows as 12345 and " = 1.23元".
        this.tvYuanbaoCashBox.setText("" + AssetWithdrawManager.getCashAmount());
        this.cashAmount = AssetWithdrawManager.getCashAmount() / 10000.0F;
        this.tvYuanbaoCash.setText(" = " + String.format("%.2f元", this.cashAmount));
    }

    /**
     * Only tasks whose asset name is "cash" are kept, and a task with a null asset name would
     * throw. A new view loads the tasks again, so the list is emptied first.
     */
    public final void loadTasks(List<NormalStrategyWithdrawTask> list) {
        this.withdrawTasks.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAssetName().equals("cash")) {
                this.withdrawTasks.add(list.get(i));
            }
        }

        // The previous pendingIndex is reapplied as the highlighted item, so a choice made before
        // a reload is still shown.
        this.yuanbaoAdapter.setSelectedIndex(this.pendingIndex);
        this.recyclerViewYuanbap.setAdapter(this.yuanbaoAdapter);
        this.yuanbaoAdapter.setListener(new WithdrawTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, double amount) {
                // pendingIndex is the only fragment state an item tap changes. requestWithdraw,
                // recordWithdraw and doWithdraw read it when they run.
                pendingIndex = position;

                yuanbaoAdapter.setSelectedIndex(position);
                showNoteFor(position, amount);
            }
        });
        this.yuanbaoAdapter.notifyDataSetChanged();
    }

    public final void showNoteFor(int index, double amount) {
        // Compares the tapped item's amount with cashAmount. For an affordable first item, 5 or
        // more login days shows panel 2 with level progress, and fewer days shows panel 1 with
        // login days and today's answers. Any other affordable item hides both panels and shows
        // the wallet_note1 toast. An unaffordable item hides both panels and shows the not-enough
        // toast.
        boolean canWithdraw = cashAmount >= amount;
        if (canWithdraw) {
            if (index == 0) {
                int loginDays = AnswerHelper.getLoginDaysTotal();
                int todayCount = AnswerHelper.getTodayAnswerTotal();

                if (loginDays >= 5) {
                    noteLayout1.setVisibility(View.GONE);
                    noteLayout2.setVisibility(View.VISIBLE);
                    // The amount is cut to an int for the title, so 0.3 shows as 0.
                    noteTitle2.setText(getString(R.string.mine_note2, (int) amount));

                    noteContent2.setText(Html.fromHtml(getString(R.string.wallet_note3)));

                    int level = AnswerHelper.getCurrentLevel();
                    noteStatus2.setText(Html.fromHtml(getString(R.string.wallet_note5, level)));

                    // Progress is the level times 4. Level 10 shows 40%, and level 25, the level
                    // requestWithdraw requires, shows 100%.
                    int percent = level * 4;
                    levelProgressBar.setProgress(percent);
                    levelProgressTv.setText(percent + "%");

                } else {
                    noteLayout2.setVisibility(View.GONE);

                    noteLayout1.setVisibility(View.VISIBLE);
                    noteTitle1.setText(getString(R.string.mine_note2, (int) amount));

                    noteStatus.setText(Html.fromHtml(getString(R.string.wallet_note1_1, loginDays)));

                    noteStatus1.setText(Html.fromHtml(getString(R.string.wallet_note1_2, todayCount)));


                }

            } else {
                noteLayout1.setVisibility(View.GONE);
                noteLayout2.setVisibility(View.GONE);
                ToastUtils.show(getString(R.string.wallet_note1));
            }

        } else {
            noteLayout1.setVisibility(View.GONE);
            noteLayout2.setVisibility(View.GONE);
            ToastUtils.show(getString(R.string.wallet_yuanbao_not));
        }
    }
}

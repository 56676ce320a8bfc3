/*
 * Shows a piggy bank's saved prize and, when it can be claimed today, lets the user withdraw it
 * after watching a rewarded video. The constructor that takes a PiggyBank decides claimability
 * once. showFor keeps a weak reference to the host and shows the dialog, and bindButtons animates
 * the amount and sets the button. claimPiggy runs the video and then the withdraw request, with a
 * loading dialog around the request.
 */
package com.melrilin.punch.app.answer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.BaseActivity;
import com.melrilin.punch.app.view.AnimTextView;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.idiom.VideoTaskHelper;
import com.prirato.strategy.base.util.TimeUtils;
import com.prirato.strategy.base.util.ToastUtils;
import com.prirato.toolbox.bean.PiggyBank;

import java.lang.ref.WeakReference;

public class PiggyBankDialog extends Dialog {
    @BindView(R.id.tvWithDrawNum)
    public AnimTextView tvWithDrawNum;
    @BindView(R.id.tvPiggyBtn)
    public TextView tvPiggyBtn;
    @BindView(R.id.imgPiggyClose)
    public ImageView imgPiggyClose;

    /**
     * Set after the chained constructor returns, so it is null during the themed constructor;
     * bindButtons and claimPiggy need it.
     */
    public PiggyBank piggyBank;
    /**
     * Computed once at construction, so a dialog left open past midnight keeps its old answer.
     */
    public boolean canClaim = false;
    /**
     * Weak so the dialog does not keep a closed activity alive; claimPiggy checks it before use.
     */
    public WeakReference<Activity> activityRef;

    public PiggyBankDialog(@NonNull Context context, @NonNull PiggyBank piggyBank) {
        this(context, R.style.customDialog);
        this.piggyBank = piggyBank;

        this.canClaim = canClaimToday(piggyBank);
    }

    // Claimable when the bank was last filled yesterday and nothing was withdrawn today
    public final boolean canClaimToday(PiggyBank piggyBank) {
        // All dates use the same day pattern, so comparing the strings compares calendar days.
        String piggyDate = TimeUtils.format(piggyBank.getUpdateTimeMS(), TimeUtils.DAY_PATTERN);
        String lastDate = TimeUtils.format(piggyBank.getLastWithdrawTimeMS(), TimeUtils.DAY_PATTERN);
        String currentDate = TimeUtils.format(System.currentTimeMillis(), TimeUtils.DAY_PATTERN);
        // 24 * 3600 * 1000 = 86,400,000 ms fits in an int, so this steps back exactly one day
        // without overflow.
        String yesterday = TimeUtils.format(System.currentTimeMillis() - 24 * 3600 * 1000, TimeUtils.DAY_PATTERN);
        // Example: today is day D, the bank was updated on D-1 with a positive prize and last
        // withdrawn on D-2, so it is claimable; if it was updated on D, or already withdrawn on D,
        // it is not.
        return piggyBank.getPrizeAmount() > 0 && TextUtils.equals(piggyDate, yesterday) && !TextUtils.equals(lastDate, currentDate);
    }


    public PiggyBankDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_piggy, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Logged at construction, before showFor's checks, so a dialog that is never shown still
        // counts.
        AnalyticsManager.getInstance().trackEntryPoint("piggy_dialog", "show");
    }

    /**
     * Does nothing for a null or finishing activity; otherwise it shows the dialog first and then
     * binds the buttons.
     */
    public void showFor(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        show();
        bindButtons();
    }

    public final void bindButtons() {
        // The prize is cast to int to match the %d format, and the text counts up from 0 to it
        // over 750.
        int prizeAmount = (int)piggyBank.getPrizeAmount();
        tvWithDrawNum.animateNumber("%d", 0, prizeAmount, 750);

        // The button's text and action both follow canClaim: claimable starts the video flow,
        // otherwise the button just closes.
        if (canClaim) {
            tvPiggyBtn.setText("立即领取");
            tvPiggyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsManager.getInstance().trackEntryPoint("piggy_dialog", "click_with_draw");
                    claimPiggy();
                }
            });
        } else {
            tvPiggyBtn.setText("明日可领");
            tvPiggyBtn.setOnClickListener(v -> {
                AnalyticsManager.getInstance().trackEntryPoint("piggy_dialog", "click_close");
                dismiss();
            });
        }
        imgPiggyClose.setOnClickListener(v -> {
            AnalyticsManager.getInstance().trackEntryPoint("piggy_dialog", "close");
            dismiss();
        });
    }

    public final void claimPiggy() {
        // Without a live host there is nothing to show a video on, so the dialog just closes.
        if (activityRef == null || activityRef.get() == null) {
            dismiss();
            return;
        }

        Activity hostActivity = activityRef.get();
        // onNotReady only shows a toast and leaves the dialog open so the user can tap again.
        VideoTaskHelper.showVideoTask(hostActivity, new VideoTaskHelper.VideoTaskCallback() {
            @Override
            public void onNotReady() {
                ToastUtils.show("广告还未准备好, 请稍后再试");
            }

            @Override
            public void onResult(boolean isComplete, String showId) {
                // An unfinished video leaves the dialog open and sends no withdraw request.
                if (!isComplete) {
                    ToastUtils.show("视频未播完或未完成互动, 无法获得奖励");
                    return;
                }
                // The dialog closes before the request, so after a failure the user sees only a
                // toast and must reopen it to retry.
                dismiss();
                if (hostActivity instanceof BaseActivity) {
                    ((BaseActivity) hostActivity).showLoading("正在领取奖励");
                }
                // Both callbacks hide the loading dialog when the host is a BaseActivity, so it
                // does not stay up after either result.
                AssetWithdrawManager.withdrawPiggyBank(piggyBank.getPiggyBankId(), new AssetWithdrawManager.WithdrawCallback() {
                    @Override
                    public void onFailed(int code, String message) {
                        if(hostActivity instanceof BaseActivity) {
                            ((BaseActivity) hostActivity).dismissDialog();
                        }
                        ToastUtils.show("存钱罐领取失败, 请稍后再试");
                        AnalyticsManager.getInstance().trackEntryPoint("piggy_dialog", "fail" + code + ":"  + message);
                    }

                    @Override
                    public void onSuccess() {
                        if(hostActivity instanceof BaseActivity) {
                            ((BaseActivity) hostActivity).dismissDialog();
                        }
                        ToastUtils.show("存钱罐领取成功");
                        AnalyticsManager.getInstance().trackEntryPoint("piggy_dialog", "success");
                    }
                });
            }
        });
    }
}

/*
 * Shows a full-screen lucky wheel that the user spins by watching a rewarded video, then pays out
 * either a turntable reward or a fixed withdraw offer. display stores the host activity, shows the
 * dialog, wires the close button, GO button and wheel callbacks, and loads a feed ad into the
 * bottom container. A GO tap goes through tryShowRewardAd and showRewardAd, and closing the video
 * calls startSpin. When the wheel reports its end, either claimReward or showWithdrawDialog runs.
 * The isSpinning flag, shared by these steps, blocks a second video while a spin or claim is in
 * progress.
 */
package com.melrilin.punch.app.answer;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.BaseActivity;
import com.melrilin.punch.app.dialog.WithDrawDialog;
import com.melrilin.punch.app.turntable.DailyTurntableWheelSurfView;
import com.prirato.strategy.base.adconfig.AdConfigurator;
import com.prirato.strategy.base.scene.AdScene;
import com.prirato.strategy.base.ads.AdLoader;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.ads.FullScreenAds;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.util.ThreadUtils;
import com.prirato.strategy.base.util.ToastUtils;
import com.prirato.strategy.base.wheel.RotateListener;

public class CustomsTurntableDialog extends Dialog {

    /**
     * Host activity, set by display; startSpin, the ad calls and the follow-up dialogs all use it,
     * so display must run before any of them.
     */
    public Activity activity;
    /**
     * Optional host callback; each call site checks it for null first.
     */
    public OnRewardListener listener;
    /**
     * Set by startSpin and cleared only by the claimReward callbacks; while it is true,
     * tryShowRewardAd does nothing.
     */
    public boolean isSpinning = false;

    @BindView(R.id.img_head)
    public ImageView imgHead;
    @BindView(R.id.cl_head)
    public ConstraintLayout clHead;
    @BindView(R.id.luckyBgIv)
    public ImageView luckyBgIv;
    @BindView(R.id.dailyTurntableWheel)
    public DailyTurntableWheelSurfView dailyTurntableWheel;
    @BindView(R.id.cl_content)
    public ConstraintLayout clContent;
    @BindView(R.id.go_iv)
    public ImageView goIv;
    @BindView(R.id.imgPiggyClose)
    public ImageView imgPiggyClose;
    @BindView(R.id.bottom_ad_container)
    public ViewGroup bottomAdContainer;

    public CustomsTurntableDialog(@NonNull Context context) {
        this(context, R.style.customDialog);
    }

    public CustomsTurntableDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_customs_turntable, null);
        setContentView(v);
        // ButterKnife.bind fills the @BindView fields through CustomsTurntableDialog_ViewBinding;
        // every view access below depends on it.
        ButterKnife.bind(this, v);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        // With both cancel paths off, the back key and outside taps cannot close the dialog, so it
        // closes only through the close button or the payout paths.
        setCancelable(false);
        // Logged when the dialog is built, not when display shows it, so a dialog that display
        // rejects still counts as shown.
        AnalyticsManager.getInstance().trackEntryPoint("answer_turntable_dialog", "show");
    }

    public final void startSpin() {
        // Needs the activity set by display; the linear interpolator keeps the GO button turning
        // at a constant speed.
        Animation rotate = AnimationUtils.loadAnimation(activity, R.anim.anim_rotate);
        rotate.setInterpolator(new LinearInterpolator());
        goIv.startAnimation(rotate);

        // Slot 3 is the withdraw slot; it is only reachable once the lucky amount reaches 3000
        boolean canClaim = false;
        // The landing slot does not depend on the user: an even millisecond clock gives slot 1 and
        // an odd one gives slot 4, e.g. 1001 gives 4.
        int position = System.currentTimeMillis() % 2 == 0 ? 1 : 4;
        if (AssetWithdrawManager.getLuckyAmount() >= 3000) {
            canClaim = true;
        }
        if (canClaim) {
            position = 3;
        }

        // The wheel's end callback decides the payout, so isSpinning is raised here to block new
        // videos until a claim finishes.
        dailyTurntableWheel.startRotate(position);
        isSpinning = true;
    }

    public final void bindListeners() {
        // Closing reports onClose before dismissing, so the host is told even though no result is
        // delivered.
        imgPiggyClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
            dismiss();
        });
        goIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryShowRewardAd();
                // Tracked after the attempt, so the click counts even when no ad was ready and
                // nothing spun.
                AnalyticsManager.getInstance().trackEntryPoint("answer_turntable_dialog", "click_go");
            }
        });
        dailyTurntableWheel.setDailyTurntableRotateListener(new RotateListener() {
            @Override
            public void onRotating(ValueAnimator animation) {

            }

            @Override
            public void onRotateEnd(int awardAmount, String sourceID) {
                // The 300 delay gives a short pause after the wheel stops before the next dialog
                // takes over.
                ThreadUtils.postDelayed(() -> {
                    // A reported award of 3 takes the withdraw path; any other value goes to
                    // claimReward.
                    if (awardAmount == 3) {
                        showWithdrawDialog();
                        AnalyticsManager.getInstance().trackEntryPoint("answer_turntable_dialog", "POS_03_WITHDRAW");
                    } else {
                        claimReward();
                    }
                }, 300);
            }

            @Override
            public void onRotateBefore(ImageView awardIv) {
                // If the wheel asks before rotating while a spin is already running, isSpinning
                // makes this a no-op, so no second video is shown.
                tryShowRewardAd();
            }
        });
    }

    /**
     * Gate shared by the GO button and the wheel's pre-rotate hook; showRewardAd runs only when no
     * spin or claim is pending.
     */
    public final void tryShowRewardAd() {
        if (isSpinning) {
            return;
        }
        showRewardAd();
    }

    /**
     * A loading dialog appears only when the host is a BaseActivity. Both callbacks hide it and
     * clear isSpinning, so after a failed claim the user can spin again. On success this dialog
     * closes first, and listener.onResult(1) fires only once the result dialog is dismissed.
     */
    public final void claimReward() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading("正在获取奖励...");
        }
        // The loading dialog stays up until one of the two callbacks below runs.
        AssetWithdrawManager.claimTask("AnswerWheel", new AssetWithdrawManager.RewardCallback() {
            @Override
            public void onRewardSuccess(int awardAmount) {
                AnalyticsManager.getInstance().trackEntryPoint("answer_turntable_dialog", "success" + awardAmount);
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissDialog();
                }
                isSpinning = false;
                dismiss();
                showResult(awardAmount, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onResult(1);
                        }
                    }
                });
            }
            @Override
            public void onRewardFailed(int code, String message) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissDialog();
                }
                isSpinning = false;
                ToastUtils.show("领取奖励失败, 请稍等再试");
                AnalyticsManager.getInstance().trackEntryPoint("answer_turntable_dialog", "fail" + code + message);
            }
        });
    }

    /**
     * Shows the rewarded video from the configured unit; if it is not loaded yet, a load starts
     * and the user is told to try again, so a first tap may only start loading.
     */
    public final void showRewardAd() {
        String adUnitId = AdConfigurator.INSTANCE.getRewardVideoAdUnit();
        if (!FullScreenAds.isAdReady(adUnitId)) {
            FullScreenAds.loadAd(activity, adUnitId, null);
            ToastUtils.show("广告正在加载中, 请稍等再试");
            return;
        }
        FullScreenAds.showAd(activity, adUnitId, AdScene.UNKNOWN, new FullScreenAds.ShowCallback() {
            @Override
            public void onClosed(boolean isRewarded, String showId) {
                super.onClosed(isRewarded, showId);
                // The spin starts on every close, rewarded or not; only a rewarded view with a
                // non-empty showId also claims the video reward.
                startSpin();
                if (isRewarded && !TextUtils.isEmpty(showId)) {
                    AssetWithdrawManager.claimVideoReward(showId);
                }
            }
        });
    }

    /**
     * Offers the 3000 withdraw under the "LuckWithdraw03" key; a true result reports onResult(2)
     * and any other result reports onClose.
     */
    public final void showWithdrawDialog() {
        WithDrawDialog withDrawDialog = new WithDrawDialog(activity);
        withDrawDialog.setWithdrawInfo("LuckWithdraw03", 3000);
        withDrawDialog.showFor(activity);
        withDrawDialog.setListener((result -> {
            if (result) {
                if (listener != null) {
                    listener.onResult(2);
                }
            } else {
                if (listener != null) {
                    listener.onClose();
                }
            }
        }));
        // This dialog closes right after the withdraw dialog opens; the listener set above still
        // answers through the stored listener afterwards.
        dismiss();
    }

    public void setListener(OnRewardListener listener){
        this.listener = listener;
    }

    /**
     * Does nothing when the activity is null or finishing, so a late call from a closing screen
     * shows nothing.
     */
    public void display(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Stored before show so the listeners and the delayed feed ad below can use it.
        this.activity = activity;
        show();
        bindListeners();

        // The feed ad loads 200 after showing, into bottomAdContainer, using the stored activity.
        ThreadUtils.postDelayed(() -> {
            String adUnitId = AdConfigurator.INSTANCE.getFeedAdUnit();
            AdLoader.loadFeedAd(this.activity, bottomAdContainer, adUnitId);

        }, 200);
    }

    /**
     * The result dialog gets the caller's dismiss listener, which claimReward uses to hold back
     * onResult(1) until the user closes it.
     */
    public final void showResult(int amount, DialogInterface.OnDismissListener onDismissListener) {
        TurntableResultDialog dialog = new TurntableResultDialog(activity);
        dialog.setAwardAmount(amount);
        dialog.setOnDismissListener(onDismissListener);
        dialog.showForActivity(activity);
    }
    
    /**
     * Host callback: onClose for exits without payout, onResult(1) after a turntable reward,
     * onResult(2) after a successful withdraw.
     */
    public interface OnRewardListener {
        void onClose();
        void onResult(int result);
    }
}

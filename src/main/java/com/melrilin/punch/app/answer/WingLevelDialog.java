/*
 * Full-screen, non-cancelable dialog that shows a level, a yuanbao count and a countdown that
 * locks the award-video button, and triggers ads. Callers construct it, chain setLevelAndYuanbao,
 * set a listener, then call showForActivity. That call shows the dialog, fills and wires the views
 * in setupViews, and schedules a feed ad and a full-screen ad. The close image reports onPrimary
 * and dismisses; the award button reports onView and leaves dismissal to the listener.
 */
package com.melrilin.punch.app.answer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.adconfig.AdConfigurator;
import com.prirato.strategy.base.scene.AdScene;
import com.prirato.strategy.base.ads.AdLoader;
import com.prirato.strategy.base.ads.FullScreenAds;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.idiom.ViewActionListener;
import com.prirato.strategy.base.util.ThreadUtils;

public class WingLevelDialog extends Dialog {
    @BindView(R.id.bottom_ad_container)
    public ViewGroup bottomAdContainer;
    @BindView(R.id.cl_content)
    public ConstraintLayout clContent;
    @BindView(R.id.cl_head)
    public ConstraintLayout clHead;
    /**
     * Lock time of the award button in ms, ticking every 1000 ms; zero or less skips the countdown
     * and leaves the button clickable at once.
     */
    public long countDownMillis = 3000L;
    @BindView(R.id.img_head_title)
    public ImageView imgHeadTitle;
    @BindView(R.id.imgPiggyClose)
    public ImageView imgPiggyClose;
    @BindView(R.id.linear_award_num)
    public LinearLayout linearAwardNum;
    @BindView(R.id.linear_award_video)
    public LinearLayout linearAwardVideo;
    @BindView(R.id.linear_head)
    public LinearLayout linearHead;
    /**
     * Receives both button actions; while null, close only dismisses and the award tap does
     * nothing.
     */
    public ViewActionListener listener;
    public int level = 0;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_level_reward_desc)
    public TextView tvLevelRewardDesc;
    @BindView(R.id.tv_time_down)
    public TextView tvTimeDown;
    @BindView(R.id.tv_yuanbao_num)
    public TextView tvYuanbaoNum;
    public int yuanbao = 0;

    public WingLevelDialog(@NonNull Context context) {
        this(context, R.style.ClearDialog);
    }

    public void setListener(ViewActionListener listener) {
        this.listener = listener;
    }

    public WingLevelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wing_level, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // Logged when the dialog is constructed, not when showForActivity shows it, so a dialog
        // built for a finishing activity still counts.
        AnalyticsManager.getInstance().trackEntryPoint("wing_level_dialog", "show");
    }

    public void showForActivity(final Activity activity) {
        if (activity != null) {
            if (!activity.isFinishing()) {
                // setupViews reads level and yuanbao after show(), so setLevelAndYuanbao must be
                // called before this.
                this.show();
                this.setupViews();
                if (activity != null) {
                    String placement = AdConfigurator.INSTANCE.getFullScreenPlacementId();
                    // loadAd is called only when no ad is ready; the full-screen ad is shown 750
                    // ms later only if ready by then, and the feed ad is loaded at 200 ms.
                    if (!FullScreenAds.isAdReady(placement)) {
                        FullScreenAds.loadAd(activity, placement, null);
                    }

                    ThreadUtils.postDelayed(() -> {
                        if (FullScreenAds.isAdReady(placement)) {
                            FullScreenAds.showAd(activity, placement, AdScene.UNKNOWN, null);
                        }

                    }, 750L);
                    ThreadUtils.postDelayed(() -> {
                        String feedPlacement = AdConfigurator.INSTANCE.getFeedPlacementId();
                        AdLoader.loadFeedAd(activity, this.bottomAdContainer, feedPlacement);
                    }, 200L);
                }

            }
        }
    }

    public WingLevelDialog setLevelAndYuanbao(int level, int yuanbao) {
        this.level = level;
        this.yuanbao = yuanbao;
        return this;
    }

    public final void setupViews() {
        // Example: level 5 and yuanbao 120 give "LV5" and "120".
        this.tvLevel.setText("LV" + this.level);
        this.tvYuanbaoNum.setText(this.yuanbao + "");
        if (this.countDownMillis > 0L) {
            this.tvTimeDown.setVisibility(View.VISIBLE);
            // Locked before the timer starts, so the button cannot be tapped before the first
            // tick; onFinish unlocks it.
            this.linearAwardVideo.setClickable(false);
            (new CountDownTimer(this.countDownMillis, 1000L) {
                @Override
                public void onFinish() {
                    // The try covers only the visibility change, so the button is still unlocked
                    // if that throws.
                    try {
                        WingLevelDialog.this.tvTimeDown.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    WingLevelDialog.this.linearAwardVideo.setClickable(true);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    if (WingLevelDialog.this.isShowing()) {
                        // Integer division truncates, so 2999 ms left shows "(2)"; while the
                        // dialog is hidden the text is not updated, but the timer keeps running.
                        String text = "(" + millisUntilFinished / 1000L + ")";
                        WingLevelDialog.this.tvTimeDown.setText(text);
                    }

                }
            }).start();
        } else {
            this.tvTimeDown.setVisibility(View.GONE);
            this.linearAwardVideo.setClickable(true);
        }

        // The listener runs first, then the close is logged and the dialog dismissed, so onPrimary
        // sees it still showing.
        this.imgPiggyClose.setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onPrimary();
            }

            AnalyticsManager.getInstance().trackEntryPoint("wing_level_dialog", "close");
            this.dismiss();
        });
        // Does not dismiss; the listener alone decides what an award tap does.
        this.linearAwardVideo.setOnClickListener(view -> {
            if (this.listener != null) {
                this.listener.onView(view);
            }

        });
        // Setting the listener makes the view clickable; while the countdown runs it stays not.
        this.linearAwardVideo.setClickable(this.countDownMillis <= 0L);
    }
}

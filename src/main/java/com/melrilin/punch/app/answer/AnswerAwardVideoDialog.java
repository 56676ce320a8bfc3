/*
 * Shows a full-screen dialog that cannot be cancelled, with the coin and cash reward as fixed
 * text. When opened through showForActivity it then starts a full-screen ad and a bottom feed ad.
 * Callers set the amounts with setAwardAmounts before showing. In the constructor, ButterKnife
 * binds the views and routes two close views to onCloseClicked. If the weak reference holds no
 * live Activity, show displays the rewards but skips the ads.
 */
package com.melrilin.punch.app.answer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.scene.AdScene;
import com.prirato.strategy.base.adconfig.AdConfigurator;
import com.prirato.strategy.base.ads.AdLoader;
import com.prirato.strategy.base.ads.FullScreenAds;
import com.prirato.strategy.base.util.ThreadUtils;

import java.lang.ref.WeakReference;

public class AnswerAwardVideoDialog extends Dialog {

    @BindView(R.id.award_cash_iv)
    public ImageView awardCashIV;
    @BindView(R.id.award_cash_tv)
    public TextView awardCashTV;
    @BindView(R.id.award_coin_tv)
    public TextView awardCoinTV;
    @BindView(R.id.award_coin_iv)
    public ImageView awardCoinIV;
    @BindView(R.id.answer_award_dialog_bottom_ad_container)
    public ViewGroup bottomAdContainer;

    /**
     * Whole coins; zero hides the coin icon and text.
     */
    public int coinAmount;

    /**
     * Cash in ten-thousandths of a yuan; zero hides the cash icon and text.
     */
    public int cashAmount;

    public WeakReference<Activity> activityRef = null;

    public AnswerAwardVideoDialog(@NonNull Context context) {
        this(context, R.style.customDialog);
    }

    public void setAwardAmounts(int coinAmount, int cashAmount) {
        this.coinAmount = coinAmount;
        this.cashAmount = cashAmount;
    }

    /**
     * The binding class attaches this to both close views. It is the only exit, since cancelling
     * and outside touches are turned off.
     */
    @OnClick
    public void onCloseClicked(View v) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        if (coinAmount != 0) {
            // Set at once with no count-up; for example 120 becomes "+120".
            awardCoinTV.setText(String.format("+%d", coinAmount));
        } else {
            awardCoinIV.setVisibility(View.GONE);
            awardCoinTV.setVisibility(View.GONE);
        }
        // For example 12345 divides to 1.2345 and is printed with two decimals as "+1.23元".
        if (cashAmount != 0) {
            // cash is kept in ten-thousandths of a yuan
            awardCashTV.setText(String.format("+%.2f元", cashAmount / 10000f));
        } else {
            awardCashIV.setVisibility(View.GONE);
            awardCashTV.setVisibility(View.GONE);
        }
        // Without a live Activity the rewards stay on screen but no ads are loaded.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        Activity activity = activityRef.get();

        // Preload the full-screen ad and show it shortly after if it is ready; the bottom feed ad loads sooner.
        String fullAds = AdConfigurator.units.getFullScreenUnitId();
        // Starts a load only when no ad is ready for this unit, so a ready ad is reused.
        if (!FullScreenAds.isAdReady(fullAds)) {
            FullScreenAds.loadAd(activity, fullAds, null);
        }
        // After 750 the ad is shown only if it became ready in the meantime.
        ThreadUtils.postDelayed(() -> {
            if (FullScreenAds.isAdReady(fullAds)) {
                FullScreenAds.showAd(activity, fullAds, AdScene.UNKNOWN, null);
            }
        }, 750);

        // The feed ad goes into this dialog's bottom container, after a delay of 200.
        ThreadUtils.postDelayed(() -> {
            String feedAds = AdConfigurator.units.getFeedUnitId();
            AdLoader.loadFeedAd(activity, bottomAdContainer, feedAds);
        }, 200);

    }

    /**
     * Inflates and binds before any field is used; the transparent, MATCH_PARENT window lets the
     * layout fill the screen.
     */
    public AnswerAwardVideoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_answer_award_video, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * For a null or finishing Activity nothing is shown and activityRef is left unchanged.
     */
    public void showForActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        this.activityRef = new WeakReference<>(activity);
        show();
    }
}

/*
 * Shows a full-screen reward dialog that cannot be cancelled; it counts up the coins and cash just
 * earned and shows a correct-answer combo line. When opened through showForActivity it also starts
 * a full-screen ad and a bottom feed ad. Callers set the amounts with setAwardAmounts before
 * showing, because show reads them. The constructor binds the layout views through ButterKnife,
 * whose matching _ViewBinding class also routes two close views to onCloseClicked. The Activity is
 * held only weakly and is needed for the ads, so a plain show() displays the rewards without any
 * ads.
 */
package com.melrilin.punch.app.answer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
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
import com.melrilin.punch.app.view.AnimTextView;
import com.prirato.strategy.base.idiom.AnswerHelper;
import com.prirato.strategy.base.scene.AdScene;
import com.prirato.strategy.base.adconfig.AdConfigurator;
import com.prirato.strategy.base.ads.AdLoader;
import com.prirato.strategy.base.ads.FullScreenAds;
import com.prirato.strategy.base.util.ThreadUtils;

import java.lang.ref.WeakReference;

public class AnswerAwardDialog extends Dialog {
    @BindView(R.id.award_cash_iv)
    public ImageView awardCashIV;
    @BindView(R.id.award_cash_tv)
    public AnimTextView awardCashTV;
    @BindView(R.id.award_coin_tv)
    public AnimTextView awardCoinTV;
    @BindView(R.id.award_coin_iv)
    public ImageView awardCoinIV;
    @BindView(R.id.answer_combo_desc_tv)
    public TextView answerComboDescTV;
    @BindView(R.id.dialog_cash_out_play_iv)
    public ImageView playVideoIV;

    @BindView(R.id.answer_award_dialog_bottom_ad_container)
    public ViewGroup bottomAdContainer;

    /**
     * Whole coins; zero hides the coin icon and text in show.
     */
    public int coinAmount;

    /**
     * Cash in ten-thousandths of a yuan; zero hides the cash icon and text in show.
     */
    public int cashAmount;

    /**
     * Set only by showForActivity; show skips all ad work while this is null or its Activity has
     * been collected.
     */
    public WeakReference<Activity> activityRef = null;

    public AnswerAwardDialog(@NonNull Context context) {
        this(context, R.style.customDialog);
    }

    public void setAwardAmounts(int coinAmount, int cashAmount) {
        this.coinAmount = coinAmount;
        this.cashAmount = cashAmount;
    }

    /**
     * Has no ids of its own: the binding class attaches it to both close views. It is the only way
     * out, since back and outside touches are disabled in the constructor.
     */
    @OnClick
    public void onCloseClicked(View v) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Counts from 0 to the amount with a duration argument of 750, so 30 ends as "+30";
        // negative values are nonzero and are shown too.
        if (coinAmount != 0) {
            awardCoinTV.animateInt("+%d", 0, coinAmount, 750);
        } else {
            awardCoinIV.setVisibility(View.GONE);
            awardCoinTV.setVisibility(View.GONE);
        }
        // A nonzero value such as 3500 is divided below to 0.35 and ends as "+0.35元".
        if (cashAmount != 0) {
            // cash is kept in ten-thousandths of a yuan
            awardCashTV.animateFloat("+%.2f元", 0, cashAmount / 10000f, 750);
        } else {
            awardCashIV.setVisibility(View.GONE);
            awardCashTV.setVisibility(View.GONE);
        }
        int rightCombo = AnswerHelper.getRightCombo();
        // INVISIBLE rather than GONE keeps the line's space in the layout when there is no combo.
        if (rightCombo <= 0) {
            answerComboDescTV.setVisibility(View.INVISIBLE);
        } else {
            String content = getContext().getString(R.string.answer_right_combo, rightCombo);
            // The resource string is formatted with the combo count and then parsed as HTML, so
            // markup in the resource styles the number.
            answerComboDescTV.setText(Html.fromHtml(content));
        }
        // Without a live Activity the rewards stay on screen but no ads are loaded.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        Activity activity = activityRef.get();

        // Preload the full-screen ad and show it shortly after if it is ready; the bottom feed ad loads sooner.
        String fullAds = AdConfigurator.units.getFullScreenUnitId();
        // Starts a load only when no ad is ready for this unit, so an already cached ad is reused.
        if (!FullScreenAds.isAdReady(fullAds)) {
            FullScreenAds.loadAd(activity, fullAds, null);
        }
        // After 750 the ad is shown only if it has become ready by then; otherwise this showing
        // gets no full-screen ad.
        ThreadUtils.postDelayed(() -> {
            if (FullScreenAds.isAdReady(fullAds)) {
                FullScreenAds.showAd(activity, fullAds, AdScene.UNKNOWN, null);
            }
        }, 750);

        // The feed ad is placed into bottomAdContainer, a view inside this dialog.
        ThreadUtils.postDelayed(() -> {
            String feedAds = AdConfigurator.units.getFeedUnitId();
            AdLoader.loadFeedAd(activity, bottomAdContainer, feedAds);
        }, 200);

    }

    /**
     * Inflates and binds the layout, which must happen before any method touches the bound fields.
     * The transparent background and MATCH_PARENT window let the layout draw across the whole
     * screen.
     */
    public AnswerAwardDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_answer_award, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // With both off, only the bound close views can dismiss the dialog.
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

    /**
     * Replaces any earlier listener on the play view; usable any time after construction, since
     * the view is bound there.
     */
    public void setPlayVideoListener(View.OnClickListener listener) {
        playVideoIV.setOnClickListener(listener);
    }
}

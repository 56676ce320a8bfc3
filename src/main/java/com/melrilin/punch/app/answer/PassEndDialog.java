/*
 * Shows an end-of-round message that counts the correct answers left until a withdraw, with
 * buttons to go on or to watch a video. display stores the activity and calls show, whose override
 * starts an interstitial and a feed ad. setupButtons then fills in the text and wires both buttons
 * to the listener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.adconfig.AdConfigurator;
import com.prirato.strategy.base.scene.AdScene;
import com.prirato.strategy.base.ads.AdLoader;
import com.prirato.strategy.base.ads.FullScreenAds;
import com.prirato.strategy.base.idiom.AnswerHelper;
import com.prirato.strategy.base.idiom.ViewActionListener;
import com.prirato.strategy.base.util.ThreadUtils;

public class PassEndDialog extends Dialog {

    /**
     * Set only in display; while it is null, the show override skips all ads.
     */
    public Activity activity;
    public ViewActionListener listener;

    @BindView(R.id.tvPassEndDesc)
    public TextView tvPassEndDesc;
    @BindView(R.id.linearWatchVideo)
    public LinearLayout linearWatchVideo;
    @BindView(R.id.tvNextAnswer)
    public TextView tvNextAnswer;
    @BindView(R.id.bottom_ad_container)
    public ViewGroup bottomAdContainer;

    public PassEndDialog(@NonNull Context context) {
        this(context, R.style.customDialog);
    }

    public PassEndDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_pass_end, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setListener(ViewActionListener listener){
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Calling show directly, without display, leaves activity null, so no ads load.
        if (activity != null) {
            String adUnitId = AdConfigurator.INSTANCE.getInterstitialAdUnit();
            // The load starts right away so the ad has time to become ready before the delayed
            // check below.
            if (!FullScreenAds.isAdReady(adUnitId)) {
                FullScreenAds.loadAd(activity, adUnitId, null);
            }
            // If the interstitial is still not ready after 750, nothing is shown and there is no
            // retry.
            ThreadUtils.postDelayed(() -> {
                if (FullScreenAds.isAdReady(adUnitId)) {
                    FullScreenAds.showAd(activity, adUnitId, AdScene.UNKNOWN, null);
                }
            }, 750);

            // The feed ad fills bottomAdContainer 200 after showing, before the interstitial
            // check.
            ThreadUtils.postDelayed(() -> {
                String feedAdUnitId = AdConfigurator.INSTANCE.getFeedAdUnit();
                AdLoader.loadFeedAd(activity, bottomAdContainer, feedAdUnitId);

            }, 200);
        }
    }

    public void display(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // Stored before show because the show override reads it.
        this.activity = activity;
        show();
        setupButtons();
    }

    public final void setupButtons() {
        // Counts the answers left in the current block of 20: 47 answers give 47 % 20 = 7, so 13;
        // an exact multiple such as 40 gives 20, never 0.
        int count = 20 - (AnswerHelper.getAnswerCount() % 20);
        tvPassEndDesc.setText(String.format("继续答对%d道题，可以提现哦", count));
        tvNextAnswer.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrimary();
            }
            dismiss();
        });
        // Unlike the next button, watching a video keeps the dialog open; the listener decides
        // what follows.
        linearWatchVideo.setOnClickListener(v -> {
            if (listener != null) {
                listener.onView(v);
            }
        });
    }
}

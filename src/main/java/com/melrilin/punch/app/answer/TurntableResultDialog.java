/*
 * Full-screen dialog that shows an amount in yuan and triggers ads while it is open. The
 * constructor inflates the layout and binds its views. Callers set the amount with setAwardAmount
 * and then call showForActivity, which shows the dialog, fills the text, attaches close listeners
 * in setupViews, and schedules a feed ad and a full-screen ad. Back presses and outside taps do
 * not cancel it, so only the two click targets close it.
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
import com.prirato.strategy.base.util.ThreadUtils;

public class TurntableResultDialog extends Dialog {
    @BindView(R.id.bottom_ad_container)
    public ViewGroup bottomAdContainer;
    @BindView(R.id.imgPiggyClose)
    public ImageView imgPiggyClose;
    @BindView(R.id.linear_award_video)
    public LinearLayout linearAwardVideo;
    @BindView(R.id.tv_hongbao_num)
    public TextView tvHongbaoNum;
    /**
     * Amount in ten-thousandths of a yuan, as setupViews divides by 10000; left at 0 it shows
     * "0.00元".
     */
    public int awardAmount = 0;

    public TurntableResultDialog(@NonNull Context context) {
        this(context, R.style.ClearDialog);
    }

    public void showForActivity(Activity activity) {
        // A null or finishing activity makes the call do nothing, so no window is shown over an
        // activity that is going away.
        if (activity != null) {
            if (!activity.isFinishing()) {
                this.show();
                // setupViews reads awardAmount only here, after show(); setAwardAmount must come
                // first, and a later call does not update the text.
                this.setupViews();
                String placement = AdConfigurator.INSTANCE.getFullScreenPlacementId();
                // loadAd is called only when isAdReady is false; the task posted below shows the
                // ad only if it is ready 750 ms later, otherwise nothing is shown.
                if (!FullScreenAds.isAdReady(placement)) {
                    FullScreenAds.loadAd(activity, placement, null);
                }

                ThreadUtils.postDelayed(() -> {
                    if (FullScreenAds.isAdReady(placement)) {
                        FullScreenAds.showAd(activity, placement, AdScene.UNKNOWN, null);
                    }

                }, 750L);
                // At 200 ms this runs before the 750 ms full-screen check, loading the feed ad
                // into bottomAdContainer.
                ThreadUtils.postDelayed(() -> {
                    String feedPlacement = AdConfigurator.INSTANCE.getFeedPlacementId();
                    AdLoader.loadFeedAd(activity, this.bottomAdContainer, feedPlacement);
                }, 200L);
            }
        }
    }

    public TurntableResultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_turntable_result, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);
        // A transparent background and MATCH_PARENT width and height let the layout fill the
        // whole screen.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    public void setAwardAmount(int awardAmount) {
        this.awardAmount = awardAmount;
    }

    public final void setupViews() {
        this.imgPiggyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TurntableResultDialog.this.dismiss();
            }
        });
        this.linearAwardVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TurntableResultDialog.this.dismiss();
            }
        });
        // Example: awardAmount 25000 gives 2.5f and "2.50元"; String.format uses the default
        // locale.
        this.tvHongbaoNum.setText(String.format("%.2f元", this.awardAmount / 10000.0F));
    }
}

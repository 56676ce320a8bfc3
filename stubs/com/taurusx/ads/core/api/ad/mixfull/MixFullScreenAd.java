// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: a full-screen video
// ad. loadAd reports loaded (or fails while the stand-in has no fill); show plays it: shown, then,
// unless a test sets TaurusXAdLoader.skipVideo, rewarded and completed, then closed.
package com.taurusx.ads.core.api.ad.mixfull;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taurusx.ads.core.api.SimpleLineItem;
import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.RewardedVideoAdListener;
import com.taurusx.ads.core.api.model.AdType;

public class MixFullScreenAd {
    private final String unitId;
    private RewardedVideoAdListener listener;
    private SimpleLineItem ready;
    /** The scene of the last show. */
    public String lastScene;

    public MixFullScreenAd(Context context, String unitId) {
        this.unitId = unitId;
    }

    public RewardedVideoAdListener getADListener() {
        return listener;
    }

    public void setADListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready != null;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TaurusXAdLoader.noFill) {
                if (listener != null) listener.onAdFailedToLoad(new AdError(3, "no fill"));
                return;
            }
            ready = new SimpleLineItem(unitId, AdType.RewardedVideo);
            if (listener != null) listener.onAdLoaded(ready);
        });
    }

    public void show(Activity activity, String scene, NativeAdLayout layout) {
        final SimpleLineItem item = ready;
        ready = null;
        lastScene = scene;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onAdShown(item);
            if (!TaurusXAdLoader.skipVideo) {
                listener.onRewarded(item, new RewardedVideoAd.RewardItem("reward", 1));
                listener.onVideoCompleted(item);
            }
            listener.onAdClosed(item);
        });
    }
}

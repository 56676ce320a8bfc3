// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: a splash ad. loadAd shows a placeholder in the container at once (unless the
// stand-in has no fill), reports loaded and shown, and closes itself after SHOW_MILLIS.
package com.taurusx.ads.core.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.taurusx.ads.core.api.AdView;
import com.taurusx.ads.core.api.SimpleLineItem;
import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.AdListener;
import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.model.ILineItem;

public class SplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private ViewGroup container;
    private AdListener listener;
    private ILineItem readyLineItem;

    public SplashAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return readyLineItem != null;
    }

    public ILineItem getReadyLineItem() {
        return readyLineItem;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TaurusXAdLoader.noFill) {
                if (listener != null) listener.onAdFailedToLoad(new AdError(3, "no fill"));
                return;
            }
            readyLineItem = new SimpleLineItem("splash", AdType.Splash);
            if (listener != null) listener.onAdLoaded();
            final View view = AdView.create(context, adUnitId);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) listener.onAdShown();
            handler.postDelayed(() -> {
                container.removeView(view);
                if (listener != null) listener.onAdClosed();
            }, SHOW_MILLIS);
        });
    }
}

// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: a feed-list ad unit: load fills it with one feed and calls its listener.
package com.taurusx.ads.core.api.ad.feedlist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taurusx.ads.core.api.SimpleLineItem;
import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.taurusx.ads.core.api.ad.config.AdSize;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.listener.newapi.FeedAdListener;
import com.taurusx.ads.core.api.model.AdType;

import java.util.ArrayList;
import java.util.List;

public class FeedList {
    private final Context context;
    private final String unitId;
    private FeedAdListener listener;
    public AdSize expressAdSize;
    public final List<Feed> feeds = new ArrayList<>();

    public FeedList(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setADListener(FeedAdListener listener) {
        this.listener = listener;
    }

    public void setExpressAdSize(AdSize adSize) {
        this.expressAdSize = adSize;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TaurusXAdLoader.noFill) {
                if (listener != null) listener.onAdFailedToLoad(new AdError(3, "no fill"));
                return;
            }
            feeds.clear();
            feeds.add(new Feed(context, unitId));
            if (listener != null) listener.onAdLoaded(new SimpleLineItem(unitId, AdType.FeedList));
        });
    }
}

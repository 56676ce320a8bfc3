/*
 * Subclasses implement one getter per ad format, each receiving a Context and the TrackerInfo.
 * Nothing in this class chooses which getter to call; that choice belongs to whoever uses the
 * adapter.
 */
package com.prirato.strategy.base.adapter;

import android.content.Context;

import com.prirato.strategy.base.model.AdInfo;
import com.taurusx.ads.core.api.tracker.TrackerInfo;

/**
 * Reads ads of one network out of a TrackerInfo's network ad, one getter per ad format.
 */
public abstract class AbstractAdapter {

    /**
     * Set once by the constructor for subclasses; it can differ from the Context passed to each
     * getter.
     */
    protected Context context;

    public AbstractAdapter(Context context) {
        this.context = context;
    }

    public abstract AdInfo getNativeAd(Context context, TrackerInfo tracker_info);

    public abstract AdInfo getInterstitialAd(Context context, TrackerInfo tracker_info);

    public abstract AdInfo getRewardVideoAd(Context context, TrackerInfo tracker_info);

    public abstract AdInfo getSplashAd(Context context, TrackerInfo tracker_info);

    public abstract AdInfo getBannerAd(Context context, TrackerInfo tracker_info);

    public abstract AdInfo getVideoAd(Context context, TrackerInfo tracker_info);
}

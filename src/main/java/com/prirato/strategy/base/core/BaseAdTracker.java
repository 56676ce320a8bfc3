/*
 * Subclasses supply six format parsers, and parseAd is the entry point that runs them in a fixed
 * order against the context given at construction. Callers never pass a context to parseAd itself.
 */
package com.prirato.strategy.base.core;

import android.content.Context;

import com.prirato.strategy.base.model.AdInfo;
import com.taurusx.ads.core.api.tracker.TrackerInfo;

/**
 * Reads one ad out of a TrackerInfo's network ad, with one parser per ad format. Each parser
 * returns null for a network ad of another format.
 */
public abstract class BaseAdTracker {

    /**
     * parseAd hands this context to every parser, so callers do not supply one.
     */
    protected Context context;

    public BaseAdTracker(Context context) {
        this.context = context;
    }

    /**
     * Tries each format in turn; the first parser that reads the ad gives the result, null when
     * none does.
     */
    public AdInfo parseAd(TrackerInfo trackerInfo) {
        // The order decides ties: reward video is tried first and mix view last. A network ad that
        // both parseRewardVideoAd and parseNativeAd accept comes back as the reward-video result.
        AdInfo adInfo = parseRewardVideoAd(context, trackerInfo);
        if (adInfo == null) {
            adInfo = parseSplashAd(context, trackerInfo);
        }
        if (adInfo == null) {
            adInfo = parseBannerAd(context, trackerInfo);
        }
        if (adInfo == null) {
            adInfo = parseNativeAd(context, trackerInfo);
        }
        if (adInfo == null) {
            adInfo = parseInterstitialAd(context, trackerInfo);
        }
        if (adInfo == null) {
            adInfo = parseMixViewAd(context, trackerInfo);
        }
        // Null only when all six parsers return null.
        return adInfo;
    }

    public abstract AdInfo parseRewardVideoAd(Context context, TrackerInfo trackerInfo);

    public abstract AdInfo parseSplashAd(Context context, TrackerInfo trackerInfo);

    public abstract AdInfo parseBannerAd(Context context, TrackerInfo trackerInfo);

    public abstract AdInfo parseNativeAd(Context context, TrackerInfo trackerInfo);

    public abstract AdInfo parseInterstitialAd(Context context, TrackerInfo trackerInfo);

    public abstract AdInfo parseMixViewAd(Context context, TrackerInfo trackerInfo);
}

/*
 * Hands out four fixed unit names, with several getters aliasing each one, so every alias of a
 * format yields the same string. Nothing is read from configuration, and the values never change.
 */
package com.prirato.strategy.base.adconfig;

/**
 * The app's ad unit ids. INSTANCE, instance and units are one object.
 */
public class AdConfigurator {
    public static final String FEED_UNIT = "feed_unit";
    public static final String INTERSTITIAL_UNIT = "interstitial_unit";
    public static final String FULL_SCREEN_UNIT = "full_screen_unit";
    public static final String REWARD_VIDEO_UNIT = "reward_video_unit";

    /**
     * Created when the class loads. The three fields are one reference, so == holds between them.
     */
    public static final AdConfigurator INSTANCE = new AdConfigurator();
    public static final AdConfigurator instance = INSTANCE;
    public static final AdConfigurator units = INSTANCE;

    public String getFeedAdUnit() {
        return FEED_UNIT;
    }

    /**
     * Returns the same string as getFeedAdUnit and getFeedUnitId.
     */
    public String getFeedPlacementId() {
        return FEED_UNIT;
    }

    public String getFeedUnitId() {
        return FEED_UNIT;
    }

    public String getInterstitialAdId() {
        return INTERSTITIAL_UNIT;
    }

    public String getInterstitialAdUnit() {
        return INTERSTITIAL_UNIT;
    }

    public String getFullScreenPlacementId() {
        return FULL_SCREEN_UNIT;
    }

    public String getFullScreenUnitId() {
        return FULL_SCREEN_UNIT;
    }

    public String getRewardVideoAdUnit() {
        return REWARD_VIDEO_UNIT;
    }

    /**
     * Returns the reward-video unit, not a separate id.
     */
    public String getVideoSlotId() {
        return REWARD_VIDEO_UNIT;
    }
}

// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: the ad formats.
package com.taurusx.ads.core.api.model;

public enum AdType {
    Splash, Interstitial, FeedList, RewardedVideo;

    public int getType() {
        return ordinal() + 1;
    }

    public String getName() {
        return name();
    }
}

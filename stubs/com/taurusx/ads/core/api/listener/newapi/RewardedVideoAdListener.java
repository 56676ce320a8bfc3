// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: the callbacks of a
// full-screen (rewarded) ad; override what you need.
package com.taurusx.ads.core.api.listener.newapi;

import com.taurusx.ads.core.api.ad.RewardedVideoAd;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.ILineItem;

public class RewardedVideoAdListener {
    public void onAdLoaded(ILineItem lineItem) {
    }

    public void onAdFailedToLoad(AdError adError) {
    }

    public void onAdShown(ILineItem lineItem) {
    }

    public void onAdClicked(ILineItem lineItem) {
    }

    public void onAdClosed(ILineItem lineItem) {
    }

    public void onRewarded(ILineItem lineItem, RewardedVideoAd.RewardItem rewardItem) {
    }

    public void onVideoCompleted(ILineItem lineItem) {
    }
}

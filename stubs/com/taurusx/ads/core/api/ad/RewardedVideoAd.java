// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: the reward a video
// pays.
package com.taurusx.ads.core.api.ad;

public class RewardedVideoAd {
    public static class RewardItem {
        public final String type;
        public final int amount;

        public RewardItem(String type, int amount) {
            this.type = type;
            this.amount = amount;
        }
    }
}

// Stand-in for the Baidu ad SDK's com.baidu.mobads.sdk.api.RewardVideoAd, which no registry serves:
// a rewarded video ad; it holds just what the ad code reads by reflection, its title.
package com.baidu.mobads.sdk.api;

public class RewardVideoAd {
    private final String title;

    /**
     * Baidu's RewardVideoAd is built from a context, an ad place id and a listener, but this stub
     * takes only a title.
     */
    public RewardVideoAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd, which no registry
// serves: a rewarded video ad; it holds just what the ad code reads by reflection, its title.
package com.bytedance.sdk.openadsdk;

/**
 * The Pangle SDK declares TTRewardVideoAd as an interface, but this stub is a class built from a
 * title.
 */
public class TTRewardVideoAd {
    private final String title;

    public TTRewardVideoAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

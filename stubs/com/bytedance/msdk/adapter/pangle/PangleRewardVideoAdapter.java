// Stand-in for the Pangle mediation SDK's
// com.bytedance.msdk.adapter.pangle.PangleRewardVideoAdapter, which no registry serves: its
// PangleRewardVideo is the adapter's ad over a Pangle rewarded video; the ad code finds the
// network's ad in it by the field's type.
package com.bytedance.msdk.adapter.pangle;

public class PangleRewardVideoAdapter {
    public static class PangleRewardVideo extends com.bytedance.msdk.base.TTBaseAd {
        private final com.bytedance.sdk.openadsdk.TTRewardVideoAd ad;

        public PangleRewardVideo(com.bytedance.sdk.openadsdk.TTRewardVideoAd ad) {
            this.ad = ad;
        }
    }
}

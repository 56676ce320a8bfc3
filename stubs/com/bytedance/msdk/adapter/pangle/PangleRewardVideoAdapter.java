package com.bytedance.msdk.adapter.pangle;

public class PangleRewardVideoAdapter {
    public static class PangleRewardVideo extends com.bytedance.msdk.base.TTBaseAd {
        private com.bytedance.sdk.openadsdk.TTRewardVideoAd ad = new com.bytedance.sdk.openadsdk.TTRewardVideoAd();
    }
}

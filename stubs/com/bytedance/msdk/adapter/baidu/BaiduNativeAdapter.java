// Stand-in for the Pangle mediation SDK's com.bytedance.msdk.adapter.baidu.BaiduNativeAdapter,
// which no registry serves: its BaiduNativeAd is the adapter's ad over a Baidu native ad; the ad
// code finds the network's ad in it by the field's type.
package com.bytedance.msdk.adapter.baidu;

public class BaiduNativeAdapter {
    public static class BaiduNativeAd extends com.bytedance.msdk.base.TTBaseAd {
        private final com.baidu.mobads.sdk.api.NativeResponse ad;

        public BaiduNativeAd(com.baidu.mobads.sdk.api.NativeResponse ad) {
            this.ad = ad;
        }
    }
}

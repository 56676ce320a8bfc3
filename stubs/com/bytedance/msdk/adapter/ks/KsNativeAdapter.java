// Stand-in for the Pangle mediation SDK's com.bytedance.msdk.adapter.ks.KsNativeAdapter, which no
// registry serves: its TTKsNativeAd is the adapter's ad over a Kuaishou native ad; the ad code
// finds the network's ad in it by the field's type.
package com.bytedance.msdk.adapter.ks;

public class KsNativeAdapter {
    public static class TTKsNativeAd extends com.bytedance.msdk.base.TTBaseAd {
        private final com.kwad.sdk.api.KsNativeAd ad;

        public TTKsNativeAd(com.kwad.sdk.api.KsNativeAd ad) {
            this.ad = ad;
        }
    }
}

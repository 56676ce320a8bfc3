package com.bytedance.msdk.adapter.ks;

public class KsNativeAdapter {
    public static class TTKsNativeAd extends com.bytedance.msdk.base.TTBaseAd {
        private com.kwad.sdk.api.KsNativeAd ad = new com.kwad.sdk.api.KsNativeAd();
    }
}

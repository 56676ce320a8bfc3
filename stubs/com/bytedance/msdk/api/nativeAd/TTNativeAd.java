package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.base.TTBaseAd;

public class TTNativeAd {
    private final TTBaseAd ad;

    public TTNativeAd(TTBaseAd ad) {
        this.ad = ad;
    }
}

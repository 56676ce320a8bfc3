// Stand-in for the Pangle mediation SDK's com.bytedance.msdk.api.nativeAd.TTNativeAd, which no
// registry serves: a native ad as the app gets it; the ad code finds the adapter's ad in it by the
// field's type.
package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.base.TTBaseAd;

public class TTNativeAd {
    private final TTBaseAd ad;

    public TTNativeAd(TTBaseAd ad) {
        this.ad = ad;
    }
}

// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: which layout a native ad is rendered in.
package com.taurusx.ads.core.api.ad.nativead.layout;

public class NativeAdLayout {
    public final boolean full;

    private NativeAdLayout(boolean full) {
        this.full = full;
    }

    public static NativeAdLayout getSmallLayout() {
        return new NativeAdLayout(false);
    }

    public static NativeAdLayout getFullLayout() {
        return new NativeAdLayout(true);
    }

    public static NativeAdLayout getFullLayout5() {
        return new NativeAdLayout(true);
    }
}

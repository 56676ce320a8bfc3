// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: the size asked of an express ad, in dp.
package com.taurusx.ads.core.api.ad.config;

public class AdSize {
    public final int widthDp;
    public final int heightDp;

    public AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}

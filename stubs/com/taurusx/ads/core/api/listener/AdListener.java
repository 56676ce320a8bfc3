// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: the callbacks of a single ad.
package com.taurusx.ads.core.api.listener;

public interface AdListener {
    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdFailedToLoad(AdError adError);
}

// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: the callbacks of a feed ad list; override what you need.
package com.taurusx.ads.core.api.listener.newapi;

import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.model.ILineItem;

public class FeedAdListener {
    public void onAdLoaded(ILineItem lineItem) {
    }

    public void onAdFailedToLoad(AdError adError) {
    }
}

// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: what the SDK tells its trackers about one ad event.
package com.taurusx.ads.core.api.tracker;

import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

public class TrackerInfo {
    public String lineItemId;
    public AdType adType;
    public int networkId;
    public ILineItem lineItem;
    public AdContentInfo adContentInfo;

    public String getLineItemId() {
        return lineItemId;
    }

    public AdType getAdType() {
        return adType;
    }

    public int getNetworkId() {
        return networkId;
    }

    public ILineItem getLineItem() {
        return lineItem;
    }

    public AdContentInfo getAdContentInfo() {
        return adContentInfo;
    }
}

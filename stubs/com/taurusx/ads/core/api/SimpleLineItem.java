// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: the line item every stand-in ad is served from.
package com.taurusx.ads.core.api;

import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.model.Network;

public class SimpleLineItem implements ILineItem {
    private final String name;
    private final AdType adType;

    public SimpleLineItem(String name, AdType adType) {
        this.name = name;
        this.adType = adType;
    }

    public String getName() {
        return name;
    }

    public Network getNetwork() {
        return Network.TOUTIAO;
    }

    public AdType getAdType() {
        return adType;
    }

    public String getTId() {
        return name;
    }
}

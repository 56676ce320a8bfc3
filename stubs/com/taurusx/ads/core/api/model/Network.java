// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: the ad networks it
// mediates, each with its id.
package com.taurusx.ads.core.api.model;

public enum Network {
    TOUTIAO(1),
    GDT(2),
    KUAISHOU(3),
    BAIDU(4),
    MOBRAIN(5),
    YKY(6);

    private final int mNetworkId;

    Network(int networkId) {
        mNetworkId = networkId;
    }

    public int getNetworkId() {
        return mNetworkId;
    }
}

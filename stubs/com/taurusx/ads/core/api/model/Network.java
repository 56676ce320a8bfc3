// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: the ad networks.
package com.taurusx.ads.core.api.model;

public enum Network {
    TOUTIAO(1), GDT(2), BAIDU(3), KUAISHOU(4), MOBRAIN(5), YKY(6);

    private final int networkId;

    Network(int networkId) {
        this.networkId = networkId;
    }

    public int getNetworkId() {
        return networkId;
    }
}

// Stand-in for the strategy server's beans (com.prirato.strategy.normal.bean): what a mission paid
// and the assets after it.
package com.prirato.strategy.normal.bean;

import java.util.List;

public class NormalMissionResult {
    private final double deltaAmount;
    private final List<NormalAssetStock> assetList;

    public NormalMissionResult(double deltaAmount, List<NormalAssetStock> assetList) {
        this.deltaAmount = deltaAmount;
        this.assetList = assetList;
    }

    public double getDeltaAmount() {
        return deltaAmount;
    }

    public List<NormalAssetStock> getAssetList() {
        return assetList;
    }
}

// Stand-in for the strategy server's beans (com.prirato.strategy.normal.bean): the assets after a
// transform.
package com.prirato.strategy.normal.bean;

import java.util.List;

public class NormalTransformResult {
    private final List<NormalAssetStock> assetList;

    public NormalTransformResult(List<NormalAssetStock> assetList) {
        this.assetList = assetList;
    }

    public List<NormalAssetStock> getAssetList() {
        return assetList;
    }
}

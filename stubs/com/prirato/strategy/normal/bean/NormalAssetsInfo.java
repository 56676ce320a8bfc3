// Stand-in for the strategy server's beans (com.prirato.strategy.normal.bean): the user's assets.
package com.prirato.strategy.normal.bean;

import java.util.List;

public class NormalAssetsInfo {
    private final List<NormalAssetStock> assetStockList;

    public NormalAssetsInfo(List<NormalAssetStock> assetStockList) {
        this.assetStockList = assetStockList;
    }

    public List<NormalAssetStock> getAssetStockList() {
        return assetStockList;
    }
}

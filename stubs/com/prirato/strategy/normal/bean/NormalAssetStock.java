// Stand-in for the strategy server's beans (com.prirato.strategy.normal.bean): one asset's amount.
package com.prirato.strategy.normal.bean;

public class NormalAssetStock {
    private final String assetName;
    private final double assetAmount;

    public NormalAssetStock(String assetName, double assetAmount) {
        this.assetName = assetName;
        this.assetAmount = assetAmount;
    }

    public String getAssetName() {
        return assetName;
    }

    public double getAssetAmount() {
        return assetAmount;
    }

    @Override
    public String toString() {
        return assetName + "=" + assetAmount;
    }
}

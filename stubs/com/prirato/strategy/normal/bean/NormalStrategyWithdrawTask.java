// Stand-in for the strategy server's beans (com.prirato.strategy.normal.bean): one withdraw option:
// its id, the asset it is paid from, the amount paid out in yuan and how often a day it may be taken.
package com.prirato.strategy.normal.bean;

public class NormalStrategyWithdrawTask {
    private final String id;
    private final String assetName;
    private final double rewardAmount;
    private final int frequency;

    public NormalStrategyWithdrawTask(String id, String assetName, double rewardAmount, int frequency) {
        this.id = id;
        this.assetName = assetName;
        this.rewardAmount = rewardAmount;
        this.frequency = frequency;
    }

    public String getId() {
        return id;
    }

    public String getAssetName() {
        return assetName;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public int getFrequency() {
        return frequency;
    }
}

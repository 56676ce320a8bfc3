// Stand-in for the strategy server's beans (com.prirato.strategy.normal.bean): one withdraw option:
// its id, the asset it is paid from, the cost in that asset and the amount paid out in yuan.
package com.prirato.strategy.normal.bean;

public class NormalStrategyWithdrawTask {
    private final String taskId;
    private final String assetName;
    private final double cost;
    private final double amount;

    public NormalStrategyWithdrawTask(String taskId, String assetName, double cost, double amount) {
        this.taskId = taskId;
        this.assetName = assetName;
        this.cost = cost;
        this.amount = amount;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getAssetName() {
        return assetName;
    }

    public double getCost() {
        return cost;
    }

    public double getAmount() {
        return amount;
    }
}

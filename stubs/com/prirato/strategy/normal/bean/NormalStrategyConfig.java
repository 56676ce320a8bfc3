// Stand-in for the strategy server's beans (com.prirato.strategy.normal.bean): the strategy's
// configuration as the app sees it.
package com.prirato.strategy.normal.bean;

import java.util.List;

public class NormalStrategyConfig {
    private final List<NormalStrategyWithdrawTask> withdrawTaskList;

    public NormalStrategyConfig(List<NormalStrategyWithdrawTask> withdrawTaskList) {
        this.withdrawTaskList = withdrawTaskList;
    }

    public List<NormalStrategyWithdrawTask> getWithdrawTaskList() {
        return withdrawTaskList;
    }

    @Override
    public String toString() {
        return "NormalStrategyConfig{" + withdrawTaskList.size() + " withdraw tasks}";
    }
}

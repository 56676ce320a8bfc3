// Stand-in for the toolbox server's beans (com.prirato.toolbox.bean): a piggy bank, its prize and
// its times.
package com.prirato.toolbox.bean;

public class PiggyBank {
    private final int piggyBankId;
    private final int prizeAmount;
    private final long updateTimeMS;
    private final long lastWithdrawTimeMS;

    public PiggyBank(int piggyBankId, int prizeAmount, long updateTimeMS, long lastWithdrawTimeMS) {
        this.piggyBankId = piggyBankId;
        this.prizeAmount = prizeAmount;
        this.updateTimeMS = updateTimeMS;
        this.lastWithdrawTimeMS = lastWithdrawTimeMS;
    }

    public int getPiggyBankId() {
        return piggyBankId;
    }

    public int getPrizeAmount() {
        return prizeAmount;
    }

    public long getUpdateTimeMS() {
        return updateTimeMS;
    }

    public long getLastWithdrawTimeMS() {
        return lastWithdrawTimeMS;
    }

    @Override
    public String toString() {
        return "PiggyBank{" + piggyBankId + ", prize " + prizeAmount + "}";
    }
}

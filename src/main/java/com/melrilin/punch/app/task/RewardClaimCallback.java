package com.melrilin.punch.app.task;

import com.prirato.strategy.base.ads.y;
import com.prirato.strategy.base.analytics.f;
import com.prirato.strategy.base.v6.m;
import com.prirato.strategy.base.v6.v;

/**
 * Receives the result of the claim made after a completed ad. Both outcomes call d() on the
 * fragment first.
 */
public class RewardClaimCallback implements y.m {

    public final RewardAdCallback callback;

    public RewardClaimCallback(RewardAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(int count) {
        callback.fragment.d();
        callback.fragment.animateRewardFrom(callback.view);
        // Uses the position and list type captured when the row was clicked.
        callback.fragment.markTaskRewarded(callback.position, callback.tabType);
        v.a("奖励领取成功");

    }

    @Override
    public void a(int errorCode, String message) {
        callback.fragment.d();
        v.a("奖励溜走啦～");
        m.d("onRewardFailed: " + errorCode +" "+message);
        if (errorCode == 5405) {
            //已达日上限
            f.b().a("over_daily_limit");
        }
        // Sent on every failure, including 5405.
        f.b().a("reward_failed", new String[]{"code", "" + errorCode});

    }
}

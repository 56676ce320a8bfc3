/*
 * Finishes the ad-reward flow using the fragment, view, list position and tab stored in the
 * RewardAdCallback it wraps. On success it plays the coin flight from the tapped view and records
 * the task as rewarded. On failure it only shows a toast, logs the code and message, and sends
 * analytics.
 */
package com.melrilin.punch.app.task;

import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.util.Logger;
import com.prirato.strategy.base.util.ToastUtils;

/**
 * Receives the result of the claim made after a completed ad. Both outcomes call hideLoading() on
 * the fragment first.
 */
public class RewardClaimCallback implements AssetWithdrawManager.RewardCallback {

    public final RewardAdCallback callback;

    public RewardClaimCallback(RewardAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRewardSuccess(int count) {
        callback.fragment.hideLoading();
        callback.fragment.animateRewardFrom(callback.view);
        callback.fragment.markTaskRewarded(callback.position, callback.tabType);
        ToastUtils.show("奖励领取成功");

    }

    @Override
    public void onRewardFailed(int errorCode, String message) {
        callback.fragment.hideLoading();
        ToastUtils.show("奖励溜走啦～");
        Logger.warn("onRewardFailed: " + errorCode +" "+message);
        if (errorCode == 5405) {
            //已达日上限
            AnalyticsManager.getInstance().trackEvent("over_daily_limit");
        }
        // Sent on every failure, so a code of 5405 produces both this event and over_daily_limit.
        AnalyticsManager.getInstance().trackEventPairs("reward_failed", new String[]{"code", "" + errorCode});

    }
}

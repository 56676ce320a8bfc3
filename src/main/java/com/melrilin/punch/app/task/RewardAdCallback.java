/*
 * Bridges a rewarded video shown for one task to the reward claim. TaskFragment.onTaskClick builds
 * it with the task's list position and tapped view, and VideoTaskHelper reports the ad outcome
 * here. A completed view passes this object to RewardClaimCallback, which reads its fields back
 * once the claim answers.
 */
package com.melrilin.punch.app.task;

import android.view.View;

import com.prirato.strategy.base.idiom.VideoTaskHelper;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.util.ToastUtils;

public class RewardAdCallback implements VideoTaskHelper.VideoTaskCallback {
    public final TaskFragment fragment;
    public final String parentTaskId;
    public final View view;
    public final int position;
    /**
     * Holds the constructor's taskStatus. markTaskRewarded reads 0 as the level list and any other
     * value as the answer list.
     */
    public final int tabType;

    public RewardAdCallback(TaskFragment fragment, String parentTaskId, View view, int pos, int taskStatus) {
        this.fragment = fragment;
        this.parentTaskId = parentTaskId;
        this.view = view;
        this.position = pos;
        this.tabType = taskStatus;
    }

    @Override
    public void onNotReady() {
        ToastUtils.show("广告还未加载好, 请稍后再试");
    }

    @Override
    public void onResult(boolean completed, String showId) {
        // Only a completed ad leads to a claim for parentTaskId. The showLoading call here is
        // matched by hideLoading() in RewardClaimCallback.
        if (completed) {
            fragment.showLoading("正在领取奖励,,,");
            AssetWithdrawManager.claimTask(parentTaskId, new RewardClaimCallback(this));
        } else {
            ToastUtils.show("视频未播完或未完成互动, 无法获得奖励");
        }
    }
}

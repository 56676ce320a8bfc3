package com.melrilin.punch.app.task;

import android.view.View;

import com.prirato.strategy.base.idiom.k0;
import com.prirato.strategy.base.ads.y;
import com.prirato.strategy.base.v6.v;

/**
 * Carries the clicked row's fragment, view, position and list type through the ad and on to
 * RewardClaimCallback.
 */
public class RewardAdCallback implements k0.b {
    public final TaskFragment fragment;
    public final String parentTaskId;
    public final View view;
    public final int position;
    public final int tabType;

    public RewardAdCallback(TaskFragment fragment, String parentTaskId, View view, int pos, int taskStatus) {
        this.fragment = fragment;
        this.parentTaskId = parentTaskId;
        this.view = view;
        this.position = pos;
        this.tabType = taskStatus;
    }

    @Override
    public void a() {
        v.a("广告还未加载好, 请稍后再试");
    }

    @Override
    public void a(boolean completed, String message) {
        // Only a completed ad leads to a claim for parentTaskId. The fragment.a call here is
        // matched by d() in RewardClaimCallback.
        if (completed) {
            fragment.a("正在领取奖励,,,");
            y.a(parentTaskId, new RewardClaimCallback(this));
        } else {
            v.a("视频未播完或未完成互动, 无法获得奖励");
        }
    }
}

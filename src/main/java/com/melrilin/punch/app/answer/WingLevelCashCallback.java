/*
 * Handles the result of the level-up video. An unfinished video only shows a toast. A finished one
 * shows loading on the fragment and claims the task described for the stored level, with
 * WingLevelRewardCallback handling the claim. The click listener and tapped view are kept so that
 * callback can reach the fragment, level, dialog and animation source.
 */
package com.melrilin.punch.app.answer;

import android.view.View;

import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.idiom.AnswerHelper;
import com.prirato.strategy.base.idiom.VideoTaskHelper;
import com.prirato.strategy.base.util.ToastUtils;

public class WingLevelCashCallback implements VideoTaskHelper.VideoTaskCallback {
    public final WingLevelClickListener clickListener;
    public final View view;

    public WingLevelCashCallback(WingLevelClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onNotReady() {
        ToastUtils.show("视频还未准备好, 请稍后再试");
    }

    @Override
    public void onResult(boolean complete, String showId) {
        if (!complete) {
            ToastUtils.show("视频未播完或未完成互动, 无法获得奖励");
        } else {
            clickListener.fragment.showLoading("正在领取奖励");
            AssetWithdrawManager.claimTask(AnswerHelper.getAnswerDescription(clickListener.level), new WingLevelRewardCallback(this));
        }
    }
}

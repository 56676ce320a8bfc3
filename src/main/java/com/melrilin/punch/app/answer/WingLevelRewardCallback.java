/*
 * Completes the level-up reward claim started by WingLevelCashCallback, reaching the fragment and
 * dialog through that callback's click listener. Both outcomes hide the loading indicator first
 * and log under wing_level_dialog, appending the amount or the error code and message to the
 * label. A failed claim leaves the dialog open and the question unchanged.
 */
package com.melrilin.punch.app.answer;

import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.idiom.AnswerHelper;
import com.prirato.strategy.base.util.ToastUtils;

public class WingLevelRewardCallback implements AssetWithdrawManager.RewardCallback {
    public final WingLevelCashCallback cashCallback;

    public WingLevelRewardCallback(WingLevelCashCallback callback) {
        cashCallback = callback;
    }

    @Override
    public void onRewardSuccess(int amount) {
        WingLevelClickListener listener = cashCallback.clickListener;
        listener.fragment.hideLoading();
        ToastUtils.show("奖励领取成功");
        AnalyticsManager.getInstance().trackEntryPoint("wing_level_dialog", "success" + amount);
        // On success, the fragment jumps to a new question, flies cash from the tapped view and
        // closes the dialog.
        listener.fragment.showAnswer(AnswerHelper.randomAnswerIndex());
        listener.fragment.startRewardAnimation(false, null, true, cashCallback.view);
        listener.dialog.dismiss();
    }

    @Override
    public void onRewardFailed(int errCode, String errMsg) {
        cashCallback.clickListener.fragment.hideLoading();
        ToastUtils.show("奖励领取失败");
        AnalyticsManager.getInstance().trackEntryPoint("wing_level_dialog", "fail" + errCode + errMsg);
    }
}

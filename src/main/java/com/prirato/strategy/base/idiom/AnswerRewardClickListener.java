/*
 * Click handler that plays a rewarded video for an AnswerFragment. When the video fails or is not
 * ready, it shows a toast. On a completed view it closes the fragment's award dialog and passes
 * onSuccess into the fragment's double-award flow.
 */
package com.prirato.strategy.base.idiom;

import android.view.View;

import com.melrilin.punch.app.answer.AnswerFragment;
import com.prirato.strategy.base.util.ToastUtils;

/**
 * 看视频领取答题奖励的点击监听器
 */
public class AnswerRewardClickListener implements View.OnClickListener {

    public final AnswerFragment fragment;
    public final Runnable onSuccess;


    public AnswerRewardClickListener(AnswerFragment fragment, Runnable onSuccess) {
        this.fragment = fragment;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onClick(View view) {
        VideoTaskHelper.showVideoTask(fragment.getActivity(), new VideoTaskHelper.VideoTaskCallback() {
            @Override
            public void onNotReady() {
                // 视频未准备好
                ToastUtils.show("视频还未准备好, 请稍后再试");
            }

            @Override
            public void onResult(boolean success, String extra) {
                // The reward counter is reset on every result, success or failure, before success
                // is checked.
                AnswerFragment.setRewardCounter(0);
                if (!success) {
                    // 视频未播完或未完成互动，无法获得奖励
                    ToastUtils.show("视频未播完或未完成互动, 无法获得奖励");
                    return;
                }

                // 关闭奖励对话框
                fragment.awardDialog.setOnDismissListener(null);
                fragment.awardDialog.dismiss();
                fragment.showDoubleAwardFlow(onSuccess);
            }
        });
    }

}

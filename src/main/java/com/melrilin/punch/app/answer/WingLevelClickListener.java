/*
 * Connects the level-up dialog to the video flow. The view button logs a click and starts a video
 * whose result goes to WingLevelCashCallback, which carries this listener and the tapped view. The
 * fragment, level and dialog are kept for those later callbacks, and the primary button does
 * nothing.
 */
package com.melrilin.punch.app.answer;

import android.view.View;

import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.idiom.VideoTaskHelper;
import com.prirato.strategy.base.idiom.ViewActionListener;

public class WingLevelClickListener implements ViewActionListener {
    public final AnswerFragment fragment;
    public final int level;
    public final WingLevelDialog dialog;

    public WingLevelClickListener(AnswerFragment fragment, int level, WingLevelDialog dialogInstance) {
        this.fragment = fragment;
        this.level = level;
        this.dialog = dialogInstance;
    }

    @Override
    public void onView(View view) {
        AnalyticsManager.getInstance().trackEntryPoint("wing_level_dialog", "click");
        VideoTaskHelper.showVideoTask(fragment.getActivity(), new WingLevelCashCallback(this, view));
    }

    @Override
    public void onPrimary() {
    }
}

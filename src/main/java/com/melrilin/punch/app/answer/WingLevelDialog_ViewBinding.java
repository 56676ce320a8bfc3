/*
 * Fills all twelve of WingLevelDialog's view fields from a source view, and nulls them on unbind.
 * The dialog's constructor reaches these lookups through ButterKnife.bind on its inflated layout,
 * so every id here must exist there with a compatible type or construction throws. unbind clears
 * target first, so a second call throws IllegalStateException. After unbind, dialog code that
 * touches these fields, such as setupViews or a running countdown's onFinish, finds them null.
 */
package com.melrilin.punch.app.answer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.melrilin.punch.app.R;

public class WingLevelDialog_ViewBinding implements Unbinder {
    public WingLevelDialog target;

    @UiThread
    public WingLevelDialog_ViewBinding(WingLevelDialog target, View source) {
        // The instance is kept so unbind nulls the same dialog's fields; it is the binding's only
        // state.
        this.target = target;
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvYuanbaoNum = Utils.findRequiredViewAsType(source, R.id.tv_yuanbao_num, "field 'tvYuanbaoNum'", TextView.class);
        target.linearAwardNum = Utils.findRequiredViewAsType(source, R.id.linear_award_num, "field 'linearAwardNum'", LinearLayout.class);
        target.tvLevelRewardDesc = Utils.findRequiredViewAsType(source, R.id.tv_level_reward_desc, "field 'tvLevelRewardDesc'", TextView.class);
        // tvTimeDown and linearAwardVideo are the two views the countdown in setupViews drives.
        target.tvTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_time_down, "field 'tvTimeDown'", TextView.class);
        target.linearAwardVideo = Utils.findRequiredViewAsType(source, R.id.linear_award_video, "field 'linearAwardVideo'", LinearLayout.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        target.imgHeadTitle = Utils.findRequiredViewAsType(source, R.id.img_head_title, "field 'imgHeadTitle'", ImageView.class);
        target.linearHead = Utils.findRequiredViewAsType(source, R.id.linear_head, "field 'linearHead'", LinearLayout.class);
        target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
        target.imgPiggyClose = Utils.findRequiredViewAsType(source, R.id.imgPiggyClose, "field 'imgPiggyClose'", ImageView.class);
        // Typed as ViewGroup, so any container with this id passes the cast; the feed ad is loaded
        // into it.
        target.bottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'bottomAdContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WingLevelDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvLevel = null;
            target.tvYuanbaoNum = null;
            target.linearAwardNum = null;
            target.tvLevelRewardDesc = null;
            target.tvTimeDown = null;
            target.linearAwardVideo = null;
            target.clContent = null;
            target.imgHeadTitle = null;
            target.linearHead = null;
            target.clHead = null;
            target.imgPiggyClose = null;
            target.bottomAdContainer = null;
        }
    }
}

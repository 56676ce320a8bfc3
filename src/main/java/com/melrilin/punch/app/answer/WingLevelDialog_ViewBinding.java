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

/**
 * Binds twelve WingLevelDialog views from the given source view. unbind() nulls all of them and
 * may run only once.
 */
public class WingLevelDialog_ViewBinding implements Unbinder {
    public WingLevelDialog target;

    @UiThread
    public WingLevelDialog_ViewBinding(WingLevelDialog target, View source) {
        this.target = target;
        target.tvLevel = Utils.findRequiredViewAsType(source, 2131297894, "field 'tvLevel'", TextView.class);
        target.tvYuanbaoNum = Utils.findRequiredViewAsType(source, 2131297930, "field 'tvYuanbaoNum'", TextView.class);
        target.linearAwardNum = Utils.findRequiredViewAsType(source, 2131297101, "field 'linearAwardNum'", LinearLayout.class);
        target.tvLevelRewardDesc = Utils.findRequiredViewAsType(source, 2131297896, "field 'tvLevelRewardDesc'", TextView.class);
        target.tvTimeDown = Utils.findRequiredViewAsType(source, 2131297913, "field 'tvTimeDown'", TextView.class);
        target.linearAwardVideo = Utils.findRequiredViewAsType(source, 2131297102, "field 'linearAwardVideo'", LinearLayout.class);
        target.clContent = Utils.findRequiredViewAsType(source, 2131296435, "field 'clContent'", ConstraintLayout.class);
        target.imgHeadTitle = Utils.findRequiredViewAsType(source, 2131296604, "field 'imgHeadTitle'", ImageView.class);
        target.linearHead = Utils.findRequiredViewAsType(source, 2131297104, "field 'linearHead'", LinearLayout.class);
        target.clHead = Utils.findRequiredViewAsType(source, 2131296436, "field 'clHead'", ConstraintLayout.class);
        // Same IDs as the close view and ad container bound for TurntableResultDialog, so each
        // layout must define views with these IDs.
        target.imgPiggyClose = Utils.findRequiredViewAsType(source, 2131296610, "field 'imgPiggyClose'", ImageView.class);
        target.bottomAdContainer = Utils.findRequiredViewAsType(source, 2131296405, "field 'bottomAdContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WingLevelDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes a repeated unbind() throw IllegalStateException
            // instead of clearing the fields twice.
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

/*
 * Assigns PassEndDialog's description text, watch-video row, next button and bottom ad container
 * from the inflated layout when ButterKnife.bind runs in the dialog's constructor; unbind clears
 * them again.
 */
package com.melrilin.punch.app.answer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import butterknife.internal.Utils;

public class PassEndDialog_ViewBinding implements Unbinder {

    public PassEndDialog target;

    @UiThread
    public PassEndDialog_ViewBinding(PassEndDialog target, View view) {
        this.target = target;

        // Each lookup is optional, so an id missing from the layout leaves that field null,
        // including the ad container the feed ad loads into.
        target.tvPassEndDesc = Utils.findOptionalViewAsType(view, R.id.tvPassEndDesc, "field 'tvPassEndDesc'", TextView.class);
        target.linearWatchVideo = Utils.findOptionalViewAsType(view, R.id.linearWatchVideo, "field 'linearWatchVideo'", LinearLayout.class);
        target.tvNextAnswer = Utils.findOptionalViewAsType(view, R.id.tvNextAnswer, "field 'tvNextAnswer'", TextView.class);
        target.bottomAdContainer = Utils.findOptionalViewAsType(view, R.id.bottom_ad_container, "field 'bottomAdContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassEndDialog target = this.target;
        // A second unbind call throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's view fields are null, so later use must allow for null.
        target.tvPassEndDesc = null;
        target.linearWatchVideo = null;
        target.tvNextAnswer = null;
        target.bottomAdContainer = null;
    }
}

/*
 * Looks up the five views of RedPacketRewardDialog by id under source and stores them in the
 * dialog's fields, with no click wiring. unbind sets them and the dialog reference to null, and
 * throws on a second call.
 */
package com.melrilin.punch.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.melrilin.punch.app.R;

public class RedPacketRewardDialog_ViewBinding implements Unbinder {
    public RedPacketRewardDialog target;

    @UiThread
    public RedPacketRewardDialog_ViewBinding(RedPacketRewardDialog target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is missing or the
        // view is not of the stated type, so the layout must supply all five views.
        target.closeTimeTv = Utils.findRequiredViewAsType(source, 2131296462, "field 'closeTimeTv'", TextView.class);
        target.closeBtn = Utils.findRequiredViewAsType(source, 2131296444, "field 'closeBtn'", ImageView.class);
        target.goNowBtn = Utils.findRequiredViewAsType(source, 2131296560, "field 'goNowBtn'", ImageView.class);
        target.dialogTitle = Utils.findRequiredViewAsType(source, 2131296489, "field 'dialogTitle'", TextView.class);
        // This lookup uses the app's R id while the others use numeric ids, but the lookup treats
        // both as plain int ids.
        target.bottomAdContainerRL = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'bottomAdContainerRL'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RedPacketRewardDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeTimeTv = null;
        target.closeBtn = null;
        target.goNowBtn = null;
        target.dialogTitle = null;
        target.bottomAdContainerRL = null;
    }
}

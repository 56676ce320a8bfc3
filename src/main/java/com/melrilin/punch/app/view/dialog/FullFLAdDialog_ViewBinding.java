/*
 * ButterKnife Unbinder that wires a FullFLAdDialog to its views. The constructor looks up each
 * view by id inside the source view and stores it in the dialog's public field, and unbind clears
 * those fields again. Create it on the UI thread, once per inflated view, and call unbind at most
 * once.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FullFLAdDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog between binding and unbinding. It becomes null after unbind, which is how a
     * second unbind is detected.
     */
    public FullFLAdDialog target;

    @UiThread
    public FullFLAdDialog_ViewBinding(FullFLAdDialog target, View source) {
        this.target = target;
        // bgView is looked up as a plain View, so any view type with this id is accepted.
        target.bgView = Utils.findRequiredView(source, 2131296545, "field 'bgView'");
        target.fullAdContainerRl = Utils.findRequiredViewAsType(source, 2131296546, "field 'fullAdContainerRl'", RelativeLayout.class);
        target.fullTmsAdContainerRl = Utils.findRequiredViewAsType(source, 2131296552, "field 'fullTmsAdContainerRl'", RelativeLayout.class);
        target.fullTmsAdContainerTop = Utils.findRequiredViewAsType(source, 2131296553, "field 'fullTmsAdContainerTop'", RelativeLayout.class);
        target.fullTmsAdContainerCenter = Utils.findRequiredViewAsType(source, 2131296551, "field 'fullTmsAdContainerCenter'", RelativeLayout.class);
        target.fullTmsAdContainerBottom = Utils.findRequiredViewAsType(source, 2131296550, "field 'fullTmsAdContainerBottom'", RelativeLayout.class);

        target.fullAdCountDownTimeTv = Utils.findRequiredViewAsType(source, 2131296549, "field 'fullAdCountDownTimeTv'", TextView.class);
        target.fullAdCountDownBtn = Utils.findRequiredViewAsType(source, 2131296547, "field 'fullAdCountDownBtn'", ImageView.class);
        target.fullAdCountDownRl = Utils.findRequiredViewAsType(source, 2131296548, "field 'fullAdCountDownRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FullFLAdDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgView = null;
        target.fullAdContainerRl = null;
        target.fullTmsAdContainerRl = null;
        target.fullTmsAdContainerTop = null;
        target.fullTmsAdContainerCenter = null;
        target.fullTmsAdContainerBottom = null;
        
        target.fullAdCountDownTimeTv = null;
        target.fullAdCountDownBtn = null;
        target.fullAdCountDownRl = null;
    }
}

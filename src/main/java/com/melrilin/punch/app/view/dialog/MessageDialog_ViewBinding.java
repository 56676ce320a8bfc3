/*
 * Binds the four fields of a MessageDialog to views found in a source view and clears them on
 * unbind. It keeps the same rules as the ad dialog binding: each lookup is required and unbind may
 * run only once.
 */
package com.melrilin.punch.app.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MessageDialog_ViewBinding implements Unbinder {
    public MessageDialog target;

    @UiThread
    public MessageDialog_ViewBinding(MessageDialog target, View source) {
        this.target = target;
        target.titleText = Utils.findRequiredViewAsType(source, 2131296357, "field 'titleText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, 2131296355, "field 'contentText'", TextView.class);
        target.doneBtn = Utils.findRequiredViewAsType(source, 2131296356, "field 'doneBtn'", Button.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, 2131296354, "field 'cancelBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.contentText = null;
        target.doneBtn = null;
        target.cancelBtn = null;
    }
}

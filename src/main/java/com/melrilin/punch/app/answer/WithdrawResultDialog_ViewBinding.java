/*
 * Fills WithdrawResultDialog's close layout and two text views from a source view, and nulls them
 * on unbind. The dialog's ButterKnife.bind(this) in onCreate reaches these lookups after
 * setContentView, so each id must be in that layout. unbind clears target first, so a second call
 * throws IllegalStateException.
 */
package com.melrilin.punch.app.answer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.melrilin.punch.app.R;

public class WithdrawResultDialog_ViewBinding implements Unbinder {
    public WithdrawResultDialog target;

    @UiThread
    public WithdrawResultDialog_ViewBinding(WithdrawResultDialog target, View source) {
        this.target = target;
        // The view with this id must be a LinearLayout, since the dialog sets its close click on
        // it.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawResultDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivClose = null;
            target.tvTime = null;
            target.tvContent = null;
        }
    }
}

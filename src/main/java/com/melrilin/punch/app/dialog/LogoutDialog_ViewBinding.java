/*
 * Binds the two text views of LogoutDialog and routes clicks on the close and confirm views to its
 * onViewClicked. It keeps those views so unbind can detach the listeners and clear the fields.
 * unbind throws if called a second time.
 */
package com.melrilin.punch.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.R;

public class LogoutDialog_ViewBinding implements Unbinder {
    public LogoutDialog target;

    public View closeView;
    public View confirmView;

    @UiThread
    public LogoutDialog_ViewBinding(final LogoutDialog target, View source) {
        this.target = target;


        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onViewClicked'");
        closeView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled. A quick second tap therefore does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        LogoutDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.contentTv = null;
        // The clicked views are kept in this binding because the dialog has no fields for them.
        // Each listener holds a reference to the dialog, so each one is removed here.
        closeView.setOnClickListener(null);
        this.closeView = null;
        confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}

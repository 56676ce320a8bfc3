/*
 * Binds the content view and confirm button of LogoutSecondDialog. It wires the confirm and close
 * views to onViewClicked through debounced listeners, and unbind undoes all of this. unbind may
 * run once per instance.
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

public class LogoutSecondDialog_ViewBinding implements Unbinder {
    public LogoutSecondDialog target;

    public View agreeView;
    public View cancelView;

    @UiThread
    public LogoutSecondDialog_ViewBinding(final LogoutSecondDialog target, View source) {
        this.target = target;

        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        // The confirm view is both a field and a click target. It is found once, cast to TextView
        // for agreeTv, and kept as agreeView for unbinding. castView throws if the view is not a
        // TextView.
        View view = Utils.findRequiredView(source, R.id.dialog_confirm, "field 'agreeTv' and method 'onViewClicked'");
        target.agreeTv = Utils.castView(view, R.id.dialog_confirm, "field 'agreeTv'", TextView.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onViewClicked'");
        cancelView = view;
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
        LogoutSecondDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;
        target.agreeTv = null;
        // Listeners are removed before the stored views are set to null, because once the views
        // are dropped there is no handle left to detach them.
        agreeView.setOnClickListener(null);
        this.agreeView = null;
        cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}

/*
 * Attaches debounced click listeners to the close and confirm views of
 * PermissionRequestHintDialog, both of which call its onViewClicked. The two views are kept so
 * unbind can detach them. The dialog has no view fields, so unbind only clears the listeners and
 * the stored views, and it throws on a second call.
 */
package com.melrilin.punch.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.R;

public class PermissionRequestHintDialog_ViewBinding implements Unbinder {
    public PermissionRequestHintDialog target;

    public View cancelView;
    public View confirmView;

    @UiThread
    public PermissionRequestHintDialog_ViewBinding(final PermissionRequestHintDialog target, View source) {
        this.target = target;

        // These are the ids the other dialogs here bind as close and as confirm.
        View view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onViewClicked'");
        // This view is kept only so unbind can remove its listener, because no field on the dialog
        // refers to it.
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
                throw null;
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
                throw null;
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        PermissionRequestHintDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both listeners hold the dialog, so removing them drops the last references this binding
        // keeps to it.
        cancelView.setOnClickListener(null);
        this.cancelView = null;
        confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}

/*
 * Binds AccountUnavailableDialog's click handlers in the ButterKnife style. The constructor finds
 * both views in the inflated layout and wraps their clicks in debouncing listeners that call
 * onViewClicked. unbind undoes this exactly once, and the target field being null is what marks
 * the bindings as cleared.
 */
package com.melrilin.punch.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.R;

/**
 * Binds no fields, only the close and confirm clicks, which both go to onViewClicked.
 */
public class AccountUnavailableDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
     */
    public AccountUnavailableDialog target;

    public View closeView;
    public View confirmView;

    @UiThread
    public AccountUnavailableDialog_ViewBinding(final AccountUnavailableDialog target, View source) {
        this.target = target;

        // The click views are kept in fields because nothing else holds them for unbind.
        View view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onViewClicked'");
        closeView = view;
        // DebouncingOnClickListener ignores further taps until its re-enable post runs, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
        // This is the same lookup for dialog_confirm. A missing id throws and fails the whole
        // binding, with the description string in the message.
        view = Utils.findRequiredView(source, R.id.dialog_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });

    }

    /**
     * Subclasses that override unbind must call through to this method so the listeners are
     * removed.
     */
    @CallSuper
    @Override
    public void unbind() {
        AccountUnavailableDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Listeners are removed because each one holds the dialog. A second unbind throws before
        // reaching here.
        closeView.setOnClickListener(null);
        this.closeView = null;
        confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}

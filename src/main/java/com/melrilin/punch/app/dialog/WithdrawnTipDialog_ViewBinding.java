/*
 * Wires the tip dialog's close icon to onViewClicked and removes that wiring on unbind.
 */
package com.melrilin.punch.app.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jiph.answer.king.R;
import butterknife.internal.DebouncingOnClickListener;

public class WithdrawnTipDialog_ViewBinding implements Unbinder {
    public WithdrawnTipDialog target;

    /**
     * Kept so unbind can detach the listener from the same view.
     */
    public View view;

    @UiThread
    public WithdrawnTipDialog_ViewBinding(WithdrawnTipDialog target, View source) {
        this.target = target;

        View view;
        // Plain findViewById with no null check, so the layout must contain ivClose or
        // setOnClickListener throws.
        view = source.findViewById(R.id.ivClose);
        this.view = view;
        // The debouncing listener ignores extra taps in quick succession, so a double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawnTipDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener stops the icon from calling back into an unbound dialog.
        view.setOnClickListener(null);
        view = null;
    }
}

/*
 * Builds a modal notice from dialog_unused, themed CommonDialog unless the caller passes another
 * theme. ButterKnife.bind attaches the generated binding, which routes both views' clicks to
 * onViewClicked, so callers only construct and show it.
 */
package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.punch.app.R;

/**
 * Says that the current account cannot be used for now (layout dialog_unused).
 * Closes only through its two bound buttons, both of which just dismiss.
 */
public class AccountUnavailableDialog extends Dialog {

    /**
     * Delegates so that every instance goes through the same inflate, bind and non-cancelable
     * steps.
     */
    public AccountUnavailableDialog(@NonNull Context context ){
        this(context,R.style.CommonDialog);
    }

    /**
     * Back presses and outside touches cannot cancel the dialog, so the bound close and confirm
     * views are the only way out.
     */
    public AccountUnavailableDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        // Inflated with no parent, so the root element's layout_ attributes are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_unused, null);
        setContentView(view);

        // Binding looks its ids up inside view, so it has to run after the layout is inflated.
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * The annotation names no ids here; the binding class is what wires dialog_close and
     * dialog_confirm to this method. Any other id falls through the switch and does nothing.
     */
    @OnClick
    public void onViewClicked(View view) {
        // Both ids only dismiss. Nothing reports to the caller which button was pressed.
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_confirm:
                dismiss();
                break;
        }
    }
}

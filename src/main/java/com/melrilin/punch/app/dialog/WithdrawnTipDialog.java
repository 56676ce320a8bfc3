/*
 * Shows a small tip dialog from its own layout, with a close icon as its only action.
 */
package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jiph.answer.king.R;

public class WithdrawnTipDialog extends Dialog {
    public WithdrawnTipDialog(@NonNull Context context) {
        this(context, R.style.CommonDialog);
    }
    public WithdrawnTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdrawn_tip);
        // Binds after setContentView so the generated binding can find ivClose in the dialog's
        // content.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ivClose)
    public void onViewClicked(View view) {
        // ivClose is the only id wired to this method, so calls through the binding pass this
        // check.
        if (view.getId() == R.id.ivClose){
            dismiss();
        }
    }
}

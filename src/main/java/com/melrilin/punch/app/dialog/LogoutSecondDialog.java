/*
 * Shows the final logout confirmation, with content and button text picked from one of two string
 * pairs by isTT. Confirm dismisses the dialog and then calls the listener if one is set, while
 * close only dismisses. LogoutDialog opens this dialog and forwards its confirm to its own
 * listener.
 */
package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.punch.app.R;

/**
 * 注销二次确认弹窗
 */
public class LogoutSecondDialog extends Dialog {
    @BindView(R.id.content_tv)
    public TextView contentTv;
    @BindView(R.id.dialog_confirm)
    public TextView agreeTv;

    public boolean showAltText = false;

    public LogoutSecondDialog.OnConfirmListener listener;

    public void setListener(LogoutSecondDialog.OnConfirmListener listener) {
        this.listener = listener;
    }

    public LogoutSecondDialog(@NonNull Context context, boolean isTT) {
        this(context, R.style.CommonDialog, isTT);
    }

    public LogoutSecondDialog(@NonNull Context context, int themeResId, boolean isTT) {
        super(context, themeResId);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout_second, null);
        setContentView(view);
        // showAltText is set before bind and updateTexts, because updateTexts reads it along with
        // the two bound views.
        showAltText = isTT;
        ButterKnife.bind(this, view);
        updateTexts();
    }

    public final void updateTexts() {
        if(this.showAltText) {
            contentTv.setText(R.string.logout_second_content_tt);
            agreeTv.setText(R.string.logout_second_agree_tt);

        } else {
            contentTv.setText(R.string.logout_second_content);
            agreeTv.setText(R.string.logout_second_agree);

        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_confirm:
                dismiss();
                // The listener runs after dismiss, and a null listener is skipped, so confirming
                // without setListener just closes the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    /**
     * Callback for the final confirm. LogoutDialog also uses this type for its own listener.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}

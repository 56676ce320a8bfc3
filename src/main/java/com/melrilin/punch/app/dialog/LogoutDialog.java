/*
 * Shows a first logout confirmation. Its title and content come from one of two string pairs,
 * chosen by the isTT flag. Confirming dismisses it and opens a LogoutSecondDialog with the same
 * flag. The listener set through setConfirmListener runs only when that second dialog is
 * confirmed, so the user must tap confirm twice. Closing either dialog ends the flow without
 * calling the listener.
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
 * 注销确认弹窗
 */
public class LogoutDialog extends Dialog {
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;

    /**
     * Uses the second dialog's listener type. It may be null, in which case the flow simply ends
     * after the second confirm.
     */
    public LogoutSecondDialog.OnConfirmListener confirmListener;

    public boolean showAltText = false;

    public void setConfirmListener(LogoutSecondDialog.OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Uses theme R.style.CommonDialog. isTT selects the alternate title and content strings.
     */
    public LogoutDialog(@NonNull Context context, boolean isTT) {
        this(context, R.style.CommonDialog, isTT);
    }

    public LogoutDialog(@NonNull Context context, int themeResId, boolean isTT) {
        super(context, themeResId);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        setContentView(view);
        this.showAltText = isTT;
        // ButterKnife.bind must run before updateTexts, because titleTv and contentTv are null
        // until bind fills them.
        ButterKnife.bind(this, view);
        updateTexts();
    }

    /**
     * updateTexts reads the public showAltText, so after changing that flag, call it again to
     * refresh the shown strings.
     */
    public final void updateTexts(){
        if ( showAltText ){
            titleTv.setText(R.string.logout_title_tt);
            contentTv.setText(R.string.logout_content_tt);
        } else {
            titleTv.setText(R.string.logout_title);
            contentTv.setText(R.string.logout_content);

        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // dialog_close only dismisses. dialog_confirm dismisses, then opens the second
        // confirmation with the same text mode.
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_confirm:
                dismiss();
                LogoutSecondDialog dialog = new LogoutSecondDialog(this.getContext(), this.showAltText);
                dialog.setListener(new LogoutSecondDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (LogoutDialog.this.confirmListener != null) {
                                    confirmListener.onConfirm();
                                }
                            }
                        });
                dialog.show();
                break;
        }
    }

}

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

/**
 * 注销二次确认弹窗
 */
public class LogoutSecondDialog extends Dialog {
    /**
     * Bound by LogoutSecondDialog_ViewBinding, which also sets agreeTv as the confirm click
     * target.
     */
    @BindView(2131296458)
    public TextView contentTv;
    @BindView(2131296352)
    public TextView agreeTv;

    public boolean showAltText = false;

    public LogoutSecondDialog.OnConfirmListener listener;

    public void setListener(LogoutSecondDialog.OnConfirmListener listener) {
        this.listener = listener;
    }

    public LogoutSecondDialog(@NonNull Context context, boolean isTT) {
        this(context, 2131821322, isTT);
    }

    /**
     * showAltText must be stored and the views bound before updateTexts, which writes to contentTv
     * and agreeTv.
     */
    public LogoutSecondDialog(@NonNull Context context, int themeResId, boolean isTT) {
        super(context, themeResId);

        View view = LayoutInflater.from(context).inflate(2131493102, null);
        setContentView(view);
        showAltText = isTT;
        ButterKnife.bind(this, view);
        updateTexts();
    }

    public final void updateTexts() {
        if(this.showAltText) {
            contentTv.setText(2131755544);
            agreeTv.setText(2131755543);

        } else {
            contentTv.setText(2131755036);
            agreeTv.setText(2131755035);

        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296496:
                dismiss();
                break;
            // Dismiss is requested before the listener runs. With no listener set, confirming only
            // closes the dialog.
            case 2131296352:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    /**
     * Single callback for a confirmed logout. LogoutDialog uses this same type for its own
     * listener.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }
}

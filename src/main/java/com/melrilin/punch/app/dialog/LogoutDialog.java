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
 * 注销确认弹窗
 */
public class LogoutDialog extends Dialog {
    @BindView(2131297510)
    public TextView titleTv;
    @BindView(2131296458)
    public TextView contentTv;

    /**
     * Called only after the user confirms in the follow-up LogoutSecondDialog. This dialog's own
     * confirm button does not call it.
     */
    public LogoutSecondDialog.OnConfirmListener confirmListener;

    public boolean showAltText = false;

    public void setConfirmListener(LogoutSecondDialog.OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Uses theme 2131821322. isTT selects the alternate title and content strings.
     */
    public LogoutDialog(@NonNull Context context, boolean isTT) {
        this(context, 2131821322, isTT);
    }

    public LogoutDialog(@NonNull Context context, int themeResId, boolean isTT) {
        super(context, themeResId);

        View view = LayoutInflater.from(context).inflate(2131493101, null);
        setContentView(view);
        // Order matters. showAltText must be set and the views bound before updateTexts, which
        // writes to titleTv and contentTv.
        this.showAltText = isTT;
        ButterKnife.bind(this, view);
        updateTexts();
    }

    /**
     * Picks one of two string pairs by showAltText. Call it again after changing showAltText to
     * refresh the texts.
     */
    public final void updateTexts(){
        if ( showAltText ){
            titleTv.setText(2131755546);
            contentTv.setText(2131755545);
        } else {
            titleTv.setText(2131755038);
            contentTv.setText(2131755037);

        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // Id 2131296496 only dismisses. Id 2131296352 dismisses, then opens the second
        // confirmation with the same text mode.
        switch (view.getId()) {
            case 2131296496:
                dismiss();
                break;
            case 2131296352:
                dismiss();
                LogoutSecondDialog dialog = new LogoutSecondDialog(this.getContext(), this.showAltText);
                dialog.setListener(new LogoutSecondDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The listener is read when the second dialog confirms, so one set
                                // after this dialog was shown is still called. With none set,
                                // confirming only closes both dialogs.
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

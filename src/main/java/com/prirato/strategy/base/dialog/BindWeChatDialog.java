/*
 * onCreate wires the two buttons of the layout to the listener held in a public field. The click
 * handlers read that field when the click happens, so the listener may be set before or after
 * showing. With a null listener, clicks do nothing except the close button's dismiss.
 */
package com.prirato.strategy.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.idiom.ViewActionListener;

/**
 * Asks the user to bind WeChat: the bind button goes to the listener's onView, the close button
 * dismisses and then calls onPrimary.
 */
public class BindWeChatDialog extends Dialog {

    public ViewActionListener listener;

    public BindWeChatDialog(Context context) {
        super(context, R.style.ClearDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_wechat);
        findViewById(R.id.bind_wechat_btn).setOnClickListener(v -> {
            if (listener != null) {
                listener.onView(v);
            }
        });
        findViewById(R.id.bind_wechat_close).setOnClickListener(v -> {
            // Dismiss comes first, so onPrimary runs after this dialog has been asked to close.
            dismiss();
            if (listener != null) {
                listener.onPrimary();
            }
        });
    }

    public void setListener(ViewActionListener listener) {
        this.listener = listener;
    }

    /** Skips a null or finishing activity. */
    public void show(Activity activity) {
        // Showing a dialog on the window of a finishing activity can fail with a bad-token error,
        // so that case is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show();
    }
}

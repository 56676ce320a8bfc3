/*
 * onCreate inflates dialog_info with the CommonDialog style and ties the close view to dismiss.
 * The dialog holds no state and takes no listener, so callers just construct it and show it.
 */
package com.prirato.strategy.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.melrilin.punch.app.R;

/** Describes the permissions the app asks for and why; the close button dismisses it. */
public class InfoDialog extends Dialog {

    public InfoDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info);
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
    }
}

package com.prirato.strategy.base.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Build placeholder (issue 8 brought the settings screen into the build): issue 9 writes the
 * permission description.
 */
public class InfoDialog extends Dialog {
    public InfoDialog(Context context) {
        super(context);
    }
}

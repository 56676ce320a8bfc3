/*
 * Declares a dialog whose onViewClicked receives the close and confirm clicks wired up by
 * PermissionRequestHintDialog_ViewBinding.
 */
package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.view.View;

import butterknife.OnClick;

public class PermissionRequestHintDialog extends Dialog {

    @OnClick
    public void onViewClicked(View view) {
        throw null;
    }

    protected PermissionRequestHintDialog() {
        super(null);
    }

}

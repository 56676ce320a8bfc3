/*
 * Gives activities one loading dialog at a time: showLoading closes any open one before showing a
 * new dialog that can't be cancelled, and onDestroy closes it.
 */
package com.melrilin.punch.app.activity;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Base of every activity: a loading dialog the screens and their dialogs show while they wait.
 */
public class BaseActivity extends Activity {

    public ProgressDialog loadingDialog;

    public void showLoading(String text) {
        dismissDialog();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(text);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog wasn't showing, so the next showLoading starts fresh.
        loadingDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the activity goes prevents a leaked-window error from a dialog
        // still on screen.
        dismissDialog();
        super.onDestroy();
    }
}

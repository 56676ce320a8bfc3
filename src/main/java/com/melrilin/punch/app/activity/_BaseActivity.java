package com.melrilin.punch.app.activity;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Base of the app's activities: a loading message over the screen while a request runs.
 * (Written for issue 4 with only the members its dialogs call; issue 3 owns this class.)
 */
public class _BaseActivity extends Activity {
    public ProgressDialog loadingDialog;

    public void showLoading(String message) {
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}

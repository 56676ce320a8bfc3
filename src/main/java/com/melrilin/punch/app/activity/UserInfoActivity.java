package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Build placeholder (issue 8 brought the settings screen into the build): issue 9 writes the
 * account screen.
 */
public class UserInfoActivity extends _BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }
}

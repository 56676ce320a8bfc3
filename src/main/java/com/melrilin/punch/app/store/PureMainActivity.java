/*
 * Screen reached through launchMainActivity; it only inflates activity_pure_main, so everything it
 * shows comes from that layout.
 */
package com.melrilin.punch.app.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.BaseActivity;

/**
 * 主界面
 */
public class PureMainActivity extends BaseActivity {

    /**
     * Starts the screen from the given activity with a plain intent that carries no extras.
     */
    public static void launchMainActivity(Activity activity) {
        Intent intent = new Intent(activity, PureMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pure_main);
    }
}

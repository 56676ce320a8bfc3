/*
 * Chooses the first screen. With consent already given, it checks for a policy update and shows
 * the splash ad; otherwise it shows the privacy dialog, whose answer leads to the splash ad or to
 * the pure mode. When the splash ad fails or closes, goOn opens the login screen once and
 * finishes.
 */
package com.melrilin.punch.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.store.PureMainActivity;
import com.prirato.strategy.base.ads.AdLoader;
import com.prirato.strategy.base.ads.PrivacyManager;
import com.prirato.strategy.base.privacy.PrivacyPolicyManager;

/**
 * The launcher: asks for the privacy consent on the first run, then shows the splash ad and goes
 * on; a declined consent opens the pure mode.
 */
public class LauncherActivity extends Activity {

    /**
     * Set by the first goOn, so the login screen opens only once even if both a load failure and a
     * close are reported.
     */
    private boolean wentOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        PrivacyManager privacyManager = PrivacyManager.getInstance(this);
        if (privacyManager.isPrivacyAgreed()) {
            // A policy update found here clears the consent, so the next start asks again.
            PrivacyPolicyManager.fetchHarborConfig(this, getString(R.string.tgCenter_appId));
            showSplash();
            return;
        }
        privacyManager.showPrivacyDialog(this, new PrivacyManager.PrivacyDialogCallback() {
            @Override
            public void onAgree() {
                showSplash();
            }

            @Override
            public void onDisagree() {
                openPureMode();
            }
        });
    }

    private void showSplash() {
        ViewGroup container = findViewById(R.id.splash_container);
        AdLoader.getInstance().loadSplashAd(this, getString(R.string.splash_unit_id), container, "splash",
                new AdLoader.AdCallback() {
                    @Override
                    public void onLoadFailed() {
                        goOn();
                    }

                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onClose() {
                        goOn();
                    }

                    @Override
                    public void onShow() {
                    }
                });
    }

    private void goOn() {
        // isFinishing also stops a late callback from opening login after this activity has been
        // closed.
        if (wentOn || isFinishing()) {
            return;
        }
        wentOn = true;
        LoginActivity.start(this);
        // Finishing removes the launcher, so pressing back on login doesn't return to the splash.
        finish();
    }

    private void openPureMode() {
        // Finishing after starting pure mode keeps the launcher out of the back stack.
        PureMainActivity.launchMainActivity(this);
        finish();
    }
}

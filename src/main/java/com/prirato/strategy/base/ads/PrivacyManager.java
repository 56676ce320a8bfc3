/*
 * Keeps a process-wide PrivacyManager holding the application context and shows the privacy policy
 * prompt built by PrivacyPolicyManager. Agreement is saved in Prefs, and isPrivacyAgreed reads it
 * back.
 */
package com.prirato.strategy.base.ads;

import android.app.Activity;
import android.content.Context;

import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.privacy.PrivacyListener;
import com.prirato.strategy.base.privacy.PrivacyPolicyManager;
import com.prirato.strategy.base.util.Logger;
import com.prirato.strategy.base.util.Prefs;

public class PrivacyManager {

    public static PrivacyManager instance;
    public Context appContext;

    public PrivacyManager(Context context) {
        if (context != null) {
            // The application context is kept rather than the one passed in, so a short-lived
            // Activity is not retained.
            appContext = context.getApplicationContext();
        }
    }

    public static PrivacyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                instance = new PrivacyManager(context);
            }
        }
        // Runs on every call, so a context given later fills appContext if the first call passed
        // null.
        instance.initContext(context);
        return instance;
    }

    public final void initContext(Context context) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public void showPrivacyDialog(Activity activity, final PrivacyDialogCallback callback) {
        PrivacyPolicyManager.Builder builder = new PrivacyPolicyManager.Builder(activity);
        // A one-element array lets the listener reach the manager, which is built only after the
        // listener is set.
        final PrivacyPolicyManager[] manager = new PrivacyPolicyManager[1];
        builder.setListener(new PrivacyListener() {
            @Override
            public void onAgree() {
                AnalyticsManager.getInstance().trackEvent("privacy_dialog_click_agree");
                // Saved before the callback, so isPrivacyAgreed already returns true inside
                // onAgree.
                Prefs.putBoolean("pref_agree_privacy_policy", true);
                if (callback != null) callback.onAgree();
            }

            @Override
            public void onDisagree() {
                AnalyticsManager.getInstance().trackEvent("privacy_dialog_click_disagree");
                // With no callback, the dialog is not dismissed here.
                if (callback != null) {
                    // The caller goes on without consent, so the prompt closes.
                    manager[0].dialog.dismiss();
                    callback.onDisagree();
                }
            }
        });
        manager[0] = builder.build();
        manager[0].show();
        AnalyticsManager.getInstance().trackEvent("privacy_dialog_show");
    }

    public boolean isPrivacyAgreed() {
        // Defaults to false. Disagreeing never writes the key, so it stays false until the user
        // agrees.
        boolean agree = Prefs.getBoolean("pref_agree_privacy_policy", false);
        Logger.debug("isUserAgree : " + agree);
        return agree;
    }

    public interface PrivacyDialogCallback {
        void onAgree();

        void onDisagree();
    }
}

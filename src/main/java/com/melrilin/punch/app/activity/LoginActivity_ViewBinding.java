/*
 * Binds LoginActivity's progress bar, progress label, loading group and login group, and routes
 * taps on the visitor login view to onVisitorLoginAction. The tapped view is stored so unbind can
 * detach its listener. unbind clears the four fields and the listener exactly once; a second call
 * throws because target is already null.
 */
package com.melrilin.punch.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity target;

    public View visitorLoginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity activity, View source) {
        target = activity;
        // progressView is bound as a plain View because only its layout params are used.
        activity.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
        activity.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
        activity.loadingViewGroup = Utils.findRequiredViewAsType(source, R.id.loading_view_group, "field 'loadingViewGroup'", ViewGroup.class);
        activity.loginViewGroup = Utils.findRequiredViewAsType(source, R.id.login_view_group, "field 'loginViewGroup'", ViewGroup.class);
        View view;
        view = Utils.findRequiredView(source, R.id.visitor_login_view, "method 'onVisitorLoginAction'");
        visitorLoginView = view;
        // Debouncing drops rapid repeat taps, so one burst starts a single retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed through to the handler, which ignores it.
                activity.onVisitorLoginAction(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.progressView = null;
        activity.progressText = null;
        activity.loadingViewGroup = null;
        activity.loginViewGroup = null;

        // Removing the listener stops a late tap from reaching an activity whose fields are
        // already null.
        visitorLoginView.setOnClickListener(null);
        visitorLoginView = null;
    }
}

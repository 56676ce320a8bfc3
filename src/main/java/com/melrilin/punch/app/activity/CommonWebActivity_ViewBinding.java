/*
 * Binds CommonWebActivity's title text, WebView and back icon, and routes back-icon clicks to
 * onViewClicked. backView is kept so unbind can detach its listener. unbind clears everything
 * exactly once and throws if called again.
 */
package com.melrilin.punch.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommonWebActivity_ViewBinding implements Unbinder {
    public CommonWebActivity target;

    public View backView;

    @UiThread
    public CommonWebActivity_ViewBinding(CommonWebActivity activity, View source) {
        target = activity;
        activity.commonWebNavTitleText = Utils.findRequiredViewAsType(source, R.id.common_web_nav_title_text, "field 'commonWebNavTitleText'", TextView.class);
        activity.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        View view;
        // The back view is both a bound field and a click target, so it is found once and then
        // cast. It is also stored in backView for unbind.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        activity.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // Debouncing drops rapid repeat taps, so one burst steps back through history only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonWebActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.commonWebNavTitleText = null;
        // After unbind webView is null; the activity's canGoBack paths check for that.
        activity.webView = null;
        activity.back = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

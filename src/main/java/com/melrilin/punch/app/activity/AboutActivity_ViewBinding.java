/*
 * Connects AboutActivity's @BindView fields and its back-icon click to views found under a source
 * view, and undoes that wiring in unbind. The constructor fills the fields and keeps the back view
 * so that unbind can later remove its listener. unbind may run only once, because target is null
 * afterwards.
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

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    public View backView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity activity, View source) {
        target = activity;
        // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        activity.aboutVersionLayout = Utils.findRequiredViewAsType(source, R.id.about_version_layout, "field 'aboutVersionLayout'", ViewGroup.class);
        activity.aboutVersionTv = Utils.findRequiredViewAsType(source, R.id.about_version_tv, "field 'aboutVersionTv'", TextView.class);
        activity.aboutExtInfoTv = Utils.findRequiredViewAsType(source, R.id.about_ext_info_tv, "field 'aboutExtInfoTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.about_back_iv, "method 'onBackIvClicked'");
        backView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onBackIvClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity activity = target;
        // A second unbind finds target already null and throws instead of clearing fields twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        activity.aboutVersionLayout = null;
        activity.aboutVersionTv = null;
        activity.aboutExtInfoTv = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

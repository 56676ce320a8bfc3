/*
 * Binds PureSettingActivity's views by id. setting_safe_layout both fills the settingSafeLayout
 * field and receives clicks. text_back calls the no-argument onViewClicked. Six further entries
 * call onViewClicked with the clicked view, whose id selects the action. Each clickable view is
 * also kept in a field here so unbind can detach its listener. unbind nulls the activity's field
 * and all eight view fields, and a second call throws.
 */
package com.melrilin.punch.app.store;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PureSettingActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a second unbind detects this and throws.
     */
    public PureSettingActivity target;

    public View viewUserInfo;
    public View viewBack;
    public View viewFeedback;
    public View viewAbout;
    public View viewPolicy;
    public View viewAgreement;
    public View viewLogout;
    public View viewDialog;

    @UiThread
    public PureSettingActivity_ViewBinding(final PureSettingActivity target, View source) {
        this.target = target;


        // The description names both the field and the method, so an exception for a missing id
        // reports what needed it.
        View view = Utils.findRequiredView(source, R.id.setting_safe_layout, "field 'settingSafeLayout' and method 'onViewClicked'");
        // castView fails unless the found view is a RelativeLayout, matching the field's declared
        // type.
        target.settingSafeLayout = Utils.castView(view,
                R.id.setting_safe_layout, "field 'settingSafeLayout'", RelativeLayout.class);
        viewUserInfo = view;
        // Debouncing ignores further clicks on any debounced view until a reset posted to the main
        // thread has run, so a quick double tap opens a screen once.
        viewUserInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back text uses the overload without arguments, which calls onBackPressed instead of
        // switching on an id.
        viewBack = Utils.findRequiredView(source, R.id.text_back, "method 'onViewClicked'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        viewFeedback = Utils.findRequiredView(source, R.id.contact_us_layout, "method 'onViewClicked'");
        viewFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewAbout = Utils.findRequiredView(source, R.id.about_us_layout, "method 'onViewClicked'");
        viewAbout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewPolicy = Utils.findRequiredView(source, R.id.privacy_layout, "method 'onViewClicked'");
        viewPolicy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewAgreement = Utils.findRequiredView(source, R.id.user_agreement_layout, "method 'onViewClicked'");
        viewAgreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        viewLogout = Utils.findRequiredView(source, R.id.logout_layout, "method 'onViewClicked'");
        viewLogout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The permission entry has no field on the activity; like the other non-field entries, its
        // view is held only here.
        viewDialog = Utils.findRequiredView(source, R.id.permission_description_layout, "method 'onViewClicked'");
        viewDialog.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PureSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // settingSafeLayout is the only view field on the activity; the rest are this binding's
        // own references.
        target.settingSafeLayout = null;
        // Removing each listener drops the anonymous class's reference to the activity held
        // through target.
        viewUserInfo.setOnClickListener(null);
        viewUserInfo = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
        viewPolicy.setOnClickListener(null);
        viewPolicy = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewDialog.setOnClickListener(null);
        viewDialog = null;
    }
}

/*
 * Fills WithDrawDialog's six view fields from an inflated layout and clears them again on unbind.
 * ButterKnife.bind(target, view) finds this class by the target's class name plus _ViewBinding and
 * calls its two-argument constructor.
 */
package com.melrilin.punch.app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jiph.answer.king.R;
import butterknife.internal.Utils;

public class WithDrawDialog_ViewBinding implements Unbinder {
    public WithDrawDialog target;

    @UiThread
    public WithDrawDialog_ViewBinding(WithDrawDialog target, View source) {
        this.target = target;

        // Optional lookups leave a field null when the layout has no view with that id; a view of
        // another type throws instead.
        target.tvWithdrawPolicy = Utils.findOptionalViewAsType(source, R.id.tv_withdraw_policy, "field 'tvWithdrawPolicy'", TextView.class);
        target.tvCashNum = Utils.findOptionalViewAsType(source, R.id.tv_cash_num, "field 'tvCashNum'", TextView.class);
        target.policyLl = Utils.findOptionalViewAsType(source, R.id.policy_ll, "field 'policyLl'", ViewGroup.class);
        target.read = Utils.findOptionalViewAsType(source, R.id.read, "field 'read'", ImageView.class);
        target.tvWithDraw = Utils.findOptionalViewAsType(source, R.id.tv_with_draw, "field 'tvWithDraw'", TextView.class);
        target.imgClose = Utils.findOptionalViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawDialog target = this.target;
        // A second unbind throws, because target is nulled first to mark the binding as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWithdrawPolicy = null;
        target.tvCashNum = null;
        target.policyLl = null;
        target.read = null;
        target.tvWithDraw = null;
        target.imgClose = null;
    }
}

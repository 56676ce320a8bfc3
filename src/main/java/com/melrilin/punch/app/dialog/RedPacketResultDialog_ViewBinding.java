/*
 * Binds the five view fields of RedPacketResultDialog. It attaches debounced click listeners to
 * two views, dialogBtn and one with no dialog field, and both call onViewClicked. unbind clears
 * the fields and listeners and throws if called twice.
 */
package com.melrilin.punch.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.melrilin.punch.app.R;

public class RedPacketResultDialog_ViewBinding implements Unbinder {
    public RedPacketResultDialog target;

    public View dialogBtnView;
    public View closeView;

    @UiThread
    public RedPacketResultDialog_ViewBinding(final RedPacketResultDialog target, View source) {
        this.target = target;

        target.rewardCoinTv = Utils.findRequiredViewAsType(source, 2131297313, "field 'rewardCoinTv'", TextView.class);
        target.rewardCashTv = Utils.findRequiredViewAsType(source, 2131297312, "field 'rewardCashTv'", TextView.class);
        // dialogBtn is looked up once and used twice: it is cast to TextView for the field and
        // kept as dialogBtnView so unbind can detach its listener.
        View view = Utils.findRequiredView(source, 2131296486, "field 'dialogBtn' and method 'onViewClicked'");
        target.dialogBtn = Utils.castView(view, 2131296486, "field 'dialogBtn'", TextView.class);
        dialogBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
                throw null;
            }
        });
        target.handsView = Utils.findRequiredViewAsType(source, 2131296567, "field 'handsView'", ImageView.class);
        target.bottomAdContainerRL = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'bottomAdContainerRL'", RelativeLayout.class);
        // This id has no field on the dialog, so the view is bound only for its click. It is the
        // same id that RedPacketRewardDialog binds as closeBtn.
        view = Utils.findRequiredView(source, 2131296444, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
                throw null;
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RedPacketResultDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rewardCoinTv = null;
        target.rewardCashTv = null;
        target.dialogBtn = null;
        target.handsView = null;
        target.bottomAdContainerRL = null;

        // The listeners are removed before the stored views are dropped, because once the views
        // are gone there is no handle left to detach them.
        dialogBtnView.setOnClickListener(null);
        dialogBtnView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}

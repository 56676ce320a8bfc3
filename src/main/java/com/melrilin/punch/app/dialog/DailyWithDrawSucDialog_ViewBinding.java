/*
 * Binds the four view fields of DailyWithDrawSucDialog from a view tree and clears them again. It
 * follows the same lookup-then-unbind cycle as the other bindings, and unbind is allowed once per
 * instance.
 */
package com.melrilin.punch.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import cn.udesk.R;

import butterknife.internal.Utils;

public class DailyWithDrawSucDialog_ViewBinding implements Unbinder {
    public DailyWithDrawSucDialog target;

    @UiThread
    public DailyWithDrawSucDialog_ViewBinding(DailyWithDrawSucDialog target, View source) {
        this.target = target;

        target.ivContainer = Utils.findRequiredViewAsType(source, 2131296627, "field 'ivContainer'", ImageView.class);
        target.tvDayTodayCoin = Utils.findRequiredViewAsType(source, 2131297884, "field 'tvDayTodayCoin'", TextView.class);
        target.tvGoEarn = Utils.findRequiredViewAsType(source, 2131297892, "field 'tvGoEarn'", TextView.class);
        // The title id comes from cn.udesk.R rather than this app's R, so the layout must contain
        // a view with that id or this lookup throws.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DailyWithDrawSucDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivContainer = null;
        target.tvDayTodayCoin = null;
        target.tvGoEarn = null;
        target.tvTitle = null;
    }
}

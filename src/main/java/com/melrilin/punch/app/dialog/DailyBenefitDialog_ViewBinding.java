/*
 * Connects a DailyBenefitDialog to its inflated view tree. The constructor looks up each annotated
 * id under source and stores the typed view into the dialog's public fields. Later, unbind clears
 * those fields and drops the reference to the dialog. The fields are only usable after
 * construction, and unbind can succeed once.
 */
package com.melrilin.punch.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.view.ScrollTextSwitcher;
import butterknife.internal.Utils;

public class DailyBenefitDialog_ViewBinding implements Unbinder {
    public DailyBenefitDialog target;

    @UiThread
    public DailyBenefitDialog_ViewBinding(DailyBenefitDialog target, View source) {
        this.target = target;

        // Each lookup uses the same id as the matching @BindView. findRequiredViewAsType throws
        // instead of returning null when the id is absent or the view has another type, and its
        // message names the field.
        target.ivContainer = Utils.findRequiredViewAsType(source, 2131296627, "field 'ivContainer'", ImageView.class);
        target.tvGoBenefit = Utils.findRequiredViewAsType(source, 2131297890, "field 'tvGoBenefit'", TextView.class);
        target.scrollTextSwitcher = Utils.findRequiredViewAsType(source, 2131297345, "field 'scrollTextSwitcher'", ScrollTextSwitcher.class);
        target.ivRedPacket = Utils.findRequiredViewAsType(source, 2131296631, "field 'ivRedPacket'", ImageView.class);
        target.tvTodayCash = Utils.findRequiredViewAsType(source, 2131297916, "field 'tvTodayCash'", TextView.class);
        target.tvTomorrowDesc = Utils.findRequiredViewAsType(source, 2131297917, "field 'tvTomorrowDesc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DailyBenefitDialog target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivContainer = null;
        target.tvGoBenefit = null;
        target.scrollTextSwitcher = null;
        target.ivRedPacket = null;
        target.tvTodayCash = null;
        target.tvTomorrowDesc = null;
    }
}

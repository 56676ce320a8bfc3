/*
 * Connects CustomsTurntableDialog's annotated view fields to the views in its inflated layout, and
 * clears them again. ButterKnife.bind(this, v) in the dialog's constructor creates this class. Its
 * constructor looks up each id in the given view and assigns the view to the matching public field
 * on the target, and unbind reverses this.
 */
package com.melrilin.punch.app.answer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.turntable.DailyTurntableWheelSurfView;
import butterknife.internal.Utils;

public class CustomsTurntableDialog_ViewBinding implements Unbinder {

    public CustomsTurntableDialog target;

    @UiThread
    public CustomsTurntableDialog_ViewBinding(CustomsTurntableDialog target, View view) {
        this.target = target;

        // findOptionalViewAsType leaves a field null instead of failing when the layout lacks that
        // id, so a missing view shows up later as a null field on the dialog.
        target.imgHead = Utils.findOptionalViewAsType(view, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.clHead = Utils.findOptionalViewAsType(view, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
        target.luckyBgIv = Utils.findOptionalViewAsType(view, R.id.luckyBgIv, "field 'luckyBgIv'", ImageView.class);
        target.dailyTurntableWheel = Utils.findOptionalViewAsType(view, R.id.dailyTurntableWheel, "field 'dailyTurntableWheel'", DailyTurntableWheelSurfView.class);
        target.clContent = Utils.findOptionalViewAsType(view, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        target.goIv = Utils.findOptionalViewAsType(view, R.id.go_iv, "field 'goIv'", ImageView.class);
        target.imgPiggyClose = Utils.findOptionalViewAsType(view, R.id.imgPiggyClose, "field 'imgPiggyClose'", ImageView.class);
        target.bottomAdContainer = Utils.findOptionalViewAsType(view, R.id.bottom_ad_container, "field 'bottomAdContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomsTurntableDialog target = this.target;
        // unbind works once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the dialog drop its view references; any use after this must
        // allow for null.
        target.imgHead = null;
        target.clHead = null;
        target.luckyBgIv = null;
        target.dailyTurntableWheel = null;
        target.clContent = null;
        target.goIv = null;
        target.imgPiggyClose = null;
        target.bottomAdContainer = null;
    }
}

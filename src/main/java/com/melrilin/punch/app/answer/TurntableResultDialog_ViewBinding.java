/*
 * Copies four views of TurntableResultDialog from a source view into its fields, and nulls them on
 * unbind. The dialog's constructor reaches these lookups through ButterKnife.bind on its inflated
 * layout, so a layout missing any of the four ids throws during construction. unbind nulls target
 * first, so a repeat call throws IllegalStateException.
 */
package com.melrilin.punch.app.answer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.melrilin.punch.app.R;

public class TurntableResultDialog_ViewBinding implements Unbinder {
    public TurntableResultDialog target;

    @UiThread
    public TurntableResultDialog_ViewBinding(TurntableResultDialog target, View source) {
        this.target = target;
        target.tvHongbaoNum = Utils.findRequiredViewAsType(source, R.id.tv_hongbao_num, "field 'tvHongbaoNum'", TextView.class);
        target.linearAwardVideo = Utils.findRequiredViewAsType(source, R.id.linear_award_video, "field 'linearAwardVideo'", LinearLayout.class);
        target.imgPiggyClose = Utils.findRequiredViewAsType(source, R.id.imgPiggyClose, "field 'imgPiggyClose'", ImageView.class);
        // Typed as ViewGroup, so any container with this id passes the cast; the dialog loads its
        // feed ad into it.
        target.bottomAdContainer = Utils.findRequiredViewAsType(source, R.id.bottom_ad_container, "field 'bottomAdContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TurntableResultDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvHongbaoNum = null;
            target.linearAwardVideo = null;
            target.imgPiggyClose = null;
            target.bottomAdContainer = null;
        }
    }
}

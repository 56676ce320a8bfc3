/*
 * Assigns EvenRightDialog's recycler view, continue button and close button from the inflated
 * layout when ButterKnife.bind runs in the dialog's constructor; unbind clears them again.
 */
package com.melrilin.punch.app.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import butterknife.internal.Utils;

public class EvenRightDialog_ViewBinding implements Unbinder {

    public EvenRightDialog target;

    @UiThread
    public EvenRightDialog_ViewBinding(EvenRightDialog target, View view) {
        this.target = target;

        // Lookups are optional, so an id absent from the layout leaves its field null.
        target.recyclerView = Utils.findOptionalViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvContinueBtn = Utils.findOptionalViewAsType(view, R.id.tvContinueBtn, "field 'tvContinueBtn'", TextView.class);
        target.imgPiggyClose = Utils.findOptionalViewAsType(view, R.id.imgPiggyClose, "field 'imgPiggyClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvenRightDialog target = this.target;
        // A second unbind call throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvContinueBtn = null;
        target.imgPiggyClose = null;
    }
}

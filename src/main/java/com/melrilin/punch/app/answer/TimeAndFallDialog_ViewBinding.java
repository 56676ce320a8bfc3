/*
 * Fills TimeAndFallDialog's three view fields from a source view, and clears them on unbind. Each
 * lookup throws if its id is missing or its view has another type. unbind nulls target first, so
 * calling it twice throws IllegalStateException rather than silently succeeding.
 */
package com.melrilin.punch.app.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.melrilin.punch.app.R;

public class TimeAndFallDialog_ViewBinding implements Unbinder {
    public TimeAndFallDialog target;

    @UiThread
    public TimeAndFallDialog_ViewBinding(TimeAndFallDialog target, View source) {
        // The dialog is kept so unbind can null the same instance's fields; it is the binding's
        // only state.
        this.target = target;
        target.imgPassRedOpen = Utils.findRequiredViewAsType(source, R.id.img_pass_red_open, "field 'imgPassRedOpen'", ImageView.class);
        target.imgPiggyClose = Utils.findRequiredViewAsType(source, R.id.imgPiggyClose, "field 'imgPiggyClose'", ImageView.class);
        target.linearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'linearContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeAndFallDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgPassRedOpen = null;
            target.imgPiggyClose = null;
            target.linearContent = null;
        }
    }
}

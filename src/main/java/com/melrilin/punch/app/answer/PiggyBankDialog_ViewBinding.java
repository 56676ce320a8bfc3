/*
 * Binds three views of a PiggyBankDialog from a root view into its public fields, and clears them
 * again on unbind. The constructor looks up each id under source and casts it to the field's type.
 * unbind nulls its own target first, so a second call finds null and throws IllegalStateException.
 */
package com.melrilin.punch.app.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.view.AnimTextView;
import butterknife.internal.Utils;

public class PiggyBankDialog_ViewBinding implements Unbinder {
    public PiggyBankDialog target;

    @UiThread
    public PiggyBankDialog_ViewBinding(PiggyBankDialog target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, when the id is absent under source or the view has
        // another type, so tvWithDrawNum must be an AnimTextView.
        target.tvPiggyBtn = Utils.findRequiredViewAsType(source, R.id.tvPiggyBtn, "field 'tvPiggyBtn'", TextView.class);
        target.tvWithDrawNum = Utils.findRequiredViewAsType(source, R.id.tvWithDrawNum, "field 'tvWithDrawNum'", AnimTextView.class);
        target.imgPiggyClose = Utils.findRequiredViewAsType(source, R.id.imgPiggyClose, "field 'imgPiggyClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PiggyBankDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvPiggyBtn = null;
            target.tvWithDrawNum = null;
            target.imgPiggyClose = null;
        }
    }
}

package com.melrilin.punch.app.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binds the three TimeAndFallDialog views. unbind() may run only once; a second call throws
 * IllegalStateException.
 */
public class TimeAndFallDialog_ViewBinding implements Unbinder {
    public TimeAndFallDialog target;

    @UiThread
    public TimeAndFallDialog_ViewBinding(TimeAndFallDialog target, View source) {
        this.target = target;
        target.imgPassRedOpen = Utils.findRequiredViewAsType(source, 2131296608, "field 'imgPassRedOpen'", ImageView.class);
        target.imgPiggyClose = Utils.findRequiredViewAsType(source, 2131296610, "field 'imgPiggyClose'", ImageView.class);
        target.linearContent = Utils.findRequiredViewAsType(source, 2131297103, "field 'linearContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeAndFallDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target before the fields is what makes a repeated unbind() trip the
            // "already cleared" check.
            this.target = null;
            target.imgPassRedOpen = null;
            target.imgPiggyClose = null;
            target.linearContent = null;
        }
    }
}

package com.melrilin.punch.app.answer;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

/**
 * Its three views are filled in by TimeAndFallDialog_ViewBinding.
 */
public class TimeAndFallDialog extends Dialog {
    @BindView
    public ImageView imgPassRedOpen;
    @BindView
    public ImageView imgPiggyClose;
    @BindView
    public LinearLayout linearContent;

    protected TimeAndFallDialog() {
        super(null);
    }
}

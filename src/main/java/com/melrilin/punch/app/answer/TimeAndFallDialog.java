package com.melrilin.punch.app.answer;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

/**
 * Its three views are filled in by TimeAndFallDialog_ViewBinding.
 */
public class TimeAndFallDialog extends Dialog {
    @BindView(2131296608)
    public ImageView imgPassRedOpen;
    @BindView(2131296610)
    public ImageView imgPiggyClose;
    @BindView(2131297103)
    public LinearLayout linearContent;

    protected TimeAndFallDialog() {
        super(null);
    }
}

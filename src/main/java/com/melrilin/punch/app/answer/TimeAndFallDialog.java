/*
 * Dialog declaring three view fields, two images and a content layout, which its binding class
 * fills from a view holding the matching ids.
 */
package com.melrilin.punch.app.answer;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melrilin.punch.app.R;

public class TimeAndFallDialog extends Dialog {
    @BindView(R.id.img_pass_red_open)
    public ImageView imgPassRedOpen;
    @BindView(R.id.imgPiggyClose)
    public ImageView imgPiggyClose;
    @BindView(R.id.linear_content)
    public LinearLayout linearContent;

    protected TimeAndFallDialog() {
        super(null);
    }
}

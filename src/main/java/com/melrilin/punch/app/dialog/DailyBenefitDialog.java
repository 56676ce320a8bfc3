/*
 * Holds the six views of DailyBenefitDialog. DailyBenefitDialog_ViewBinding fills them from the
 * ids in each @BindView annotation. The fields stay null until that binding runs, and its unbind
 * sets them to null again.
 */
package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrilin.punch.app.view.ScrollTextSwitcher;

public class DailyBenefitDialog extends Dialog {
    @BindView(2131296627)
    public ImageView ivContainer;
    @BindView(2131296631)
    public ImageView ivRedPacket;
    @BindView(2131297345)
    public ScrollTextSwitcher scrollTextSwitcher;
    @BindView(2131297890)
    public TextView tvGoBenefit;
    @BindView(2131297916)
    public TextView tvTodayCash;
    @BindView(2131297917)
    public TextView tvTomorrowDesc;

    protected DailyBenefitDialog() {
        super(null);
    }
}

package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrilin.punch.app.view.ScrollTextSwitcher;

/**
 * Holds the views set by DailyBenefitDialog_ViewBinding. Every field stays null until that binding
 * runs, and is null again after unbind.
 */
public class DailyBenefitDialog extends Dialog {
    @BindView
    public ImageView ivContainer;
    @BindView
    public ImageView ivRedPacket;
    @BindView
    public ScrollTextSwitcher scrollTextSwitcher;
    @BindView
    public TextView tvGoBenefit;
    @BindView
    public TextView tvTodayCash;
    @BindView
    public TextView tvTomorrowDesc;

    protected DailyBenefitDialog() {
        super(null);
    }
}

package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Views are set by DailyWithDrawSucDialog_ViewBinding. They are null before binding and again
 * after unbind.
 */
public class DailyWithDrawSucDialog extends Dialog {
    @BindView
    public ImageView ivContainer;
    @BindView
    public TextView tvDayTodayCoin;
    @BindView
    public TextView tvGoEarn;
    @BindView
    public TextView tvTitle;

    protected DailyWithDrawSucDialog() {
        super(null);
    }
}

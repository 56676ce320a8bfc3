package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Fields are set by RedPacketResultDialog_ViewBinding. dialogBtn and the view with id 2131296444
 * both send clicks to onViewClicked.
 */
public class RedPacketResultDialog extends Dialog {
    @BindView
    public RelativeLayout bottomAdContainerRL;
    @BindView
    public TextView dialogBtn;
    @BindView
    public ImageView handsView;
    @BindView
    public TextView rewardCashTv;
    @BindView
    public TextView rewardCoinTv;

    @OnClick
    public void onViewClicked(View view) {
        throw null;
    }

    protected RedPacketResultDialog() {
        super(null);
    }
}

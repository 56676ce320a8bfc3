/*
 * Holds the five views that RedPacketResultDialog_ViewBinding fills. Clicks on dialogBtn, and on
 * one more view that is bound only for clicks, are routed to onViewClicked.
 */
package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrilin.punch.app.R;

public class RedPacketResultDialog extends Dialog {
    @BindView(R.id.bottom_ad_container)
    public RelativeLayout bottomAdContainerRL;
    @BindView(2131296486)
    public TextView dialogBtn;
    @BindView(2131296567)
    public ImageView handsView;
    @BindView(2131297312)
    public TextView rewardCashTv;
    @BindView(2131297313)
    public TextView rewardCoinTv;

    @OnClick
    public void onViewClicked(View view) {
        throw null;
    }

    protected RedPacketResultDialog() {
        super(null);
    }
}

/*
 * Holds five views that RedPacketRewardDialog_ViewBinding fills, with closeBtn and goNowBtn typed
 * as ImageView. That binding attaches no click listeners to any of them.
 */
package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrilin.punch.app.R;

public class RedPacketRewardDialog extends Dialog {
    @BindView(R.id.bottom_ad_container)
    public RelativeLayout bottomAdContainerRL;
    @BindView(2131296444)
    public ImageView closeBtn;
    @BindView(2131296462)
    public TextView closeTimeTv;
    @BindView(2131296489)
    public TextView dialogTitle;
    @BindView(2131296560)
    public ImageView goNowBtn;

    protected RedPacketRewardDialog() {
        super(null);
    }
}

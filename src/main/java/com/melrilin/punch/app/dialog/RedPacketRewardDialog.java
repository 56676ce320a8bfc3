package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Its binding class sets closeBtn and goNowBtn only as fields and attaches no listeners to them.
 */
public class RedPacketRewardDialog extends Dialog {
    @BindView
    public RelativeLayout bottomAdContainerRL;
    @BindView
    public ImageView closeBtn;
    @BindView
    public TextView closeTimeTv;
    @BindView
    public TextView dialogTitle;
    @BindView
    public ImageView goNowBtn;

    protected RedPacketRewardDialog() {
        super(null);
    }
}

/*
 * Dialog that holds the views of a full-screen ad layout: a background, a main container, a
 * container split into top, center and bottom parts, and a countdown area.
 * FullFLAdDialog_ViewBinding fills these public fields from an inflated view.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

public class FullFLAdDialog extends Dialog {

    @BindView(2131296545)
    public View bgView;
    @BindView(2131296546)
    public RelativeLayout fullAdContainerRl;
    @BindView(2131296552)
    public RelativeLayout fullTmsAdContainerRl;
    @BindView(2131296553)
    public RelativeLayout fullTmsAdContainerTop;
    @BindView(2131296551)
    public RelativeLayout fullTmsAdContainerCenter;
    @BindView(2131296550)
    public RelativeLayout fullTmsAdContainerBottom;

    /**
     * Countdown views. Each id here must match the id that FullFLAdDialog_ViewBinding looks up,
     * because that class repeats every id as a literal rather than reading these annotations.
     */
    @BindView(2131296549)
    public TextView fullAdCountDownTimeTv;
    @BindView(2131296547)
    public ImageView fullAdCountDownBtn;
    @BindView(2131296548)
    public RelativeLayout fullAdCountDownRl;

    protected FullFLAdDialog() {
        super(null);
    }
}

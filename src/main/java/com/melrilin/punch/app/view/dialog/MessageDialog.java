/*
 * Dialog that exposes a title, message text, a done Button and an ImageView used as the cancel
 * control. MessageDialog_ViewBinding assigns these fields from the inflated view.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

public class MessageDialog extends Dialog {
    @BindView(2131296357)
    public TextView titleText;
    @BindView(2131296355)
    public TextView contentText;
    @BindView(2131296356)
    public Button doneBtn;
    @BindView(2131296354)
    public ImageView cancelBtn;

    protected MessageDialog() {
        super(null);
    }
}

/*
 * Holds four views that DailyWithDrawSucDialog_ViewBinding fills. tvTitle is bound through
 * cn.udesk.R.id.title, while the other three use numeric ids.
 */
package com.melrilin.punch.app.dialog;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.udesk.R;

public class DailyWithDrawSucDialog extends Dialog {
    @BindView(2131296627)
    public ImageView ivContainer;
    @BindView(2131297884)
    public TextView tvDayTodayCoin;
    @BindView(2131297892)
    public TextView tvGoEarn;
    @BindView(R.id.title)
    public TextView tvTitle;

    protected DailyWithDrawSucDialog() {
        super(null);
    }
}

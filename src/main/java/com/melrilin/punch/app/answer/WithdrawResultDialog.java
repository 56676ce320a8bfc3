/*
 * Dialog that shows an amount, given in ten-thousandths of a yuan, as "¥ x.xx", with a close
 * control. onCreate sets the layout and binds the views, and only then runs setupViews, which
 * needs them bound. Back presses and outside taps can cancel this dialog.
 */
package com.melrilin.punch.app.answer;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrilin.punch.app.R;

public class WithdrawResultDialog extends Dialog {
    public double rawAmount;
    public float amountYuan;

    @BindView(R.id.ivClose)
    public LinearLayout ivClose;

    @BindView(R.id.tvTime)
    public TextView tvTime;

    @BindView(R.id.tvContent)
    public TextView tvContent;

    public WithdrawResultDialog(@NonNull Activity activity, double rawAmount) {
        super(activity, R.style.BaseDialog);
        this.rawAmount = rawAmount;
    }


    public final void setupViews() {

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // Example: rawAmount 12500 gives 1.25f and the text "¥ 1.25"; the format uses the default
        // locale.
        this.amountYuan = (float) (this.rawAmount / 10000.0d);

        tvContent.setText("¥ " + String.format("%.2f", this.amountYuan));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WithdrawResultDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_withdraw_result);
        ButterKnife.bind(this);
        this.setupViews();
    }

}

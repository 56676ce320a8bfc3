/*
 * Wires AnswerAwardVideoDialog to its inflated layout. The constructor fills five view fields and
 * routes two close views to onCloseClicked; unbind clears both again. ButterKnife.bind in the
 * dialog's constructor creates it.
 */
package com.melrilin.punch.app.answer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnswerAwardVideoDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeat unbind is detected.
     */
    public AnswerAwardVideoDialog target;

    /**
     * Kept only so unbind can detach its listener.
     */
    public View firstCloseView;

    public View secondCloseView;

    @UiThread
    public AnswerAwardVideoDialog_ViewBinding(final AnswerAwardVideoDialog target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing or has
        // another type. The coin and cash text are plain TextViews here.
        target.awardCoinIV = Utils.findRequiredViewAsType(source, R.id.award_coin_iv, "field \'awardCoinIV\'", ImageView.class);
        target.awardCoinTV = Utils.findRequiredViewAsType(source, R.id.award_coin_tv, "field \'awardCoinTV\'", TextView.class);
        target.awardCashIV = Utils.findRequiredViewAsType(source, R.id.award_cash_iv, "field \'awardCashIV\'", ImageView.class);
        target.awardCashTV = Utils.findRequiredViewAsType(source, R.id.award_cash_tv, "field \'awardCashTV\'", TextView.class);
        target.bottomAdContainer = Utils.findRequiredViewAsType(source, R.id.answer_award_dialog_bottom_ad_container, "field \'bottomAdContainer\'", ViewGroup.class);
        firstCloseView = Utils.findRequiredView(source, R.id.dialog_answer_award_video_ic_btn_close1, "method \'onCloseClicked\'");
        // The debouncing listener drops rapid repeat taps, so a quick double tap reaches
        // onCloseClicked once.
        firstCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked(v);
            }
        });
        secondCloseView = Utils.findRequiredView(source, R.id.dialog_answer_award_video_ic_btn_close2, "method \'onCloseClicked\'");
        secondCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnswerAwardVideoDialog target = this.target;
        // A second unbind call throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.awardCoinIV = null;
        target.awardCoinTV = null;
        target.awardCashIV = null;
        target.awardCashTV = null;
        target.bottomAdContainer = null;

        // Removing the listeners stops the close views from calling back into the dialog.
        firstCloseView.setOnClickListener(null);
        firstCloseView = null;
        secondCloseView.setOnClickListener(null);
        secondCloseView = null;
    }
}

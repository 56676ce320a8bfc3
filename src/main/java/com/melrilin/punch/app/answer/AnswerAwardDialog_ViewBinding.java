/*
 * Wires AnswerAwardDialog to its inflated layout. The constructor fills the dialog's public view
 * fields from the source view and attaches both close views to onCloseClicked; unbind reverses
 * both steps. ButterKnife.bind in the dialog's constructor creates it, so the fields are set
 * before that constructor returns.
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
import com.melrilin.punch.app.view.AnimTextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnswerAwardDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  public AnswerAwardDialog target;

  /**
   * Kept only so unbind can detach its listener.
   */
  public View firstCloseView;

  public View secondCloseView;

  @UiThread
  public AnswerAwardDialog_ViewBinding(final AnswerAwardDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is missing or
    // the view has another type.
    target.awardCoinIV = Utils.findRequiredViewAsType(source, R.id.award_coin_iv, "field \'awardCoinIV\'", ImageView.class);
    target.awardCoinTV = Utils.findRequiredViewAsType(source, R.id.award_coin_tv, "field \'awardCoinTV\'", AnimTextView.class);
    target.awardCashIV = Utils.findRequiredViewAsType(source, R.id.award_cash_iv, "field \'awardCashIV\'", ImageView.class);
    target.awardCashTV = Utils.findRequiredViewAsType(source, R.id.award_cash_tv, "field \'awardCashTV\'", AnimTextView.class);
    target.answerComboDescTV = Utils.findRequiredViewAsType(source, R.id.answer_combo_desc_tv, "field \'answerComboDescTV\'", TextView.class);
    target.playVideoIV = Utils.findRequiredViewAsType(source, R.id.dialog_cash_out_play_iv, "field \'playVideoIV\'", ImageView.class);
    target.bottomAdContainer = Utils.findRequiredViewAsType(source, R.id.answer_award_dialog_bottom_ad_container, "field \'bottomAdContainer\'", ViewGroup.class);
    firstCloseView = Utils.findRequiredView(source, R.id.answer_award_dialog_close_iv, "method \'onCloseClicked\'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches
    // onCloseClicked once.
    firstCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked(v);
      }
    });
    // A second close view, routed to the same handler.
    secondCloseView = Utils.findRequiredView(source, R.id.answer_award_dialog_close_tv, "method \'onCloseClicked\'");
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
    AnswerAwardDialog target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.awardCoinIV = null;
    target.awardCoinTV = null;
    target.awardCashIV = null;
    target.awardCashTV = null;
    target.answerComboDescTV = null;
    target.playVideoIV = null;
    target.bottomAdContainer = null;

    // Removing the listeners stops the views from calling back into the dialog.
    firstCloseView.setOnClickListener(null);
    firstCloseView = null;
    secondCloseView.setOnClickListener(null);
    secondCloseView = null;
  }
}

/*
 * Connects AnswerFragment to its layout by assigning the fragment's view fields from the source
 * view. It routes nine clickable views to the fragment's single onClick, which must tell them
 * apart by the clicked view: the two answers, withdraw, recycle, turntable, even-answer, the piggy
 * animation and both tips views. Each clickable view is also kept in a field here, so unbind can
 * remove its listener after nulling the fragment's fields.
 */
package com.melrilin.punch.app.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.view.AnimTextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnswerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  public AnswerFragment target;

  /**
   * This field and the eight after it are kept only for unbind; each points to the same view as
   * the matching fragment field.
   */
  public View answerAView;

  public View answerBView;

  public View withDrawBtnView;

  public View recycleBtnView;

  public View turntableView;

  public View evenAnswerView;

  public View piggyView;

  /**
   * The tip image and tip text are separate clickable views that share the same onClick.
   */
  public View tipsImageView;

  public View tipsTextView;

  @UiThread
  public AnswerFragment_ViewBinding(final AnswerFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field when the id is absent or the view has another type.
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field \'tvProblem\'", AnimTextView.class);
    // One local is reused for each clickable view, so a single lookup serves both the field cast
    // and the listener.
    View view;
    // The description names both the field and the method, so the error for a missing id shows
    // everything that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_answer_A, "field \'tvAnswerA\' and method \'onClick\'");
    // castView checks the type of the view already found instead of searching again.
    target.tvAnswerA = Utils.castView(view, R.id.tv_answer_A, "field \'tvAnswerA\'", TextView.class);
    answerAView = view;
    // All clicks go through debouncing listeners into the one onClick, and rapid repeat taps are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_answer_B, "field \'tvAnswerB\' and method \'onClick\'");
    target.tvAnswerB = Utils.castView(view, R.id.tv_answer_B, "field \'tvAnswerB\'", TextView.class);
    answerBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The balance numbers use AnimTextView, the type that provides animateInt and animateFloat.
    target.icAssCoinIv = Utils.findRequiredViewAsType(source, R.id.ic_ass_coin_iv, "field \'icAssCoinIv\'", ImageView.class);
    target.tvAssCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_ass_coin_num, "field \'tvAssCoinNum\'", AnimTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_btn, "field \'tvWithDrawBtn\' and method \'onClick\'");
    target.tvWithDrawBtn = Utils.castView(view, R.id.tv_withdraw_btn, "field \'tvWithDrawBtn\'", TextView.class);
    withDrawBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.icAssCashIv = Utils.findRequiredViewAsType(source, R.id.ic_ass_cash_iv, "field \'icAssCashIv\'", ImageView.class);
    target.tvAssCashNum = Utils.findRequiredViewAsType(source, R.id.tv_ass_cash_num, "field \'tvAssCashNum\'", AnimTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recycle_btn, "field \'tvRecycleBtn\' and method \'onClick\'");
    target.tvRecycleBtn = Utils.castView(view, R.id.tv_recycle_btn, "field \'tvRecycleBtn\'", TextView.class);
    recycleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Header, progress and description views get fields only and no listener.
    target.imgEaves = Utils.findRequiredViewAsType(source, R.id.img_eaves, "field \'imgEaves\'", ImageView.class);
    target.linearHead = Utils.findRequiredViewAsType(source, R.id.linear_head, "field \'linearHead\'", LinearLayout.class);
    target.tvAnswerRight = Utils.findRequiredViewAsType(source, R.id.tv_answer_right, "field \'tvAnswerRight\'", TextView.class);
    target.tvAnswerRightCombo = Utils.findRequiredViewAsType(source, R.id.tv_answer_right_combo, "field \'tvAnswerRightCombo\'", TextView.class);
    target.answerProgressBar = Utils.findRequiredViewAsType(source, R.id.answer_progress_bar, "field \'answerProgressBar\'", ProgressBar.class);
    target.tvAnswerDesc = Utils.findRequiredViewAsType(source, R.id.tv_answer_desc, "field \'tvAnswerDesc\'", TextView.class);
    target.tvAnswerProgress = Utils.findRequiredViewAsType(source, R.id.tv_answer_progress, "field \'tvAnswerProgress\'", TextView.class);
    // The turntable LinearLayout itself is the click target, not one of its children.
    view = Utils.findRequiredView(source, R.id.linear_turntable, "field \'linearTurntable\' and method \'onClick\'");
    target.linearTurntable = Utils.castView(view, R.id.linear_turntable, "field \'linearTurntable\'", LinearLayout.class);
    turntableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_even_answer, "field \'tvEvenAnswer\' and method \'onClick\'");
    target.tvEvenAnswer = Utils.castView(view, R.id.tv_even_answer, "field \'tvEvenAnswer\'", TextView.class);
    evenAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining-wheel count is display-only.
    target.leaveWheelCountTv = Utils.findRequiredViewAsType(source, R.id.leave_wheel_count_tv, "field \'leaveWheelCountTv\'", TextView.class);
    // The layout id is lotti_piggy while the field is lottiePiggy; the layout must define the id
    // as spelled here.
    view = Utils.findRequiredView(source, R.id.lotti_piggy, "field \'lottiePiggy\' and method \'onClick\'");
    target.lottiePiggy = Utils.castView(view, R.id.lotti_piggy, "field \'lottiePiggy\'", LottieAnimationView.class);
    piggyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tips, "field \'imgTips\' and method \'onClick\'");
    target.imgTips = Utils.castView(view, R.id.img_tips, "field \'imgTips\'", ImageView.class);
    tipsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips, "field \'tvTips\' and method \'onClick\'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field \'tvTips\'", TextView.class);
    tipsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerFragment target = this.target;
    // Throws on a second call rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first, so it no longer refers to the views.
    target.tvProblem = null;
    target.tvAnswerA = null;
    target.tvAnswerB = null;
    target.icAssCoinIv = null;
    target.tvAssCoinNum = null;
    target.tvWithDrawBtn = null;
    target.icAssCashIv = null;
    target.tvAssCashNum = null;
    target.tvRecycleBtn = null;
    target.imgEaves = null;
    target.linearHead = null;
    target.tvAnswerRight = null;
    target.tvAnswerRightCombo = null;
    target.answerProgressBar = null;
    target.tvAnswerDesc = null;
    target.tvAnswerProgress = null;
    target.linearTurntable = null;
    target.tvEvenAnswer = null;
    target.leaveWheelCountTv = null;
    target.lottiePiggy = null;
    target.imgTips = null;
    target.tvTips = null;

    // Removing the listeners stops the views from calling into the fragment.
    answerAView.setOnClickListener(null);
    answerAView = null;
    answerBView.setOnClickListener(null);
    answerBView = null;
    withDrawBtnView.setOnClickListener(null);
    withDrawBtnView = null;
    recycleBtnView.setOnClickListener(null);
    recycleBtnView = null;
    turntableView.setOnClickListener(null);
    turntableView = null;
    evenAnswerView.setOnClickListener(null);
    evenAnswerView = null;
    piggyView.setOnClickListener(null);
    piggyView = null;
    tipsImageView.setOnClickListener(null);
    tipsImageView = null;
    tipsTextView.setOnClickListener(null);
    tipsTextView = null;
  }
}

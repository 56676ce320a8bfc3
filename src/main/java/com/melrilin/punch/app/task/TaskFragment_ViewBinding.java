/*
 * Connects TaskFragment to its inflated layout. The constructor looks up six views by id, stores
 * them in the fragment's fields, and wires both withdraw containers to the fragment's onClick.
 * unbind reverses this by clearing those fields and listeners, and it must be called exactly once
 * per binding.
 */
package com.melrilin.punch.app.task;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.view.AnimTextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskFragment_ViewBinding implements Unbinder {
  public TaskFragment target;

  /**
   * Both click targets are kept so unbind can detach their listeners.
   */
  public View drawCoinButton;

  public View drawCashButton;

  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment fragment, View source) {
    this.target = fragment;

    // Each findRequired lookup throws an exception naming the field or method if the id is missing
    // from the layout. A layout that lacks any of these views therefore breaks construction.
    fragment.icAssCoinIv = Utils.findRequiredViewAsType(source, R.id.ic_ass_coin_iv, "field 'icAssCoinIv'", ImageView.class);
    fragment.tvAssCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_ass_coin_num, "field 'tvAssCoinNum'", AnimTextView.class);
    fragment.icAssCashIv = Utils.findRequiredViewAsType(source, R.id.ic_ass_cash_iv, "field 'icAssCashIv'", ImageView.class);
    fragment.tvAssCashNum = Utils.findRequiredViewAsType(source, R.id.tv_ass_cash_num, "field 'tvAssCashNum'", AnimTextView.class);
    fragment.recyclerViewAnswerTask = Utils.findRequiredViewAsType(source, R.id.recycler_view_answer_task, "field 'recyclerViewAnswerTask'", RecyclerView.class);
    fragment.recyclerViewAnswerLevel = Utils.findRequiredViewAsType(source, R.id.recycler_view_answer_level, "field 'recyclerViewAnswerLevel'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.ll_withdraw_coin, "method 'onClick'");
    drawCoinButton = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // double tap opens the withdraw screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_cash, "method 'onClick'");
    drawCashButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment fragment = target;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    target = null;

    fragment.icAssCoinIv = null;
    fragment.tvAssCoinNum = null;
    fragment.icAssCashIv = null;
    fragment.tvAssCashNum = null;
    fragment.recyclerViewAnswerTask = null;
    fragment.recyclerViewAnswerLevel = null;

    drawCoinButton.setOnClickListener(null);
    drawCoinButton = null;
    drawCashButton.setOnClickListener(null);
    drawCashButton = null;
  }
}

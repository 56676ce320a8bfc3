/*
 * Fills CoinWithDrawListDialog's five view fields from the inflated layout and clears them in
 * unbind. It attaches no listeners, since the dialog sets its own close click in setupContent.
 */
package com.melrilin.punch.app.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import butterknife.internal.Utils;

public class CoinWithDrawListDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  public CoinWithDrawListDialog target;

  @UiThread
  public CoinWithDrawListDialog_ViewBinding(CoinWithDrawListDialog target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type.
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field \'tvRed\'", TextView.class);
    target.tvWithDrawCashBox = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cash_box, "field \'tvWithDrawCashBox\'", TextView.class);
    target.tvWithDrawCash = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cash, "field \'tvWithDrawCash\'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", RecyclerView.class);
    target.imgPiggyClose = Utils.findRequiredViewAsType(source, R.id.img_piggy_close, "field \'imgPiggyClose\'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinWithDrawListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call is detected by the check above.
    this.target = null;

    target.tvRed = null;
    target.tvWithDrawCashBox = null;
    target.tvWithDrawCash = null;
    target.recyclerView = null;
    target.imgPiggyClose = null;
  }
}

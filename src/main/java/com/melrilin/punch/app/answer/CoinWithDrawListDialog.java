/*
 * Lists withdrawable reward tasks in a full-screen dialog that cannot be cancelled, with the
 * current coin balance and its value in yuan. showForActivity stores the Activity, shows the
 * window and only then runs setupContent, which needs that Activity for the list layout, the
 * adapter and the follow-up dialogs. Claiming a task closes this list and opens a WithDrawDialog.
 * A successful withdrawal appends the task id to a stored comma-separated record and shows a
 * WithdrawResultDialog. Analytics entries record the showing, each claim and each success.
 */
package com.melrilin.punch.app.answer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.dialog.WithDrawDialog;
import com.prirato.strategy.base.idiom.RewardAdapter;
import com.prirato.strategy.base.idiom.RewardTask;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.ads.PrivacyStore;
import com.prirato.strategy.base.analytics.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

public class CoinWithDrawListDialog extends Dialog {

    @BindView(R.id.tv_red)
    public TextView tvRed;

    @BindView(R.id.tv_withdraw_cash_box)
    public TextView tvWithDrawCashBox;

    @BindView(R.id.tv_withdraw_cash)
    public TextView tvWithDrawCash;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.img_piggy_close)
    public ImageView imgPiggyClose;

    /**
     * Set in showForActivity; setupContent and the claim callbacks rely on it.
     */
    public Activity activity;

    public RewardAdapter adapter;
    /**
     * Replaced by the constructor argument once the themed constructor has bound the views.
     */
    public List<RewardTask> items = new ArrayList<>();

    /**
     * Delegates first, so inflation and binding happen before items is assigned.
     */
    public CoinWithDrawListDialog(@NonNull Context context, List<RewardTask> items) {
        this(context, R.style.ClearDialog);
        this.items = items;
    }

    /**
     * Fills the balance texts and builds the list; for example 25000 coins give "25000 ≈ " and
     * "2.50元".
     */
    public final void setupContent() {
        tvWithDrawCashBox.setText(AssetWithdrawManager.getCoinAmount() + " ≈ ");
        // coins are converted to yuan at 10000 per yuan
        tvWithDrawCash.setText(String.format("%.2f元", AssetWithdrawManager.getCoinAmount() / 10000f));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter is made on each call, so calling again replaces the list and its claim
        // listener.
        adapter = new RewardAdapter(activity, items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setListener(new RewardAdapter.RewardClickListener() {
            @Override
            public void onClaim(RewardTask rewardTask) {
                CoinWithDrawListDialog.this.dismiss();
                AnalyticsManager.getInstance().trackEntryPoint("with_draw_dialog",rewardTask.taskId );
                WithDrawDialog withDrawDialog = new WithDrawDialog(activity);
                // The claimed task's typeId and award configure the withdrawal.
                withDrawDialog.setWithdrawInfo(rewardTask.typeId, rewardTask.award);
                withDrawDialog.showFor(activity);
                // The result comes back only through this listener, which is attached after
                // showFor.
                withDrawDialog.setListener(new WithDrawDialog.WithdrawListener() {
                    @Override
                    public void onResult(boolean success) {
                        // A failed withdrawal records nothing and shows no result dialog.
                        if (success) {
                            // remember the task as done in a comma-separated list
                            String previous = PrivacyStore.getOrFetchValue("coin_withdraw_task_state", "");
                            // A null value is treated as empty, so the format below never writes
                            // "null".
                            if (previous == null) {
                                previous = "";
                            }
                            // Every id ends with a comma: for example "" with task 7 gives "7,",
                            // and a later task 12 gives "7,12,".
                            previous = String.format("%s%s,", previous, rewardTask.taskId);
                            PrivacyStore.storeValue("coin_withdraw_task_state", previous);
                            WithdrawResultDialog dialog = new WithdrawResultDialog(activity, rewardTask.award);
                            dialog.show();
                            AnalyticsManager.getInstance().trackEntryPoint("with_draw_dialog","success:"+rewardTask.taskId );
                        }
                    }
                });
            }
        });
        // This is the only close path, since back and outside touches are disabled.
        imgPiggyClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Inflates and binds the layout, makes the window transparent and full-screen, and turns off
     * cancelling.
     */
    public CoinWithDrawListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coin_with_draw_list, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * For a null or finishing Activity nothing is shown and no analytics are sent.
     */
    public void showForActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        this.activity = activity;
        show();
        // Runs after show, once activity is already set.
        setupContent();
        AnalyticsManager.getInstance().trackEntryPoint("with_draw_dialog","show");
    }
}

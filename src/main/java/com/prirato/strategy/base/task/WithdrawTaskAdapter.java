/*
 * Binds a list of withdraw tasks to RecyclerView rows. Each row shows the task's reward amount
 * with up to two decimals followed by the yuan sign, is marked selected when its position equals
 * selectedIndex, and on a tap reports its position and amount to the listener. Selection changes
 * only through setSelectedIndex; a tap by itself does not move it.
 */
package com.prirato.strategy.base.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;
import com.prirato.strategy.normal.bean.NormalStrategyWithdrawTask;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The wallet's withdraw options: each shows its amount in yuan, the chosen one is selected, and a
 * tap tells the listener the position and amount.
 */
public class WithdrawTaskAdapter extends RecyclerView.Adapter<WithdrawTaskAdapter.Holder> {

    public final Context context;
    public final List<NormalStrategyWithdrawTask> tasks;
    /**
     * -1 means no row is selected, since no position equals it.
     */
    public int selectedIndex = -1;
    public OnItemClickListener listener;

    public WithdrawTaskAdapter(Context context, List<NormalStrategyWithdrawTask> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Every row is rebound, because both the old and the new selected row must redraw.
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_wallet_withdraw, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NormalStrategyWithdrawTask task = tasks.get(position);
        // The pattern drops trailing zeros: 10.0 shows as "10元", 0.5 as "0.5元", and 1.234 as
        // "1.23元".
        holder.amount.setText(new DecimalFormat("0.##").format(task.getRewardAmount()) + "元");
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setOnClickListener(v -> {
            // Taps before a listener is set are ignored.
            if (listener != null) {
                // The position is read at tap time rather than captured at bind time; the amount
                // comes from the task bound to this row.
                listener.onItemClick(holder.getAdapterPosition(), task.getRewardAmount());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView amount;

        public Holder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.item_withdraw_amount);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, double amount);
    }
}

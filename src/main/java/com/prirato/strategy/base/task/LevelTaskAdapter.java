/*
 * Binds level-gated reward tasks into RecyclerView rows that show the amount, the required level
 * and an action button in one of three states. A row is claimable when AnswerHelper's current
 * level reaches its level and its task id is absent from the saved comma-separated
 * "reward_task_state" list. Claimed and locked rows get disabled styles and no click handler.
 * Clicks on claimable rows go to the listener from setListener with the bound position.
 */
package com.prirato.strategy.base.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.strategy.base.idiom.AnswerHelper;

import java.util.ArrayList;
import java.util.List;

public class LevelTaskAdapter extends RecyclerView.Adapter<LevelTaskAdapter.LevelViewHolder> {
    public final Context context;
    public List<LevelTaskBean> levels = new ArrayList<>();

    public LevelClickListener listener;

    public void setListener(LevelClickListener listener){
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, so later changes to it need a notify call to show; null
     * becomes an empty list.
     */
    public LevelTaskAdapter(Context context, List<LevelTaskBean> taskBeans) {
        this.context = context;
        if (taskBeans == null) {
            this.levels = new ArrayList<>();
        } else {
            this.levels = taskBeans;
        }
    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    @NonNull
    @Override
    public LevelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.answer_widget_level_task_item, parent, false);

        return new LevelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LevelViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Integer division; for example 25000 shows 2 and 9999 shows 0.
        holder.amountText.setText(context.getString(R.string.answer_s_diamond, levels.get(position).amount / 10000));
        holder.requireText.setText(context.getString(R.string.answer_level_s, levels.get(position).level));


        // The claimed ids are read and split again on every bind, so a claim saved elsewhere
        // appears once the row rebinds.
        final List<String> claimedTaskIds = AnswerHelper.splitString(AnswerHelper.getSavedString("reward_task_state"), ",");
        if (AnswerHelper.getCurrentLevel() >= levels.get(position).level) {//等级有解锁，可以领取


            // The listener is cleared here and in the locked branch because holders are recycled
            // and could keep a previous row's handler.
            if (claimedTaskIds.contains(levels.get(position).taskId)) {//已经领取过了
                holder.actionButton.setText("\u5df2\u5b8c\u6210");
                holder.actionButton.setBackgroundResource(R.drawable.task_click_disable_btn);
                holder.actionButton.setOnClickListener(null);

            } else {//没有领取
                holder.actionButton.setText("\u7acb\u5373\u9886\u53d6");
                holder.actionButton.setBackgroundResource(R.drawable.task_click_btn);
                // The position is captured at bind time, so if rows move without rebinding, the
                // click reports a stale index.
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position, v);
                        }
                    }
                });

            }


        } else {//等级还没解锁

            holder.actionButton.setText("\u672a\u89e3\u9501");


            holder.actionButton.setBackgroundResource(R.drawable.task_click_locked_btn);
            holder.actionButton.setOnClickListener(null);

        }

    }


    /**
     * The three views are looked up once per inflated row and reused across binds.
     */
    public static class LevelViewHolder extends RecyclerView.ViewHolder {
        public TextView actionButton;
        public TextView requireText;
        public TextView amountText;

        public LevelViewHolder(View itemView) {
            super(itemView);
            // 初始化视图
            actionButton = itemView.findViewById(R.id.tvActionButton);
            requireText = itemView.findViewById(R.id.tvRequireText);
            amountText = itemView.findViewById(R.id.tvAmountText);


        }

    }

    public interface LevelClickListener {

        /**
         * 当RecyclerView的item被点击时调用。
         *
         * @param index 点击的item位置
         */
        void onItemClick(int index, View view);
    }
}

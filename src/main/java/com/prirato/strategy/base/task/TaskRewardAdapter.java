/*
 * Binds daily reward tasks into RecyclerView rows with a progress bar, progress text and an action
 * button. Progress comes from one AnswerHelper counter chosen by taskType: "task_video",
 * "task_answer" or "task_recive". A task is locked until that count reaches requiredCount. After
 * that it is claimable, unless its id is in the saved "reward_task_state" list that
 * LevelTaskAdapter also reads. Claimable rows send clicks with state 1 to the listener.
 */
package com.prirato.strategy.base.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prirato.strategy.base.idiom.AnswerHelper;

import java.util.ArrayList;
import java.util.List;

public class TaskRewardAdapter extends RecyclerView.Adapter<TaskRewardAdapter.TaskViewHolder> {
    public final Context context;
    public List<AnswerTaskBean> tasks = new ArrayList<>();

    public TaskClickListener listener;

    public void setListener(TaskClickListener listener){
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself; null becomes an empty list.
     */
    public TaskRewardAdapter(Context context, List<AnswerTaskBean> taskBeans) {
        this.context = context;
        if (taskBeans == null) {
            this.tasks = new ArrayList<>();
        } else {
            this.tasks = taskBeans;
        }
    }

    @Override
    public int getItemCount() {

        return tasks.size();
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.answer_widget_task_reward_item, parent, false);

        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // An unrecognised taskType leaves this at 0, so the row shows 0/required and stays locked
        // unless requiredCount is 0 or less.
        int finishCount = 0;
        int requiredCount = tasks.get(position).requiredCount;

        holder.progressBar.setMax(requiredCount);
        // Integer division, as in LevelTaskAdapter; 15000 shows 1.
        holder.amountText.setText(context.getString(R.string.answer_s_diamond, tasks.get(position).amount / 10000));



        //計算不同任務的進度文字
        if (tasks.get(position).taskType.equals("task_video")) {
            holder.requireText.setText(context.getString(R.string.answer_watch_ads_s_times, requiredCount));
            finishCount = AnswerHelper.getVideoTaskCount();
        } else if (tasks.get(position).taskType.equals("task_answer")) {
            holder.requireText.setText(context.getString(R.string.answer_answer_correct_s_times, requiredCount));
            finishCount = AnswerHelper.getAnswerCount();
        } else if (tasks.get(position).taskType.equals("task_recive")) {
            holder.requireText.setText(context.getString(R.string.answer_continue_the_game_s_times, requiredCount));
            finishCount = AnswerHelper.getReviveTaskCount();
        }

        // For example, 3 of 5 shows the bar at 3 and the text "3/5".
        holder.progressBar.setProgress(finishCount);
        holder.progressText.setText(finishCount + "/" + requiredCount);

        if (finishCount >= tasks.get(position).requiredCount) {//這個任務達標了


            // Re-read on every bind, so a claim saved elsewhere appears when the row rebinds.
            final List<String> claimedTaskIds = AnswerHelper.splitString(AnswerHelper.getSavedString("reward_task_state"), ",");
            if (claimedTaskIds.contains(tasks.get(position).taskId)) {//該任務已經獲取獎勵了

                holder.actionButton.setText("\u5df2\u5b8c\u6210");
                // The bar is filled to its max whether or not the count is higher.
                holder.progressBar.setProgress(requiredCount);
                holder.actionButton.setBackgroundResource(R.drawable.task_click_disable_btn);
                holder.actionButton.setOnClickListener(null);


            } else {//沒有領取


                holder.actionButton.setText("\u7acb\u5373\u9886\u53d6");
                holder.progressBar.setProgress(requiredCount);
                holder.actionButton.setBackgroundResource(R.drawable.task_click_btn);
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (listener != null){
                            // The state passed is always 1, and the position is the one captured
                            // at bind time.
                            listener.onItemClick(position, 1, v);
                        }
                    }
                });
            }


        } else {//任務日常還沒滿
            holder.actionButton.setText("\u672a\u89e3\u9501");

            holder.actionButton.setBackgroundResource(R.drawable.task_click_locked_btn);
            // The listener is cleared because recycled holders may keep a claimable row's handler.
            holder.actionButton.setOnClickListener(null);


        }

    }


    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public TextView actionButton;
        public TextView requireText;
        public TextView amountText;
        public ProgressBar progressBar;
        public TextView progressText;

        public TaskViewHolder(View itemView) {
            super(itemView);
            // 初始化视图
            actionButton = itemView.findViewById(R.id.tvActionButton);
            requireText = itemView.findViewById(R.id.tvRequireText);
            amountText = itemView.findViewById(R.id.tvAmountText);
            progressBar = itemView.findViewById(R.id.pbProgress);
            progressText = itemView.findViewById(R.id.tvProgressText);


        }
    }

    public interface TaskClickListener {

        /**
         * 当RecyclerView的item被点击时调用。
         *
         * @param index  点击的item位置
         * @param state, 任务的狀態
         */
        void onItemClick(int index, int state, View view);
    }
}

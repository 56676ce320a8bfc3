/*
 * RecyclerView adapter for reward tasks. Each row shows the award in yuan, the description, a
 * progress bar and a claim button whose state follows the progress. The answer count and life
 * value are read once, when the adapter is built, so rows keep those values until a new adapter is
 * made. Tapping an available claim button passes the task to the listener given to setListener.
 */
package com.prirato.strategy.base.idiom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.RewardViewHolder> {

    public interface RewardClickListener {
        void onClaim(RewardTask task);
    }

    public final Activity activity;
    public List<RewardTask> items = new ArrayList<>();
    /**
     * Field initializers run at construction, so answers recorded afterwards are not reflected
     * here.
     */
    public int answerCount = AnswerHelper.getAnswerCount();
    public int userValue = AssetWithdrawManager.getLifeValueAmount();
    public RewardClickListener listener;

    public RewardAdapter(Activity activity, List<RewardTask> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(RewardClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RewardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_award_recyclerview, parent, false);
        return new RewardViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RewardViewHolder holder, int position) {
        RewardTask task = items.get(position);
        // award is stored in units of 1/10000 yuan, so 5000 shows as "0.50元". String.format uses
        // the default locale, which may change the decimal separator.
        holder.awardText.setText(String.format("%.2f", task.award / 10000f) + "元");
        holder.descText.setText(task.description);

        ProgressBar progress = holder.progressBar;
        // A maximum of 100 lets the bar take percentages directly.
        progress.setMax(100);

        float per = 0;
        // Rows after the first two need both enough answers and enough value, and progress is the
        // smaller ratio capped at 1. For example, 30 of 60 answers gives 0.5 and 80 of 100 value
        // gives 0.8, so progress is 0.5.
        if (position != 0 && position != 1) {
            // 进度条
            float per1 = answerCount / (float)task.requiredCount;
            Logger.debug("SW progress1 "+answerCount+"/"+task.requiredCount+"="+per1);

            float per2 = userValue / (float)task.requiredValue;
            Logger.debug("SW progress2 "+userValue+"/"+task.requiredValue+"="+per2);
            per = Math.min(per1, per2);
            if (per > 1) per = 1;

            // 显示的进度按正弦曲线放大
            int value = (int) (Math.sin(per * Math.PI / 2) * 100);
            if (value > 100) value = 100;
            setProgressCompat(progress, value);
            holder.progressText.setText(value + "%");
        } else {
            // The first two rows use only the answer count, and this ratio is not capped.
            // ProgressBar clamps the value to its maximum, and the text caps the count, so 75 of
            // 50 shows "50/50".
            per = answerCount/ (float)task.requiredCount;
            int value = (int) (per * 100f);
            setProgressCompat(progress, value);

            holder.progressText.setText(Math.min(answerCount, task.requiredCount) + "/" + task.requiredCount);
        }
        // A value of 1 or more means the task's conditions are met, whether or not the ratio was
        // capped above.
        if (per >= 1) {
            // 条件达成，可领取
            if (task.claimed) {
                // 说明已经领取过了
                holder.claimButton.setBackgroundResource(R.drawable.ic_reward_claimed);
                // Holders are recycled, so the listener is cleared; otherwise a listener from an
                // earlier row's task could remain attached.
                holder.claimButton.setOnClickListener(null);
            } else {
                holder.claimButton.setBackgroundResource(R.drawable.ic_reward_claim);
                holder.claimButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 领取奖励
                        claimReward(task);

                    }
                });
            }
        } else {
            holder.claimButton.setBackgroundResource(R.drawable.ic_reward_not_ready);
            holder.claimButton.setOnClickListener(null);
        }
    }

    /**
     * 领取奖励
     */
    public final void claimReward(RewardTask task) {
        // Nothing happens when no listener is set. task.claimed is not changed here, so the row
        // shows as claimed only after the flag is set elsewhere and the row is bound again.
        if (listener != null) {
            listener.onClaim(task);
        }


    }

    public static void setProgressCompat(ProgressBar progressBar, int value) {
        // The animated setProgress(int, boolean) exists only from API 24, so older versions fall
        // back to the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            progressBar.setProgress(value, true);
        } else {
            progressBar.setProgress(value);
        }
    }



    public static class RewardViewHolder extends RecyclerView.ViewHolder {

        //描述文本
        public TextView descText;
        // 奖励价值
        public TextView awardText;
        // 进度条
        public ProgressBar progressBar;
        // 进度百分比文字
        public TextView progressText;
        // 领取按钮
        public ImageView claimButton;

        public RewardViewHolder(@NonNull View itemView) {
            super(itemView);

            descText = itemView.findViewById(R.id.item_award_recy_text2);
            progressBar = itemView.findViewById(R.id.item_award_recy_progressbar);
            progressText = itemView.findViewById(R.id.item_award_recy_progress);
            awardText = itemView.findViewById(R.id.item_award_recy_money);
            claimButton = itemView.findViewById(R.id.item_award_recy_claim);
        }
    }
}

/*
 * Shows the user's coin and cash balances and two task lists, a level list and an answer list,
 * both read from CloudConfigManager. Tapping a row runs onTaskClick, which hands a
 * RewardAdCallback to VideoTaskHelper. After a completed ad and a successful claim,
 * RewardClaimCallback calls back into animateRewardFrom and markTaskRewarded here. The balance
 * labels refresh on resume and on each AssetsUpdatedEvent, counting on from the last values shown.
 * The fragment is registered with EventBus from onCreate to onDestroy, but its bound views exist
 * only between onCreateView and onDestroyView.
 */
package com.melrilin.punch.app.task;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.view.AnimTextView;
import com.prirato.strategy.base.adconfig.AdConfigurator;
import com.prirato.strategy.base.ui.MainNavigator;
import com.prirato.strategy.base.ui.BaseFragment;
import com.prirato.strategy.base.idiom.VideoTaskHelper;
import com.prirato.strategy.base.ads.PrivacyStore;
import com.prirato.strategy.base.ads.CloudConfigManager;
import com.prirato.strategy.base.ads.FullScreenAds;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.event.AssetsUpdatedEvent;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.task.TaskRewardAdapter;
import com.prirato.strategy.base.task.AnswerTaskBean;
import com.prirato.strategy.base.task.LevelTaskAdapter;
import com.prirato.strategy.base.task.LevelTaskBean;
import com.prirato.strategy.base.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends BaseFragment {

    @BindView(R.id.ic_ass_coin_iv)
    public ImageView icAssCoinIv;

    @BindView(R.id.tv_ass_coin_num)
    public AnimTextView tvAssCoinNum;

    @BindView(R.id.ic_ass_cash_iv)
    public ImageView icAssCashIv;

    @BindView(R.id.tv_ass_cash_num)
    public AnimTextView tvAssCashNum;

    @BindView(R.id.recycler_view_answer_task)
    public RecyclerView recyclerViewAnswerTask;

    @BindView(R.id.recycler_view_answer_level)
    public RecyclerView recyclerViewAnswerLevel;

    public Unbinder unbinder;
    /**
     * Kept so animateRewardFrom can add the coin views to it. The cast there needs the inflated
     * fragment_task root to be a ViewGroup.
     */
    public View rootView;

    public LevelTaskAdapter levelAdapter;
    public TaskRewardAdapter  answerAdapter;
    public List<LevelTaskBean> levelList = new ArrayList<>();
    /**
     * initRecyclerViews replaces both lists with the config lists. The click listeners,
     * onTaskClick and markTaskRewarded index these fields by adapter position, so they must stay
     * the same lists the adapters show.
     */
    public List<AnswerTaskBean> taskList = new ArrayList<>();

    /**
     * 金币旧值
     */
    public int lastCoinCount = 0;

    /**
     * 金币旧的现金值
     */
    public float lastCashAmount = 0;

    /**
     * 金币飞舞动画view
     */
    public List<View> coinViews = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_task, container, false);
        // ButterKnife.bind creates TaskFragment_ViewBinding, which fills the @BindView fields and
        // the withdraw click handlers. Its Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerViews();
    }

    public final void initRecyclerViews() {

        // Starts loading the video ad for the configured slot each time the lists are set up,
        // ahead of any task tap that shows it.
        loadAd();

        //关卡任务
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewAnswerLevel.setLayoutManager(linearLayoutManager);
        levelList = CloudConfigManager.getInstance().getTaskLevelConfig();

        levelAdapter = new LevelTaskAdapter(getContext(), levelList);


        recyclerViewAnswerLevel.setAdapter(levelAdapter);
        levelAdapter.setListener(new LevelTaskAdapter.LevelClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Level rows always pass 0 as taskStatus, which onTaskClick and markTaskRewarded
                // read as the level list.
                onTaskClick(position, 0, view);
                AnalyticsManager.getInstance().logEventWithValue("tab_task_level", "click" + levelList.get(position).taskId);
            }
        });

        //答题任务
        LinearLayoutManager answerLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewAnswerTask.setLayoutManager(answerLayoutManager);
        taskList = CloudConfigManager.getInstance().getAllTasks();
        answerAdapter = new TaskRewardAdapter(getContext(), taskList);
        recyclerViewAnswerTask.setAdapter(answerAdapter);
        answerAdapter.setListener(new TaskRewardAdapter.TaskClickListener() {
            @Override
            public void onItemClick(int position, int taskStatus, View view) {
                // Answer rows pass the adapter's own taskStatus through unchanged. Only a non-zero
                // value routes to taskList.
                onTaskClick(position, taskStatus, view);
                AnalyticsManager.getInstance().logEventWithValue("tab_task_answer", "click" + taskList.get(position).taskId);
            }
        });
    }

    public final void loadAd() {
        FullScreenAds.loadAd(getActivity(), AdConfigurator.instance.getVideoSlotId(), null);
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        // Passing null works because updateCash ignores its event argument and reads the balances
        // from AssetWithdrawManager.
        updateCash(null);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 每次都刷新列表
        if (isVisibleToUser) {
            // The adapters stay null until initRecyclerViews runs, so each one is checked before
            // it is notified.
            if (answerAdapter != null) {
                answerAdapter.notifyDataSetChanged();
            }
            if (levelAdapter != null) {
                levelAdapter.notifyDataSetChanged();
            }
        }
    }

    // 本地更新用户金币、现金
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCash(AssetsUpdatedEvent message) {
        // Events keep coming until onDestroy; without a view there is nothing to update.
        if (tvAssCoinNum == null) {
            return;
        }
        int newCoinNum = AssetWithdrawManager.getCoinAmount();
        // Animates from the last value shown. For example, it goes from 0 to 120 on the first call
        // after creation, then stores 120 so the next refresh counts on from there.
        tvAssCoinNum.animateNumber("%d", lastCoinCount, newCoinNum, 750);

        // The stored cash amount is divided by 10000 for display, so 25000 shows as 2.50元 with the
        // %.2f format.
        float cashAmount = AssetWithdrawManager.getCashAmount() / 10000f;
        tvAssCashNum.animateNumber("%.2f元", lastCashAmount, cashAmount, 750);

        // Set only after both animations are started. The early return above leaves the old values
        // in place, so the next refresh animates from them.
        lastCoinCount = newCoinNum;
        lastCashAmount = cashAmount;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check stops a repeated onCreate on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the withdraw click listeners. A second unbind
        // throws, so this must run exactly once per onCreateView.
        unbinder.unbind();
    }

    public final void onTaskClick(int position, int taskStatus, View view) {
        // A taskStatus of 0 takes the id from levelList, and any other value takes it from
        // taskList. position must be valid for the chosen list.
        String parentTaskId = taskStatus == 0 ? levelList.get(position).tId : taskList.get(position).tId;

        // The tapped row view travels inside the callback so the coin animation can start from it
        // after the claim succeeds.
        VideoTaskHelper.showVideoTask(getActivity(), new RewardAdCallback(this, parentTaskId, view, position, taskStatus));// 看广告获得奖励
    }

    public final void markTaskRewarded(int pos, int taskStatus) { // 标记当前任务已完成
        if (taskStatus == 0) {
            // Both lists share one comma-separated reward_task_state entry, and each reward
            // appends its taskId. For example, a stored "3," becomes "3,7," after task 7. Nothing
            // here checks whether the id is already present.
            String value = PrivacyStore.getOrFetchValue("reward_task_state", "");
            PrivacyStore.storeValue("reward_task_state", value + levelList.get(pos).taskId + ",");

            if (levelAdapter != null) {
                levelAdapter.notifyDataSetChanged();
            }
            AnalyticsManager.getInstance().logEventWithValue("tab_task_level", "success" + levelList.get(pos).taskId);
        } else {
            String value = PrivacyStore.getOrFetchValue("reward_task_state", "");
            PrivacyStore.storeValue("reward_task_state", value +  taskList.get(pos).taskId + ",");

            if (answerAdapter != null) {
                answerAdapter.notifyDataSetChanged();
            }
            AnalyticsManager.getInstance().logEventWithValue("tab_task_answer", "success" + taskList.get(pos).taskId);
        }
    }

    public final void animateRewardFrom(View view) {
        // The five coin views are created and added to the root only on the first reward. After
        // that they are reused and stay GONE between animations.
        if (coinViews.size() == 0) {
            for (int i = 0; i < 5; i++) {
                ImageView iv = new ImageView(getContext());
                iv.setBackgroundResource(R.drawable.pic_s_coin);
                iv.setVisibility(View.GONE);
                coinViews.add(iv);

                ((ViewGroup) rootView).addView(iv);
            }
        }

        // The coins fly to the cash icon, not the coin icon.
        flyViews(view, icAssCashIv, coinViews);
    }

    /**
     * @desc : 金币飞舞显示效果
     **/
    public final void flyViews(View from, View to, List<View> views) {
        // Both positions are window coordinates. The start is moved to the centre of the source
        // view, while the target stays at the icon's top-left corner.
        int[] toPos = new int[2];
        to.getLocationInWindow(toPos);
        int[] fromPos = new int[2];
        from.getLocationInWindow(fromPos);

        fromPos[0] += from.getWidth() / 2;
        fromPos[1] += from.getHeight() / 2;

        for (int i = 0; i < views.size(); i++) {
            final View item = views.get(i);

            // TranslateAnimation treats these values as offsets from the coin view's own position,
            // and the window coordinates are passed in directly as those offsets.
            TranslateAnimation animation = new TranslateAnimation(fromPos[0], toPos[0], fromPos[1], toPos[1]);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    item.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Logger.log("COIN ANIM animation end");
                    item.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // Start offsets of 0, 100, 200, 300 and 400 ms stagger the five coins. Each runs for
            // 500 ms, so the last one lands 900 ms after the first starts.
            animation.setStartOffset(i * 100);

            item.startAnimation(animation);
        }
    }

    @OnClick({R.id.ll_withdraw_coin, R.id.ll_withdraw_cash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_withdraw_coin:
                // The listener is checked for null before use. The event below is logged either way.
                if(MainNavigator.getInstance().getListener()!=null){
                    MainNavigator.getInstance().getListener().openCoinWithdraw();
                }
                AnalyticsManager.getInstance().logEventWithValue("answer_with_draw_coin", "task");
                break;
            case R.id.ll_withdraw_cash:
                if(MainNavigator.getInstance().getListener()!=null){
                    MainNavigator.getInstance().getListener().openCashWithdraw();
                }
                AnalyticsManager.getInstance().logEventWithValue("answer_with_draw_cash", "task");
                break;
        }
    }
}

/*
 * Runs the two-option answer quiz screen. It shows a question with its options sliding in and
 * judges the tapped option. A right answer claims coin and cash rewards, then flies icons toward
 * the balance views and queues the next question; a wrong answer opens a revive dialog. Static
 * fields shared with the helper classes count dialog closes toward an interstitial every fourth
 * close and hold per-process flags for the tips badge and the piggy-bank check. Views are bound in
 * onCreateView, where the slide animations must be built before onViewCreated shows the first
 * question, and EventBus stays registered from onCreate to onDestroy so balance events reach
 * updateCash.
 */
package com.melrilin.punch.app.answer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.view.AnimTextView;
import com.prirato.strategy.base.ui.BaseFragment;
import com.prirato.strategy.base.ui.MainNavigator;
import com.prirato.strategy.base.idiom.AnswerHelper;
import com.prirato.strategy.base.idiom.AnswerRewardClickListener;
import com.prirato.strategy.base.idiom.Idiom;
import com.prirato.strategy.base.idiom.RewardTask;
import com.prirato.strategy.base.idiom.VideoTaskHelper;
import com.prirato.strategy.base.idiom.ViewActionListener;
import com.prirato.strategy.base.adconfig.AdConfigurator;
import com.prirato.strategy.base.scene.AdScene;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.ads.CloudConfigManager;
import com.prirato.strategy.base.ads.FullScreenAds;
import com.prirato.strategy.base.ads.PrivacyStore;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.event.AssetsUpdatedEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.prirato.strategy.base.util.DateUtils;
import com.prirato.strategy.base.util.Logger;
import com.prirato.strategy.base.util.Prefs;
import com.prirato.strategy.base.util.ThreadUtils;
import com.prirato.strategy.base.util.ToastUtils;
import com.prirato.toolbox.bean.PiggyBank;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class AnswerFragment extends BaseFragment {
    /**
     * Loaded once when the class is initialised and shared by every instance. refreshTaskState
     * marks entries claimed in place and treats the first two as answer-count tasks and the rest
     * as coin-value tasks.
     */
    public static List<RewardTask> taskList = CloudConfigManager.getInstance().getCoinWithdrawConfig();
    /**
     * Written by refreshTaskState as a ratio, where 1.0 means the checked task's target is
     * reached.
     */
    public static float taskProgress = 0.0f;
    /**
     * Snapshots of the answer count and the life value, taken on each refreshTaskState call.
     */
    public static int answerCount = 0;
    public static int totalCoin = 0;

    /**
     * Counts dialog closes toward an interstitial. The revive dialog's primary button and the
     * award dialog's dismiss both add to it. It returns to 0 only when an ad is shown or a revive
     * video returns.
     */
    public static int rewardCounter = 0;
    /**
     * Static, so once the tips badge is tapped it stays hidden for the rest of the process, even
     * in a new fragment instance.
     */
    public static boolean tipsDismissed = false;
    /**
     * Makes the automatic piggy-bank check run at most once per process instead of on each view
     * creation.
     */
    public static boolean hasCheckedPiggyBank = false;
    @BindView(R.id.answer_progress_bar)
    public ProgressBar answerProgressBar;
    @BindView(R.id.tv_answer_progress)
    public TextView tvAnswerProgress;
    @BindView(R.id.tv_answer_right_combo)
    public TextView tvAnswerRightCombo;
    @BindView(R.id.tv_answer_desc)
    public TextView tvAnswerDesc;
    @BindView(R.id.tv_answer_right)
    public TextView tvAnswerRight;
    @BindView(R.id.leave_wheel_count_tv)
    public TextView leaveWheelCountTv;

    @BindView(R.id.lotti_piggy)
    public LottieAnimationView lottiePiggy;
    @BindView(R.id.linear_head)
    public LinearLayout linearHead;
    @BindView(R.id.linear_turntable)
    public LinearLayout linearTurntable;

    @BindView(R.id.tv_ass_coin_num)
    public AnimTextView tvAssCoinNum;
    @BindView(R.id.tv_ass_cash_num)
    public AnimTextView tvAssCashNum;

    @BindView(R.id.ic_ass_coin_iv)
    public ImageView icAssCoinIv;
    @BindView(R.id.ic_ass_cash_iv)
    public ImageView icAssCashIv;
    @BindView(R.id.tv_withdraw_btn)
    public TextView tvWithDrawBtn;
    @BindView(R.id.tv_recycle_btn)
    public TextView tvRecycleBtn;

    @BindView(R.id.img_tips)
    public ImageView imgTips;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_even_answer)
    public TextView tvEvenAnswer;

    @BindView(R.id.tv_answer_A)
    public TextView tvAnswerA;
    @BindView(R.id.tv_answer_B)
    public TextView tvAnswerB;
    @BindView(R.id.tv_problem)
    public AnimTextView tvProblem;

    @BindView(R.id.img_eaves)
    public ImageView imgEaves;
    /**
     * Released in onDestroyView, which sets the bound views to null. The null checks on tvProblem
     * and tvAssCoinNum depend on that.
     */
    public Unbinder unbinder;
    public View rootView;
    public List<Idiom> answerList;
    public int currentStage = 0;
    public Idiom currentAnswer;
    public PassEndDialog passEndDialog;
    public AnswerAwardDialog awardDialog;
    public AnswerAwardVideoDialog awardVideoDialog;
    /**
     * Last balances shown, used as the start values of the next count-up animation.
     */
    public int lastCoin = 0;
    public float lastCash = 0.0f;
    /**
     * Built in initAnimations and reused for every question; showAnswer needs them set first.
     */
    public Animation leftSlideAnim, rightSlideAnim;
    /**
     * Holds the current question's two option texts, A then B, so showAnswer can place them by
     * index.
     */
    public List<String> answerTexts = new ArrayList<>();
    /**
     * Pools of five fly icons each, created on first use in startRewardAnimation and added to
     * rootView.
     */
    public List<View> coinAnimViews = new ArrayList<>();
    public List<View> cashAnimViews = new ArrayList<>();

    public AnswerFragment() {
    }

    public static int getRewardCounter() {
        return rewardCounter;
    }

    /**
     * Post-increment: it returns the value before adding one, so 3 returns 3 and leaves 4.
     */
    public static int incrementRewardCounter() {
        return rewardCounter++;
    }

    public static int setRewardCounter(int counter) {
        rewardCounter = counter;
        return counter;
    }

    /**
     * Rotates about the view centre. CycleInterpolator applies a sine to the 0 to 20 degree range,
     * so the view rocks between -20 and 20 degrees, cycles times per 3000 ms, repeating forever.
     * showTips passes 4.
     */
    public static Animation createRotateAnimation(int cycles) {
        Animation anim = new RotateAnimation(0.0f, 20.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new CycleInterpolator(cycles));
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(3000);
        return anim;
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        Logger.log("onMyResume");
        // Passing null refreshes from the stored balances without an event.
        updateCash(null);
        refreshTaskState();
    }

    public final void scheduleNextQuestion() {
        refreshTaskState();
        AnalyticsManager.getInstance().trackEvent("answer_num");
        // The tapped option keeps its right or wrong background for these 300 ms, until showAnswer
        // resets it.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may be gone by now; the next question is then drawn when it comes back.
                if (tvProblem != null) {
                    showAnswer(AnswerHelper.randomAnswerIndex());
                }
            }
        }, 300);
    }

    public final void showCustomsTurntable() {
        int answerTotal = AnswerHelper.getAnswerCount();
        // Fires only on positive multiples of 20: 40 opens the wheel, while 41 or 0 returns.
        if (answerTotal % 20 != 0 || answerTotal <= 0) {
            return;
        }
        CustomsTurntableDialog dialog = new CustomsTurntableDialog(getActivity());
        dialog.display(getActivity());
        dialog.setListener(new CustomsTurntableDialog.OnRewardListener() {
            @Override
            public void onClose() {
                // Closing banks a spin: leave_wheel_count grows by one and the badge shows it, for
                // example X2. spinLeaveWheel spends it later.
                int count = Prefs.getInt("leave_wheel_count", 0) + 1;
                Prefs.putInt("leave_wheel_count", count);
                leaveWheelCountTv.setText(count > 0 ? String.format("X%d", count) : "");
            }

            @Override
            public void onResult(int result) {
                // A result of 1 flies cash icons from the progress text; other results add nothing
                // here.
                if (result == 1) {
                    startRewardAnimation(false, null, true, tvAnswerProgress);
                }
            }
        });

    }

    public final void checkPiggyBank() {
        AssetWithdrawManager.queryPiggyBanks(bank -> {
            // Null means no piggy-bank data; this automatic check stays silent, unlike
            // openPiggyBank.
            if (bank == null) return;
            String lastUpdate = DateUtils.format(bank.getUpdateTimeMS(), DateUtils.DAY_PATTERN);
            String lastWithdraw = DateUtils.format(bank.getLastWithdrawTimeMS(), DateUtils.DAY_PATTERN);
            String today = DateUtils.format(System.currentTimeMillis(), DateUtils.DAY_PATTERN);
            // 24 * 3600 * 1000 is 86,400,000 ms, which fits in an int, so this gives the same time
            // one day earlier.
            String yesterdayUpdate = DateUtils.format(System.currentTimeMillis() - 24 * 3600 * 1000, DateUtils.DAY_PATTERN);
            // Shows the dialog only when the bank's day string is yesterday's and the last
            // withdrawal is not today. Any other update day, or a withdrawal today, returns.
            if (!TextUtils.equals(lastUpdate, yesterdayUpdate) || TextUtils.equals(lastWithdraw, today)) return;
            showPiggyBankDialog(bank);
        });
    }

    public final void loadAnswerList() {
        answerList = AnswerHelper.loadAnswers();
        currentStage = AnswerHelper.getCurrentLevel();
        // At level 1 the level is stored right away, so checkWingLevel later compares higher
        // levels against a saved value.
        if (currentStage == 1) {
            Prefs.putInt(AnswerHelper.answerLevelKey, currentStage);
        }
        // Needs initAnimations to have run, since the options slide in with leftSlideAnim and
        // rightSlideAnim.
        showAnswer(AnswerHelper.randomAnswerIndex());

    }

    /**
     * Button A starts three of its own widths to the left
     * and button B three to the right, and both slide into place over 600 ms. This method also
     * preloads the interstitial that the award and revive closes show.
     */
    public final void initAnimations() {
        String adId = AdConfigurator.INSTANCE.getInterstitialAdId();
        FullScreenAds.loadAd(getActivity(), adId, null);
        leftSlideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -3.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        leftSlideAnim.setInterpolator(new DecelerateInterpolator(2.0f));
        leftSlideAnim.setDuration(600);

        rightSlideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 3.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        rightSlideAnim.setInterpolator(new DecelerateInterpolator(2.0f));
        rightSlideAnim.setDuration(600);
    }

    public final void showEvenRightDialog() {
        EvenRightDialog dialog = new EvenRightDialog(getActivity());
        // The dialog closes itself after either button; the tab records which one it was.
        dialog.listener = new ViewActionListener() {
            @Override
            public void onView(View view) {
                AnalyticsManager.getInstance().trackEntryPoint("even_right_dialog", "continue");
            }

            @Override
            public void onPrimary() {
                AnalyticsManager.getInstance().trackEntryPoint("even_right_dialog", "close");
            }
        };
        dialog.showIfActive(getActivity());
    }

    public final void spinLeaveWheel() {
        // Captured when the wheel opens. The result callback writes this value minus one, so a
        // spin is spent only when a result arrives, not on close.
        final int leaveWheelCount = Prefs.getInt("leave_wheel_count", 0);
        // At zero or below there is nothing to spin, so a tap on the wheel row is ignored.
        if (leaveWheelCount <= 0) return;
        CustomsTurntableDialog dialog = new CustomsTurntableDialog(getActivity());
        dialog.display(getActivity());
        dialog.setListener(new CustomsTurntableDialog.OnRewardListener() {
            @Override
            public void onClose() {
            }

            @Override
            public void onResult(int reward) {
                int updatedCount = leaveWheelCount - 1;
                Prefs.putInt("leave_wheel_count", updatedCount);
                leaveWheelCountTv.setText(updatedCount > 0 ? String.format("X%d", updatedCount) : "");
                if (reward == 1) {
                    startRewardAnimation(false, null, true, tvAnswerProgress);
                }
            }
        });
    }

    /**
     * This dialog is shown after a wrong answer. Watching the video resets the interstitial
     * counter; a finished one records a revive. The primary button moves on to the next question and counts
     * toward the interstitial.
     */
    public final void showPassEndDialog() {
        passEndDialog = new PassEndDialog(getActivity());
        passEndDialog.setListener(new ViewActionListener() {
            @Override
            public void onView(View view) {
                VideoTaskHelper.showVideoTask(getActivity(), new VideoTaskHelper.VideoTaskCallback() {
                    @Override
                    public void onNotReady() {
                        ToastUtils.show("\u89c6\u9891\u8fd8\u672a\u51c6\u5907\u597d, \u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }

                    @Override
                    public void onResult(boolean rewardGot, String showId) {
                        setRewardCounter(0);
                        // Only a finished video revives the question.
                        if (!rewardGot) {
                            ToastUtils.show("视频未播完或未完成互动, 无法获得奖励");
                            return;
                        }
                        // This callback schedules no new question, so the same question stays on
                        // screen after the dialog closes.
                        passEndDialog.dismiss();
                        AnswerHelper.incrementReviveTask();

                    }
                });
            }

            @Override
            public void onPrimary() {
                // Moves on 300 ms later; the wrong option keeps its background until then.
                scheduleNextQuestion();
                AnswerHelper.updateRightCombo(true);
                incrementRewardCounter();
                // The award dialog's closes also count, so the fourth close in total triggers the
                // ad. If no ad is ready, a load starts and the counter stays at 4 or more, so the
                // next close tries again.
                if (getRewardCounter() >= 4) {
                    String adId = AdConfigurator.INSTANCE.getInterstitialAdId();
                    if (FullScreenAds.isAdReady(adId)) {
                        setRewardCounter(0);
                        FullScreenAds.showAd(getActivity(), adId, AdScene.UNKNOWN, null);
                    } else {
                        FullScreenAds.loadAd(getActivity(), adId, null);
                    }
                }
            }
        });
        passEndDialog.display(getActivity());
    }

    public final void openPiggyBank() {
        showLoading("加载中...");
        AssetWithdrawManager.queryPiggyBanks(bank -> {
            // Loading is hidden before the null check, so it clears on both outcomes.
            hideLoading();
            if (bank == null) {
                ToastUtils.show("未能查询到存钱罐信息");
                return;
            }
            showPiggyBankDialog(bank);
        });
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_tips:
            case R.id.tv_tips:
                // Stops refreshTaskState from showing the badge again in this process.
                tipsDismissed = true;
                if (MainNavigator.getInstance().getListener() != null) {
                    MainNavigator.getInstance().getListener().openCoinWithdraw();
                }
                imgTips.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
                // Clearing the animation stops the endless wobble set by showTips.
                imgTips.setAnimation(null);
                break;
            case R.id.tv_answer_A:
                onAnswerSelected(tvAnswerA);
                break;
            case R.id.tv_answer_B:
                onAnswerSelected(tvAnswerB);
                break;
            case R.id.tv_even_answer:
                showEvenRightDialog();
                break;
            case R.id.tv_withdraw_btn:
                if (MainNavigator.getInstance().getListener() != null) {
                    MainNavigator.getInstance().getListener().openCoinWithdraw();
                }
                AnalyticsManager.getInstance().trackEntryPoint("answer_with_draw_coin", "answer");
                break;
            case R.id.tv_recycle_btn:
                if (MainNavigator.getInstance().getListener() != null) {
                    MainNavigator.getInstance().getListener().openCashWithdraw();
                }
                AnalyticsManager.getInstance().trackEntryPoint("answer_with_draw_cash", "answer");
                break;
            case R.id.linear_turntable:
                spinLeaveWheel();
                break;
            // piggy bank entry
            case R.id.lotti_piggy:
                openPiggyBank();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_answer, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Runs here, before onViewCreated calls loadAnswerList, so the slide animations exist when
        // the first question is shown.
        initAnimations();
        // The flag is static, so a recreated view does not repeat the check.
        if (!hasCheckedPiggyBank) {
            hasCheckedPiggyBank = true;
            checkPiggyBank();
        }
        return rootView;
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
        // Unbinding sets the bound views to null, which the null checks in scheduleNextQuestion
        // and updateCash detect.
        unbinder.unbind();
        // The fly views belong to this root view; a new view gets new ones.
        coinAnimViews.clear();
        cashAnimViews.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("onResume updateCash");
        updateCash(null);
        refreshTaskState();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the first question once the view exists; initAnimations has already run in
        // onCreateView.
        loadAnswerList();
    }

    public final void showTips() {
        imgTips.setVisibility(View.VISIBLE);
        tvTips.setVisibility(View.VISIBLE);
        imgTips.setAnimation(createRotateAnimation(4));
    }

    public final void showPiggyBankDialog(PiggyBank piggyBank) {
        PiggyBankDialog dialog = new PiggyBankDialog(getActivity(), piggyBank);
        dialog.showFor(getActivity());

    }

    public final void checkWingLevel() {
        int userLevel = Prefs.getInt(AnswerHelper.answerLevelKey, 1);
        // Shows the dialog once per new level. For example, stored 2 and current 3 shows level 3
        // and stores 3, so the next call does nothing.
        if (userLevel < AnswerHelper.getCurrentLevel()) {
            showWingLevelDialog(AnswerHelper.getCurrentLevel());
            Prefs.putInt(AnswerHelper.answerLevelKey, AnswerHelper.getCurrentLevel());
        }
    }

    public final void showWingLevelDialog(int level) {
        WingLevelDialog dialog = new WingLevelDialog(getActivity());
        // The level reward is scaled by 10000, so 3 becomes 30000. This is the same factor
        // updateCash divides cash by.
        dialog.setLevelAndYuanbao(level, AnswerHelper.getLevelReward(level) * 10000);
        dialog.setListener(new WingLevelClickListener(this, level, dialog));
        dialog.showForActivity(getActivity());
    }

    public final void refreshProgress() {
        // Progress within the current block of 20. For example, 27 answers give 7, shown as 7/20,
        // with 13 left in the description.
        int progress = AnswerHelper.getAnswerCount() % 20;
        tvAnswerDesc.setText(Html.fromHtml(getString(R.string.answer_desc, 20 - progress)));
        tvAnswerProgress.setText(progress + "/20");
        answerProgressBar.setMax(20);
        answerProgressBar.setProgress(progress);
        int leaveCount = Prefs.getInt("leave_wheel_count", 0);
        // The badge is blank at zero; otherwise it shows X followed by the count, for example X3.
        leaveWheelCountTv.setText(leaveCount > 0 ? String.format("X%d", leaveCount) : "");
    }


    public final void refreshTaskState() {
        totalCoin = AssetWithdrawManager.getLifeValueAmount();
        answerCount = AnswerHelper.getAnswerCount();
        // With no tasks, only the snapshots are updated and the tips badge is left as it is.
        if (taskList == null || taskList.size() <= 0) return;
        String taskData = PrivacyStore.getOrFetchValue("coin_withdraw_task_state", "");
        for (int index = 0; index < taskList.size(); index++) {
            RewardTask task = taskList.get(index);
            // Claimed ids are kept as a comma-terminated list such as a,b, so a task counts as
            // claimed when its id followed by a comma appears.
            if (taskData != null && taskData.contains(task.taskId + ",")) {
                task.claimed = true;
            }
        }
        for (int index = 0; index < taskList.size(); index++) {
            // The first two tasks measure answers against requiredCount. Each later task takes the
            // lower of the running ratio and the life value over requiredValue. For example, 30
            // answers against 20 give 1.5; then 400 against 500 gives min(1.5, 0.8) = 0.8.
            if (index == 0 || index == 1) {
                taskProgress = (float) answerCount / taskList.get(index).requiredCount;
            } else {
                float valueProgress = (float) totalCoin / taskList.get(index).requiredValue;
                taskProgress = Math.min(taskProgress, valueProgress);
            }
            // The first reached and unclaimed task shows the badge and stops the loop. Each task
            // checked before it hides the badge, so the badge stays visible only if some task
            // qualifies.
            if (taskProgress >= 1f && !taskList.get(index).claimed && !tipsDismissed) {
                showTips();
                break;
            } else {
                imgTips.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
            }

        }
    }

    /**
     * This runs on the main thread for AssetsUpdatedEvent, and is called directly with null on
     * resume. Numbers animate from the last shown values, so the first call starts from 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCash(AssetsUpdatedEvent event) {
        Logger.log("updateCash with event " + event);
        // Events keep coming until onDestroy; without a view there is nothing to update.
        if (tvAssCoinNum == null) {
            return;
        }
        // The coin count animates over 750 ms from the last shown value.
        int coinAmount = AssetWithdrawManager.getCoinAmount();
        tvAssCoinNum.animateNumber("%d", lastCoin, coinAmount, 750);
        Logger.log("updateCash: coin from " + lastCoin + " to " + coinAmount);
        // Stored cash is divided by 10000, so 12345 becomes 1.2345 and shows with two decimals as
        // 1.23.
        float cashAmount = AssetWithdrawManager.getCashAmount() / 10000.0f;
        tvAssCashNum.animateNumber("%.2f元", lastCash, cashAmount, 750);
        Logger.log("updateCash: cash from " + lastCash + " to " + cashAmount);
        // Saved after the animations start, so the next call counts up from these values.
        lastCoin = coinAmount;
        lastCash = cashAmount;

    }

    public final void recordRewardTask(String name) {
        // Appends the name and a comma to the stored list, giving a, then a,b, and so on. The same
        // name added twice appears twice.
        String data = PrivacyStore.getOrFetchValue("reward_task_state", "");
        PrivacyStore.storeValue("reward_task_state", data + name + ",");

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showAnswer(int index) {
        // Returns without change when the list is missing or the index is past its end.
        if (answerList == null || answerList.size() <= index) return;
        currentAnswer = answerList.get(index);
        if (currentAnswer == null) return;
        String rightDesc = getString(R.string.answer_right, AnswerHelper.getAnswerCount());
        tvAnswerRight.setText(Html.fromHtml(rightDesc));
        refreshProgress();
        String comboDesc = getString(R.string.answer_right_combo, AnswerHelper.getRightCombo());
        tvAnswerRightCombo.setText(Html.fromHtml(comboDesc));
        tvProblem.animateText(currentAnswer.topic, 800);
        answerTexts.clear();
        answerTexts.add(currentAnswer.optionA);
        answerTexts.add(currentAnswer.optionB);
        // AnswerHelper supplies the index of the text for button A, and toBinaryFlag derives
        // button B's index from it.
        int optionIndex = AnswerHelper.nextRandomBit();
        int nextOptionIndex = AnswerHelper.toBinaryFlag(optionIndex);
        // An empty option hides its button instead of showing it blank. A shown button gets the
        // normal background back, which clears the right or wrong colour from the last answer.
        if (!TextUtils.isEmpty(answerTexts.get(optionIndex))) {
            tvAnswerA.setVisibility(View.VISIBLE);
            tvAnswerA.setText(answerTexts.get(optionIndex));
            tvAnswerA.setBackgroundResource(R.drawable.id_answer_bg_nor);
            tvAnswerA.startAnimation(leftSlideAnim);
        } else {
            tvAnswerA.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(answerTexts.get(nextOptionIndex))) {
            tvAnswerB.setVisibility(View.VISIBLE);
            tvAnswerB.setText(answerTexts.get(nextOptionIndex));
            tvAnswerB.setBackgroundResource(R.drawable.id_answer_bg_nor);
            tvAnswerB.startAnimation(rightSlideAnim);
        } else {
            tvAnswerB.setVisibility(View.GONE);
        }
    }

    public final void showAwardFlow(Runnable action) {
        // Each slot holds Integer.MIN_VALUE until its claim callback answers, then the amount on
        // success or 0 on failure. updateDialog runs after each callback and acts only when both
        // slots are set, whichever arrives last.
        int[] rewardAmounts = new int[2];
        rewardAmounts[0] = Integer.MIN_VALUE;
        rewardAmounts[1] = Integer.MIN_VALUE;
        showLoading("正在获取奖励...");
        Runnable updateDialog = new Runnable() {
            @Override
            public void run() {
                if (rewardAmounts[0] == Integer.MIN_VALUE || rewardAmounts[1] == Integer.MIN_VALUE)
                    return;
                hideLoading();
                // When both are zero, for example because both claims failed, the dialog is
                // skipped but the flow still continues.
                if (rewardAmounts[0] == 0 && rewardAmounts[1] == 0) {
                    action.run();
                    ToastUtils.show("未能领取奖励...");
                    return;
                }

                // Without a live activity no dialog can be shown, so the flow continues directly.
                if (getActivity() == null || getActivity().isFinishing()) {
                    action.run();
                    return;
                }

                awardDialog = new AnswerAwardDialog(getActivity());
                awardDialog.setOnDismissListener(dialogInterface -> {
                    // Each close adds to the shared counter. At 4 with an ad ready, the counter
                    // resets and the ad shows; otherwise a load starts and counting goes on.
                    rewardCounter++;
                    if (rewardCounter >= 4) {
                        String adId = AdConfigurator.INSTANCE.getInterstitialAdId();
                        if (FullScreenAds.isAdReady(adId)) {
                            rewardCounter = 0;
                            FullScreenAds.showAd(getActivity(), adId, AdScene.UNKNOWN, null);
                        } else {
                            FullScreenAds.loadAd(getActivity(), adId, null);
                        }
                    }
                    // action runs on every close, so the next question follows whether or not an
                    // ad was shown.
                    action.run();
                });
                awardDialog.setAwardAmounts(rewardAmounts[0], rewardAmounts[1]);
                awardDialog.showForActivity(getActivity());
                awardDialog.setPlayVideoListener(new AnswerRewardClickListener(AnswerFragment.this, action));
            }
        };
        AssetWithdrawManager.claimTaskReward("AnswerCoin", false, new AssetWithdrawManager.RewardCallback() {
            @Override
            public void onRewardSuccess(int amount) {
                Logger.log("Answer Award CO success " + amount);
                rewardAmounts[0] = amount;
                updateDialog.run();
            }

            @Override
            public void onRewardFailed(int errCode, String errMsg) {
                Logger.log("Answer Award CO failed " + errCode + " " + errMsg);
                rewardAmounts[0] = 0;
                updateDialog.run();
            }
        });
        AssetWithdrawManager.claimTaskReward("AnswerCash", false, new AssetWithdrawManager.RewardCallback() {
            @Override
            public void onRewardSuccess(int amount) {
                Logger.log("Answer Award CA success " + amount);
                rewardAmounts[1] = amount;
                updateDialog.run();
            }

            @Override
            public void onRewardFailed(int errCode, String errMsg) {
                Logger.log("Answer Award CA failed " + errCode + " " + errMsg);
                rewardAmounts[1] = 0;
                updateDialog.run();
            }
        });
    }

    public final void onAnswerSelected(TextView view) {
        // The text match is case-insensitive. With no current question, every tap counts as wrong.
        if (currentAnswer != null && view.getText().toString().equalsIgnoreCase(currentAnswer.answer)) {
            view.setBackgroundResource(R.drawable.id_answer_bg_right);
        } else {
            view.setBackgroundResource(R.drawable.id_answer_bg_wrong);
        }
        if (currentAnswer != null && view.getText().toString().equalsIgnoreCase(currentAnswer.answer)) {
            // The answer and combo are recorded before the award flow. The Runnable runs only when
            // the award dialog closes or the flow ends early.
            AnswerHelper.recordAnswer();
            AnswerHelper.updateRightCombo(false);
            showAwardFlow(new Runnable() {
                @Override
                public void run() {
                    Logger.log("answerNext");
                    scheduleNextQuestion();
                    checkWingLevel();
                    showCustomsTurntable();
                    // Coin icons and cash icons both fly from the tapped option.
                    startRewardAnimation(true, view, true, view);
                    updateCash(null);

                }
            });
        } else {
            showPassEndDialog();
        }
    }

    public final void showDoubleAwardFlow(Runnable action) {
        int[] rewardAmounts = new int[2];
        rewardAmounts[0] = Integer.MIN_VALUE;
        rewardAmounts[1] = Integer.MIN_VALUE;
        showLoading("正在获取翻倍奖励...");
        // Uses the same two-slot gathering as showAwardFlow, but the activity check comes before
        // the zero check. Closing this dialog runs action without counting toward the
        // interstitial.
        Runnable updateDialog = () -> {
            if (rewardAmounts[0] == Integer.MIN_VALUE || rewardAmounts[1] == Integer.MIN_VALUE) return;
            hideLoading();
            if (getActivity() == null || getActivity().isFinishing()) {
                action.run();
            } else if (rewardAmounts[0] == 0 && rewardAmounts[1] == 0) {
                action.run();
                ToastUtils.show("未能领取奖励...");
            } else {
                awardVideoDialog = new AnswerAwardVideoDialog(getActivity());
                awardVideoDialog.setOnDismissListener(dialogInterface -> action.run());
                awardVideoDialog.setAwardAmounts(rewardAmounts[0], rewardAmounts[1]);
                awardVideoDialog.showForActivity(getActivity());
            }
        };
        AssetWithdrawManager.claimTaskReward("AnswerVideoCoin", false, new AssetWithdrawManager.RewardCallback() {
            @Override
            public void onRewardSuccess(int amount) {
                rewardAmounts[0] = amount;
                updateDialog.run();
            }

            @Override
            public void onRewardFailed(int errCode, String errMsg) {
                rewardAmounts[0] = 0;
                updateDialog.run();
            }
        });
        AssetWithdrawManager.claimTaskReward("AnswerVideoCash", false, new AssetWithdrawManager.RewardCallback() {
            @Override
            public void onRewardSuccess(int amount) {
                rewardAmounts[1] = amount;
                updateDialog.run();
            }

            @Override
            public void onRewardFailed(int errCode, String errMsg) {
                rewardAmounts[1] = 0;
                updateDialog.run();
            }
        });
    }

    // flies coin/cash icons toward the balance views
    public final void startRewardAnimation(boolean showCoinFly, View coinView, boolean showCashFly, View cashView) {
        // Each pool is created once and reused. onDestroyView empties the pools, so a new root
        // view gets its own.
        if (showCoinFly && coinView != null) {
            if (coinAnimViews.size() == 0) {
                for (int index = 0; index < 5; index++) {
                    ImageView flyView = new ImageView(getContext());
                    flyView.setBackgroundResource(R.drawable.icon_big_coin);
                    flyView.setVisibility(View.GONE);
                    coinAnimViews.add(flyView);
                    ((ViewGroup) rootView).addView(flyView);
                }
            }
            flyCoinAnimation(coinView, icAssCoinIv, coinAnimViews);
        }
        if (showCashFly && cashView != null) {
            if (cashAnimViews.size() == 0) {
                for (int index = 0; index < 5; index++) {
                    ImageView cashFlyView = new ImageView(getContext());
                    cashFlyView.setBackgroundResource(R.drawable.icon_small_cash);
                    cashFlyView.setVisibility(View.GONE);
                    cashAnimViews.add(cashFlyView);
                    ((ViewGroup) rootView).addView(cashFlyView);
                }
            }
            flyCoinAnimation(cashView, icAssCashIv, cashAnimViews);
        }
    }

    public final void flyCoinAnimation(View fromView, View toView, List<View> viewList) {
        int[] toLocation = new int[2];
        toView.getLocationInWindow(toLocation);
        int[] fromLocation = new int[2];
        fromView.getLocationInWindow(fromLocation);
        // The start point is the source view's centre in window coordinates; the end is the
        // target's top-left corner.
        fromLocation[0] += fromView.getWidth() / 2;
        fromLocation[1] += fromView.getHeight() / 2;
        for (int index = 0; index < viewList.size(); index++) {
            View coinView = viewList.get(index);
            // The window coordinates are used as deltas from each fly view's own layout position.
            TranslateAnimation anim = new TranslateAnimation(fromLocation[0], toLocation[0], fromLocation[1], toLocation[1]);
            anim.setDuration(500);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    Logger.log("COIN ANIM animation end");
                    // A fly view is visible only while its animation runs.
                    coinView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    coinView.setVisibility(View.VISIBLE);
                }
            });
            // Staggered by 100 ms: with five views the starts fall at 0 to 400 ms, and the last
            // one ends at 900 ms.
            anim.setStartOffset(index * 100);
            coinView.startAnimation(anim);
        }
    }

}

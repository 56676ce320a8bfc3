/*
 * Runs a visitor login behind a loading screen with a progress bar, then opens MainActivity or
 * shows a retry view. Login callbacks only write loginStatus. A CountDownTimer polls that field
 * every second and is the only place that navigates or shows the failure UI. A stored user goes
 * straight to fetchUserInfo, and otherwise registerVisitor creates one. Both paths end in
 * preloadTaskStates, which marks success only after the strategy-config and privacy-data fetches
 * have both called back.
 */
package com.melrilin.punch.app.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.dialog.AccountUnavailableDialog;
import com.prirato.base.CommonCallback;
import com.prirato.base.ROXUser;
import com.prirato.base.bean.user.ROXUserInfo;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.ads.PrivacyStore;
import com.prirato.strategy.base.user.UserInfo;
import com.prirato.strategy.base.user.UserInfoMapper;
import com.prirato.strategy.base.analytics.EmbedSdkHelper;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.util.ThreadUtils;
import com.prirato.strategy.base.util.Logger;
import com.prirato.strategy.base.util.ToastUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.progress_view)
    public View progressView;

    @BindView(R.id.progress_text)
    public TextView progressText;

    @BindView(R.id.loading_view_group)
    public ViewGroup loadingViewGroup;

    @BindView(R.id.login_view_group)
    public ViewGroup loginViewGroup;


    // 0: pending, 1: success, 2: failure
    public int loginStatus = 0;

    /**
     * Tracks the newest progress animator; update callbacks from any older animator are ignored.
     */
    public ValueAnimator progressAnimator = null;

    /**
     * Holds a single timer, which a retry replaces and onDestroy cancels.
     */
    public CountDownTimer loginTimer = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super so the activity opens with no transition animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // The countdown starts before the login request, so the poll is already running when a
        // callback sets the status.
        startLoginCountdown();
        performVisitorLogin();
    }

    @OnClick(R.id.visitor_login_view)
    public void onVisitorLoginAction(View view) {
        // Resets the status before restarting; otherwise the first tick would still see 2 and fail
        // immediately.
        loginStatus = 0;
        loginViewGroup.setVisibility(View.GONE);
        loadingViewGroup.setVisibility(View.VISIBLE);
        startLoginCountdown();
        performVisitorLogin();
    }

    public final void startLoginCountdown() {
        // Animates the bar from 0 to 99 over ten seconds; only the success branch takes it to 100.
        setProgress(99, true, 10 * 1000);

        // Polls the login status every second for up to ten minutes; a retry replaces the last poll
        if (loginTimer != null) {
            loginTimer.cancel();
        }
        // Ten minutes at one-second ticks gives about 600 checks, plus one final check in
        // onFinish. If the status is still 0 after that, nothing happens and the loading view
        // stays up.
        loginTimer = new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                checkLoginStatus();
            }

            @Override
            public void onFinish() {
                checkLoginStatus();
            }

            public final void checkLoginStatus() {
                // On success the bar fills to 100 in 10 ms, polling stops, MainActivity opens and
                // this screen closes.
                if (loginStatus == 1) {
                    setProgress(100, true, 10);
                    this.cancel();
                    MainActivity.launch(LoginActivity.this);
                    LoginActivity.this.finish();
                } else if (loginStatus == 2) {
                    showLoginFailure();
                    this.cancel();
                }
            }
        }.start();
    }

    public final void showLoginFailure() {
        ToastUtils.show("登录失败, 请稍候重试");

        loadingViewGroup.setVisibility(View.GONE);
        // Resets the bar to 0 without animation, which also cancels any fill still running.
        setProgress(0, false, 0);
        loginViewGroup.setVisibility(View.VISIBLE);
    }

    public final void preloadTaskStates() {
        List<String> keys = Arrays.asList(
                "answer_count",
                "coin_withdraw_task_state",
                "reward_task_state"
        );
        // Calls are nested, so the privacy fetch starts only after the config callback. Success is
        // set only in the innermost callback, so if either fetch never calls back the status stays
        // 0.
        AssetWithdrawManager.fetchStrategyConfig(new Runnable() {
            @Override
            public void run() {
                PrivacyStore.fetchPrivacyData(keys,()-> {
                    loginStatus = 1;
                });
            }
        });
    }




    public final void performVisitorLogin() {
        UserInfo userInfo = UserInfoMapper.getUser();
        // A stored user skips registration; only the user token is set before fetching user info.
        if (userInfo != null) {
            EmbedSdkHelper.setUserToken(this, userInfo.accountId);
            fetchUserInfo();
            return;
        }
        ROXUser.registerVisitor(null, new CommonCallback<ROXUserInfo>() {
            @Override
            public void onSuccess(ROXUserInfo res) {
                Logger.log("PriraTo registerVisitor success");
                // A successful call with a null result is treated as a login failure.
                if (res == null) {
                    loginStatus = 2;
                    return;
                }
                UserInfo userInfo = UserInfoMapper.toUserInfo(res);
                // The same account id is used as both app id and user token.
                EmbedSdkHelper.setAppId(LoginActivity.this, userInfo.accountId);
                EmbedSdkHelper.setUserToken(LoginActivity.this, userInfo.accountId);

                preloadTaskStates();
            }

            @Override
            public void onFailed(int code, String msg) {
                Logger.log("PriraTo registerVisitor onFailed " + code + " , " + msg);
                // Code -611 shows AccountUnavailableDialog after 800 ms, and dismissing it
                // finishes the activity. loginStatus is left at 0, so the timer keeps polling
                // without acting.
                if (code == -611) {
                    ThreadUtils.postDelayed(() -> {
                        Activity activity = LoginActivity.this;
                        Dialog dialog = new AccountUnavailableDialog(activity);
                        dialog.setOnDismissListener(dialog1 -> {
                            if (activity != null) {
                                activity.finish();
                            }
                        });
                        dialog.show();
                    }, 800);
                    return;
                }

                loginStatus = 2;
            }
        });
    }

    public final void fetchUserInfo() {
        ROXUser.getUserInfo(new CommonCallback<ROXUserInfo>() {

            @Override
            public void onSuccess(ROXUserInfo res) {
                Logger.log("PriraTo getUserInfo success");

                if (res == null) {
                    loginStatus = 2;
                    return;
                }
                UserInfo userInfo = UserInfoMapper.toUserInfo(res);

                // Analytics or app-id errors are caught and printed so that the login still
                // continues to preloadTaskStates.
                try {
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("source", userInfo.accountId);
                    properties.put("user", userInfo.accountId);
                    properties.put("device", userInfo.deviceId);
                    AnalyticsManager.getInstance().trackEventWithProps("user_info_report", properties);

                    EmbedSdkHelper.setAppId(LoginActivity.this, userInfo.accountId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                preloadTaskStates();

            }

            @Override
            public void onFailed(int code, String msg) {
                Logger.log("PriraTo getUserInfo onFailed " + code + " , " + msg);
                loginStatus = 2;
            }
        });


    }

    /**
     * The empty override swallows back presses while this screen is showing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from launching MainActivity after the screen is gone.
        if (loginTimer != null) {
            loginTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * progress becomes the LinearLayout weight of progressView, so its width share follows the
     * value, and the label shows it as a percentage. For example, setProgress(99, true, 10000)
     * eases the weight from 0 to 99 over ten seconds.
     */
    public final void setProgress(int progress, boolean animate, int millis) {
        if (animate) {
            if (progressAnimator != null) {
                progressAnimator.cancel();
                progressAnimator = null;
            }

            // Each animation restarts from 0 rather than the current value. So the success call
            // setProgress(100, true, 10) refills from 0 to 100 within 10 ms.
            progressAnimator = ValueAnimator.ofInt(0, progress);

            progressAnimator.setDuration(millis);
            progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            progressAnimator.addUpdateListener(animation -> {
                // The identity check drops late updates from an animator that has been cancelled
                // and replaced.
                if (animation == progressAnimator) {
                    Integer value = (Integer) animation.getAnimatedValue();


                    // The cast requires progressView's parent to be a LinearLayout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progressView.getLayoutParams();
                    layoutParams.weight = value;
                    progressView.requestLayout();
                    progressText.setText("加载中..." + value + "%");
                }
            });
            progressAnimator.start();

        } else {


            if (progressAnimator != null) {
                progressAnimator.cancel();
                progressAnimator = null;
            }


            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) progressView.getLayoutParams();
            layoutParams.weight = progress;
            progressView.requestLayout();
            progressText.setText("加载中..." + progress + "%");

        }
    }





    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}

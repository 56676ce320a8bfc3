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
import com.melrilin.punch.app.dialog.UnusedDialog;
import com.prirato.base.CommonCallback;
import com.prirato.base.ROXUser;
import com.prirato.base.bean.user.ROXUserInfo;
import com.prirato.strategy.base.ads.a0;
import com.prirato.strategy.base.ads.y;
import com.prirato.strategy.base.q6.a_2;
import com.prirato.strategy.base.q6.b;
import com.prirato.strategy.base.analytics.d;
import com.prirato.strategy.base.analytics.f;
import com.prirato.strategy.base.v6.k;
import com.prirato.strategy.base.v6.m;
import com.prirato.strategy.base.v6.v;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class LoginActivity extends _BaseActivity {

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

    public ValueAnimator progressAnimator = null;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(2131492894);
        ButterKnife.bind(this);

        startLoginCountdown();
        performVisitorLogin();
    }

    @OnClick(R.id.visitor_login_view)
    public void onVisitorLoginAction(View view) {
        loginStatus = 0;
        startLoginCountdown();
        performVisitorLogin();
    }

    public final void startLoginCountdown() {
        setProgress(99, true, 10 * 1000);

        // Polls the login status every second for up to ten minutes
        new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                checkLoginStatus();
            }

            @Override
            public void onFinish() {
                checkLoginStatus();
            }

            public final void checkLoginStatus() {
                if (getLoginStatus(LoginActivity.this) == 1) {
                    setProgressFor(LoginActivity.this, 100, true, 10);
                    this.cancel();
                    MainActivity.launch(LoginActivity.this);
                    LoginActivity.this.finish();
                } else if (getLoginStatus(LoginActivity.this) == 2) {
                    showLoginFailureFor(LoginActivity.this);
                    this.cancel();
                }
            }
        }.start();
    }

    public final void showLoginFailure() {
        v.a("登录失败, 请稍候重试");

        loadingViewGroup.setVisibility(View.GONE);
        setProgress(0, false, 0);
        loginViewGroup.setVisibility(View.VISIBLE);
    }

    public final void preloadTaskStates() {
        List<String> keys = Arrays.asList(
                "answer_count",
                "coin_withdraw_task_state",
                "reward_task_state"
        );
        y.b(new Runnable() {
            @Override
            public void run() {
                a0.a(keys,()-> {
                    setLoginStatus(LoginActivity.this,1);
                });
            }
        });
    }




    public final void performVisitorLogin() {
        a_2 userInfo = b.d();
        if (userInfo != null) {
            d.b(this, userInfo.a);
            fetchUserInfo();
            return;
        }
        ROXUser.registerVisitor(null, new CommonCallback<ROXUserInfo>() {
            @Override
            public void onSuccess(ROXUserInfo res) {
                m.a("PriraTo registerVisitor success");
                if (res == null) {
                    setLoginStatus(LoginActivity.this, 2);
                    return;
                }
                a_2 userInfo = b.a(res);
                d.a(LoginActivity.this, userInfo.a);
                d.b(LoginActivity.this, userInfo.a);

                preloadTaskStates();
            }

            @Override
            public void onFailed(int code, String msg) {
                m.a("PriraTo registerVisitor onFailed " + code + " , " + msg);
                if (code == -611) {
                    k.b(() -> {
                        Activity activity = LoginActivity.this;
                        Dialog dialog = new UnusedDialog(activity);
                        dialog.setOnDismissListener(dialog1 -> {
                            if (activity != null) {
                                activity.finish();
                            }
                        });
                        dialog.show();
                    }, 800);
                    return;
                }

                setLoginStatus(LoginActivity.this, 2);
            }
        });
    }

    public final void fetchUserInfo() {
        ROXUser.getUserInfo(new CommonCallback<ROXUserInfo>() {

            @Override
            public void onSuccess(ROXUserInfo res) {
                m.a("PriraTo getUserInfo success");

                if (res == null) {
                    setLoginStatus(LoginActivity.this, 2);
                    return;
                }
                a_2 userInfo = b.a(res);

                try {
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("source", userInfo.a);
                    properties.put("user", userInfo.a);
                    properties.put("device", userInfo.d);
                    f.b().a("user_info_report", properties);

                    d.a(LoginActivity.this, userInfo.a);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                preloadTaskStates();

            }

            @Override
            public void onFailed(int code, String msg) {
                m.a("PriraTo getUserInfo onFailed " + code + " , " + msg);
                setLoginStatus(LoginActivity.this, 2);
            }
        });


    }

    @Override
    public void onBackPressed() {
    }

    public final void setProgress(int progress, boolean animate, int millis) {
        if (animate) {
            if (progressAnimator != null) {
                progressAnimator.cancel();
                progressAnimator = null;
            }

            progressAnimator = ValueAnimator.ofInt(0, progress);

            progressAnimator.setDuration(millis);
            progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            progressAnimator.addUpdateListener(animation -> {
                ValueAnimator valueAnimator = (ValueAnimator) animation;
                if (valueAnimator == progressAnimator) {
                    Integer value = (Integer) valueAnimator.getAnimatedValue();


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





    public static int setLoginStatus(LoginActivity activity, int loginStatus) {
        activity.loginStatus = loginStatus;;
        return loginStatus;
    }

    public static int getLoginStatus(LoginActivity activity) {
        return activity.loginStatus;
    }

    public static void setProgressFor(LoginActivity activity, int progress, boolean animate, int millis) {
        activity.setProgress(progress, animate, millis);
    }

    public static void showLoginFailureFor(LoginActivity activity) {
        activity.showLoginFailure();
    }

    public static void preloadTaskStatesFor(LoginActivity activity) {
        activity.preloadTaskStates();
    }

    public static void start2(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}

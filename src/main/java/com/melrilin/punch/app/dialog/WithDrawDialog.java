/*
 * Shows a full-screen withdrawal confirmation that the user cannot cancel by tapping outside or
 * pressing back. It displays an amount, a policy checkbox row and a withdraw button. Callers set
 * the code and amount with setWithdrawInfo, then call showFor, which stores the activity that show
 * and the link handlers need. The withdraw button runs triggerWithdraw, which checks login, the
 * agreement toggle and a bound WeChat id before doWithdraw sends the code to AssetWithdrawManager.
 * The callback hides the host's loading view and reports the outcome to the listener.
 */
package com.melrilin.punch.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.BaseActivity;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.user.UserInfoMapper;
import com.prirato.strategy.base.util.ColorClickableSpan;
import com.prirato.strategy.base.util.ToastUtils;

public class WithDrawDialog extends Dialog {

    /**
     * Starts false, so withdrawal is refused until the user taps the policy row once.
     */
    public boolean agreed = false;
    /**
     * Passed unchanged to the withdraw request and appended to the success analytics event name.
     */
    public String withdrawCode = null;
    /**
     * Raw value that show divides by 10000 for display.
     */
    public int amount = 0;

    public WithdrawListener listener;

    public WithDrawDialog(@NonNull Context context) {
        this(context, R.style.ClearDialog);
    }

    public WithDrawDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Inflated with a null parent, so the root's own layout params are dropped and the window
        // size set below decides the dialog size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cash_with_draw, null);

        setContentView(view);
        // Fills the view fields, so bindListeners must run after this call or those fields are
        // still null.
        ButterKnife.bind(this, view);
        // A transparent window lets the layout's own background show edge to edge.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With outside taps and the back key both ignored, the close icon and a successful
        // withdrawal are the only paths that dismiss the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        bindListeners();
    }

    public void setListener(WithdrawListener listener) {
        this.listener = listener;
    }

    public final void bindListeners() {
        imgClose.setOnClickListener(view -> {
            AnalyticsManager.getInstance().trackEvent("cash_with_draw_close");
            dismiss();
        });

        policyLl.setOnClickListener(view -> {
            // Each tap flips the flag and swaps the icon to match, so icon and flag stay in step.
            agreed = !agreed;
            if (agreed) {
                read.setImageResource(R.drawable.icon_read_select);
            } else {
                read.setImageResource(R.drawable.read_unselect);
            }
        });

        tvWithDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                triggerWithdraw();
                // Logged after the checks run, so it counts every tap, including taps a check
                // rejects.
                AnalyticsManager.getInstance().trackEvent("cash_with_draw_click");
            }
        });
    }

    public final void setupPolicyText() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        // Reads activity, so this works only once showFor has stored it; the constructor's context
        // is not used here.
        String policy = activity.getResources().getString(R.string.withdraw_policy);

        // Start positions of the two bracketed titles in the policy text; each becomes a tappable
        // link.
        int ruleIndex = policy.indexOf("《提现规则》");
        int agreementIndex = policy.indexOf("《结算协议》");

        spannableString.append(policy);

        ColorClickableSpan ruleSpan = new ColorClickableSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the rules title opens the tip dialog on top of this one.
                WithdrawnTipDialog withdrawnTipDialog = new WithdrawnTipDialog(activity);
                withdrawnTipDialog.show();
            }
        };
        ColorClickableSpan agreementSpan = new ColorClickableSpan(Color.parseColor("#63B2FF")) {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the agreement page in the in-app web activity, passing 2 through as its
                // last argument.
                CommonWebActivity.start(activity, "结算协议",
                        "https://privacy-policy.example/app/withdraw_agreement.html", 2);
            }
        };
        // 6 is the length of each bracketed title
        spannableString.setSpan(ruleSpan, ruleIndex, ruleIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(agreementSpan, agreementIndex, agreementIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps inside the text to the spans' onClick; without it the
        // titles would only be coloured.
        tvWithdrawPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvWithdrawPolicy.setText(spannableString);
    }

    /**
     * Returns this so the call can be chained into showFor.
     */
    public WithDrawDialog setWithdrawInfo(String withdrawCode, int amount) {
        this.withdrawCode = withdrawCode;
        this.amount = amount;
        return this;
    }

    @Override
    public void show() {
        super.show();

        // Runs on every show, rebuilding the policy text from scratch.
        setupPolicyText();
        // Float division keeps the fraction: an amount of 12345 gives 1.2345 and shows as ¥1.23.
        tvCashNum.setText(String.format("¥%.2f", amount / 10000F));
    }

    public final void triggerWithdraw() {
        // Checks run in a fixed order and stop at the first failure with a toast: a logged-in
        // user, then the agreement flag, then a non-empty WeChat open id.
        if (UserInfoMapper.getUser() == null) {
            ToastUtils.show("您还未登录, 请先登录");
            return;
        }

        if (!agreed) {
            ToastUtils.show("请先同意用户服务协议,隐私政策以及结算协议");
            return;
        }
        if (TextUtils.isEmpty(UserInfoMapper.getWechatOpenId())) {
            ToastUtils.show("您还未绑定微信, 请先去绑定微信");
            return;
        }

        doWithdraw();
    }

    public final void doWithdraw() {
        // The loading view appears only when the host is a BaseActivity; both callbacks hide it
        // under the same test.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading("正在提现");
        }

        AssetWithdrawManager.fastWithdrawByRedpacket(withdrawCode, new AssetWithdrawManager.FastWithdrawCallback() {
            @Override
            public void onFastWithdrawSuccess() {
                // Only success closes this dialog; on failure it stays open with the button still
                // active.
                dismiss();
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissDialog();
                }

                if (listener != null) {
                    listener.onResult(true);
                }

                AnalyticsManager.getInstance().trackEvent("with_draw_success_" + withdrawCode);
            }

            @Override
            public void onFastWithdrawFailed(int errorCode, String errorMessage) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissDialog();
                }

                if (listener != null) {
                    listener.onResult(false);
                }

                // Failure details go out as fail:code:message, while the listener gets only false.
                AnalyticsManager.getInstance().trackEntryPoint("with_draw_dialog", "fail:" + errorCode + ":" + errorMessage);
            }
        });
    }

    @BindView(R.id.img_close)
    public ImageView imgClose;

    @BindView(R.id.tv_withdraw_policy)
    public TextView tvWithdrawPolicy;
    @BindView(R.id.tv_cash_num)
    public TextView tvCashNum;

    @BindView(R.id.read)
    public ImageView read;
    @BindView(R.id.policy_ll)
    public ViewGroup policyLl;

    @BindView(R.id.tv_with_draw)
    public TextView tvWithDraw;
    public Activity activity;

    public interface WithdrawListener {
        void onResult(boolean success);
    }

    public void showFor(Activity activity) {
        // Returns without showing for a null or finishing activity, so the dialog never opens over
        // a closing screen.
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        this.activity = activity;
        show();
    }
}

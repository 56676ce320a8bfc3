/*
 * Settings screen with entries for feedback, about, privacy policy, user agreement, permission
 * info, account security and logout, each dispatched by view id in onViewClicked. The account
 * entry appears only when an account id is stored, and cloud config can hide the logout entry.
 * Confirming logout shows a notice. Half a second later it deletes the app's cache, databases and
 * shared preferences directories, then ends the process.
 */
package com.melrilin.punch.app.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.punch.app.R;
import com.melrilin.punch.app.activity.AboutActivity;
import com.melrilin.punch.app.activity.CommonWebActivity;
import com.melrilin.punch.app.activity.UserInfoActivity;
import com.melrilin.punch.app.activity.BaseActivity;
import com.melrilin.punch.app.dialog.LogoutDialog;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.config.LogoutConfig;
import com.prirato.strategy.base.dialog.InfoDialog;
import com.prirato.strategy.base.privacy.PrivacyPolicyManager;
import com.prirato.strategy.base.user.UserInfoMapper;
import com.prirato.strategy.base.util.JsonUtils;
import com.prirato.strategy.base.util.ThreadUtils;
import com.walkfun.cloudmatch.CloudMatch;

import java.io.File;

/**
 * 设置界面
 */
public class PureSettingActivity extends BaseActivity {

    @BindView(R.id.setting_safe_layout)
    public RelativeLayout settingSafeLayout;

    public static void launchSettingActivity(Context context) {
        Intent intent = new Intent(context, PureSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_main);
        ButterKnife.bind(this);
        // An empty or null account id hides the account security entry.
        if (!TextUtils.isEmpty(UserInfoMapper.getAccountId())) {
            settingSafeLayout.setVisibility(View.VISIBLE);
        } else {
            settingSafeLayout.setVisibility(View.GONE);
        }

        // 云端配置可隐藏注销入口
        View view = findViewById(R.id.logout_layout);
        // A null config leaves the entry visible; only an enabled value of exactly "false" hides
        // it, so "False" or a missing field keeps it shown.
        LogoutConfig config = JsonUtils.fromJson(CloudMatch.get().getCloudConfig("logout_cloud_key", ""), LogoutConfig.class);
        if (config != null && "false".equals(config.enabled)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Bound to the back text, so tapping it behaves like the system back key.
     */
    @OnClick
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact_us_layout:
                // The feedback address is read from the punch.feedback.url system property, and
                // the default applies when the property is unset.
                CommonWebActivity.start(this, "联系反馈", System.getProperty("punch.feedback.url", "https://support.qq.com/product/YOUR_PRODUCT_ID"), 9);
                break;
            case R.id.about_us_layout:
                AboutActivity.start(this);
                break;
            case R.id.privacy_layout:
                new PrivacyPolicyManager.Builder(this).build().openPrivacyPolicy();
                break;
            case R.id.user_agreement_layout:
                new PrivacyPolicyManager.Builder(this).build().openUserAgreement();
                break;
            case R.id.logout_layout:
                showLogoutDialog();
                break;
            case R.id.setting_safe_layout:
                UserInfoActivity.start(this);
                AnalyticsManager.getInstance().trackEvent("account_security_click");
                break;
            case R.id.permission_description_layout:
                new InfoDialog(this).show();
                break;
        }
    }


    public final void showLogoutDialog() {
        LogoutDialog logoutDialog = new LogoutDialog(this, false);
        // The check prevents logout from starting if the activity is already finishing when the
        // user confirms.
        logoutDialog.setConfirmListener(() -> {
            if (!isFinishing()) {
                logout();
            }
        });
        logoutDialog.show();
    }

    public final void logout() {
        showLoading("您已成功注销, 即将为您关闭应用");
        // The 500 ms delay keeps the notice on screen before the data is deleted and the process
        // exits.
        ThreadUtils.postDelayed(() -> {
            dismissDialog();
            clearAppData();
        }, 500L);

    }

    /**
     * Each path is built from the app's data directory, for example dataDir + "/databases".
     * deleteRecursively returns at once for a directory that does not exist.
     */
    public final void clearAppData() {
        String dataDir = getApplicationInfo().dataDir;

        File cacheDir = new File(dataDir + "/cache");
        deleteRecursively(cacheDir);

        File databasesDir = new File(dataDir + "/databases");
        deleteRecursively(databasesDir);

        File sharedPrefsDir = new File(dataDir + "/shared_prefs");
        deleteRecursively(sharedPrefsDir);

        // finishAffinity finishes this activity and those below it in the task that share its
        // affinity; System.exit then ends the process.
        finishAffinity();
        // 退出应用程序
        System.exit(0);
    }

    /**
     * Deletes depth first because File.delete removes a directory only when it is empty: for
     * cache/a.txt it deletes a.txt, then cache. If listFiles returns null, deleting the directory
     * itself is still attempted.
     */
    public final void deleteRecursively(File fileOrDirectory) {
        if (!fileOrDirectory.exists())
            return;

        if (fileOrDirectory.isFile()) {
            fileOrDirectory.delete();
        } else if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if (files != null && files.length == 0) {
                fileOrDirectory.delete();
            } else {
                if (files != null) {
                    for (File child : files) {
                        deleteRecursively(child);
                    }
                }
                fileOrDirectory.delete();
            }
        }
    }
}

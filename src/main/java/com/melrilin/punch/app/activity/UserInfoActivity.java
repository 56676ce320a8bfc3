/*
 * Shows the signed-in user's account id, WeChat binding state and device id on one screen opened
 * through start. onCreate reads the user once from UserInfoMapper, and nothing refreshes the
 * labels after that.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.user.UserInfo;
import com.prirato.strategy.base.user.UserInfoMapper;

/**
 * Account security: the account's id and what UserInfoMapper keeps of it.
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * The Intent is explicit and carries no extras, so the screen takes no arguments.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // The back button is wired before the null check, so it still works when there is no user.
        findViewById(R.id.user_info_back).setOnClickListener(v -> finish());
        UserInfo user = UserInfoMapper.getUser();
        // With no user, the three labels keep whatever text the layout gives them.
        if (user == null) {
            return;
        }
        ((TextView) findViewById(R.id.user_info_account_id)).setText(user.accountId);
        ((TextView) findViewById(R.id.user_info_wechat)).setText(TextUtils.isEmpty(user.openId)
                ? getString(R.string.user_info_wechat_unbound) : getString(R.string.user_info_wechat_bound));
        ((TextView) findViewById(R.id.user_info_device_id)).setText(user.deviceId);
    }
}

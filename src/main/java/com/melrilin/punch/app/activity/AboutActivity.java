/*
 * Shows an about screen with a fixed version label, plus a hidden text block that lists the
 * session id, OpenUDID, attribution flag and channel. The block appears only after repeated taps
 * on the version row. onCreate styles the status bar, inflates the layout and binds views before
 * touching any view field, then installs the tap counter. showExtInfo reads the identifiers only
 * once the fifth tap arrives. The back icon's click reaches onBackIvClicked through the
 * ButterKnife binding.
 */
package com.melrilin.punch.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrilin.punch.app.R;
import com.prirato.strategy.base.util.SessionId;
import com.prirato.strategy.base.ads.AttrManager;
import com.prirato.strategy.base.util.ChannelHelper;
import com.satori.sdk.io.event.openudid.OpenUDIDClient;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.about_version_layout)
    public ViewGroup aboutVersionLayout;
    @BindView(R.id.about_version_tv)
    public TextView aboutVersionTv;

    @BindView(R.id.about_ext_info_tv)
    public TextView aboutExtInfoTv;

    public int versionTapCount = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    /***
     * 白色状态栏，深色状态栏图标
     */
    public final void applyLightStatusBar() {
        // setStatusBarColor exists only from API 21, and the light-status-bar flag has an effect
        // only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the window colour and flags are set before the content is
        // laid out.
        applyLightStatusBar();
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView; until this line the @BindView fields are null.
        ButterKnife.bind(this);

        aboutVersionTv.setText("1.0.2");

        // Tapping the version five times reveals the extra info
        aboutVersionLayout.setOnClickListener(v -> {
            // The counter never resets. Taps one to four return early, and the fifth and every
            // later tap call showExtInfo again, rebuilding the text with freshly read values.
            versionTapCount++;
            if(versionTapCount < 5) {
                return;
            }
            showExtInfo();
        });

    }

    public final void showExtInfo() {

        aboutExtInfoTv.setVisibility(View.VISIBLE);

        // Lines are joined with newlines. The last line has no trailing newline, and its label has
        // no space after the colon.
        StringBuilder builder = new StringBuilder();
        builder.append("ssid: ").append(SessionId.get()).append("\n");
        builder.append("openudid: ").append(OpenUDIDClient.getOpenUDID(this)).append("\n");
        builder.append("attr: ").append(AttrManager.isAttrTrue()).append("\n");
        builder.append("channel:").append(ChannelHelper.getChannel(this));

        aboutExtInfoTv.setText(builder.toString());
        aboutExtInfoTv.setOnClickListener(v -> {

        });
    }

    @OnClick(R.id.about_back_iv)
    public void onBackIvClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

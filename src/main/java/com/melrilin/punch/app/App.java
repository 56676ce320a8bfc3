/*
 * Starts the app. It keeps itself in a static field that the ad code's AppContextHolder reads as
 * its context, then sets up preferences, channel, analytics, crash context, the lock-screen
 * service, remote config, attribution, device receivers and a device report when one is due. The
 * WeChat API is made lazily the first time it is asked for.
 */
package com.melrilin.punch.app;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.report.DeviceInfoReporter;
import com.melrilin.punch.app.service.LockScreenService;
import com.prirato.strategy.base.ads.AttrManager;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.channel.ChannelConfig;
import com.prirato.strategy.base.crashcontext.CrashContextAssembly;
import com.prirato.strategy.base.device.ConfigLoader;
import com.prirato.strategy.base.tracking.CfConfigLoader;
import com.prirato.strategy.base.util.Prefs;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** The application: sets up what the parts need before any screen. */
public class App extends Application {

    /** Set by LockScreenService: a return from the background may show the splash ad. */
    public static boolean splashFromBackEnabled;

    private static App instance;
    private static IWXAPI wxApi;

    public static App getInstance() {
        return instance;
    }

    public static IWXAPI getWxApi() {
        // Made once and then reused; it reads instance, so it can't be called before onCreate has
        // run.
        if (wxApi == null) {
            String appId = instance.getString(R.string.wx_app_id);
            wxApi = WXAPIFactory.createWXAPI(instance, appId, true);
            wxApi.registerApp(appId);
        }
        return wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before every other step, since the calls below may reach AppContextHolder, which
        // reads it.
        instance = this;
        Prefs.init(this);
        ChannelConfig.init(this);
        AnalyticsManager.getInstance().init();
        CrashContextAssembly.init(this);
        // A service started this way must call startForeground soon afterwards, or the system
        // stops the app.
        ContextCompat.startForegroundService(this, new Intent(this, LockScreenService.class));
        CfConfigLoader.loadConfig(this);
        ConfigLoader.loadConfig(this);
        AttrManager.requestAttrIfNeeded(this);
        DeviceInfo.registerScreenReceiver(this);
        DeviceInfo.registerPackageReceiver(this);
        DeviceInfoReporter.getInstance(null).reportIfDue();
    }
}

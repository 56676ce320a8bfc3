/*
 * Static wrapper over EmbedSDK. initSdk installs a blacklist and a whitelist of event names, then
 * starts the SDK with AppsFlyer enabled and Umeng custom events disabled. The other methods pass
 * the app id, user token, custom events and withdrawals through unchanged. AnalyticsManager calls
 * initSdk from its init and sends each tracked event here as well as to EventReporter.
 */
package com.prirato.strategy.base.analytics;

import android.content.Context;

import com.melrilin.punch.app.App;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import we.studio.embed.EmbedSDK;

public class EmbedSdkHelper {

    public static void initSdk(Context context) {
        List<String> blacklist = Arrays.asList(
                "w_ad_show");
        // Both lists are set on the EmbedSDK class before the instance is initialised below. Names
        // must match event strings exactly, including those sent by AppUseStat and AdShowInterval.
        EmbedSDK.setBlacklist(blacklist);
        // 设置白名单
        List<String> whitelist = Arrays.asList(
                "first_get_coin", "retention_report",
                //闪屏
                "splash_ad_show",
                // 激励视频
                "w_ad_imp",
                "w_ad_reward",
                // 日常活跃
                "active_beyond_8_hour",
                "active_beyond_8_hour_and_10w",
                "active_beyond_8_hour_and_get_coin",
                // 成功提现
                "s_2000_withdraw_succeed",
                "s_new_user_red_packet_gift_succeed",
                // 留存
                "w_retention",
                "day_retention1",
                "day_retention2",
                "day_retention3",
                "day_retention4",
                "day_retention5",
                "day_retention6",
                "day_retention7");
        EmbedSDK.setWhitelist(whitelist);

        EmbedSDK.getInstance()
                .enableUmeng(false) // 友盟自定义事件关闭
                .enableAppsFlyer(true) // 开启appsflyer
                .init(App.getInstance().getApplicationContext());

    }

    public static void setAppId(Context context, String appId) {
        EmbedSDK.setUserAppId(context, appId);
    }

    public static void setUserToken(Context context, String token) {
        EmbedSDK.setEventProperty(context, "user_token", token);
    }

    public static void reportCustomEvent(Context context,String event,Map<String,String> params) {
        // params is null when the event comes from AnalyticsManager.trackEvent.
        EmbedSDK.reportCustomEvent(context, event, params);
    }


    public static void reportWithdraw(Context context,String orderId,double amount) {
        EmbedSDK.reportWithDraw(context, orderId, amount);
    }
}

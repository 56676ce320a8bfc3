/*
 * Sends events to StatSdk, skipping any name in a fixed ignore list. initLogger builds a
 * StatConfig from string resources and the current channel. It routes SDK log output to Logger,
 * attaches a ProviderLoader and enables upload and caching before calling StatSdk.init, then
 * enables the wechat plugin and sets up the tou_tiao plugin. reportEvent and reportEventWithProps
 * both pass through isIgnored first. The props variant then copies only the non-empty entries into
 * a JSONObject before calling StatSdk.
 */
package com.prirato.strategy.base.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.melrilin.punch.app.App;
import com.melrilin.punch.app.R;
import com.prirato.strategy.base.channel.ChannelConfig;
import com.prirato.strategy.base.provider.ProviderLoader;
import com.prirato.strategy.base.stat.StatConfig;
import com.prirato.strategy.base.stat.StatPlugins;
import com.prirato.strategy.base.stat.StatSdk;
import com.prirato.strategy.base.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /**
     * Public, mutable list filled by an instance initializer on an anonymous ArrayList subclass;
     * isIgnored scans it linearly. Names listed here are still reported to EmbedSdkHelper, because
     * AnalyticsManager calls both back ends.
     */
    public static List<String> ignoredEvents = new ArrayList<String>() {{
        add("ad_splash_load_req");
        add("ad_splash_load_failed");
        add("ad_splash_show");
        add("ad_splash_clicked");
        add("ad_feedlist_load_req");
        add("ad_feedlist_load_success");
        add("ad_feedlist_load_failed");
        add("ad_feedlist_show");
        add("ad_feedlist_click");
        add("ad_interstitial_load_req");
        add("ad_interstitial_load_success");
        add("ad_interstitial_load_failed");
        add("ad_interstitial_show");
        add("ad_interstitial_click");
        add("ad_rewardvideo_load_req");
        add("ad_rewardvideo_load_success");
        add("ad_rewardvideo_load_failed");
        add("ad_rewardvideo_show");
        add("ad_rewardvideo_click");
        add("reward_video_need_use");
        add("reward_video_ready_when_use");
        add("ad_all_click");
        add("toutiao_msg_ad_show_time");
        add("toutiao_award_video_show_time");
        add("toutiao_full_screen_video_time");
        add("tx_msg_ad_show_time");
        add("tx_award_video_ad_show_time");
        add("tx_award_video_ad_show_time");
        add("input_invite_code_use_app_time");
        add("input_invite_code_stay_app_time");
        add("api_status_ok");
        add("api_login_report");
        add("api_wechat_login_report");
        add("api_submit_task_response");
        add("api_double_task_response");
        add("http_status_exception");
        add("http_status_failed");
        add("http_status_success");
        add("get_coin");
        add("get_coin_double");
        add("get_total_coin");
        add("device_unique_id");
        add("tt_rv_act_status");
        add("tms_reward_video_dn_download");
        add("fl_ad_show_report");
        add("fl_ad_click_report");
        add("rv_ad_show_report");
        add("rv_ad_click_report");
        add("bind_wechat_status");
        add("fl_show_interval_v2");
        add("fl_show_interval_for_same_ad_v2");
        add("ad_show_interval_v2");
        add("idiom_answer_1");
        add("idiom_answer_5");
        add("idiom_answer_10");
        add("idiom_answer_15");
        add("idiom_answer_20");
        add("idiom_answer_40");
        add("out_scene_pop_ad_not_show_reason");
        add("tb_launch_notification_limit");
        add("tb_launch_lockscreen_limit");
    }};

    public static void initLogger(Context context) {
        try {
            // Any exception during setup, such as a missing resource, is printed and swallowed. If
            // it is thrown before StatSdk.init, that call never runs.
            StatConfig config = new StatConfig(
                context.getString(R.string.libra_key_high),
                ChannelConfig.currentChannel);

            config.setDomain(context.getString(R.string.tbili_domain_high));
            config.setMode(0);
            config.setDebug(true);

            // forward SDK log messages to the app logger
            config.setLogger((s, throwable) -> {
                // A null throwable means a plain message. Otherwise the message and throwable text
                // are logged, and the stack trace goes to printStackTrace separately.
                if (throwable == null) {
                    Logger.log("LibraStat logger : " + s);
                } else {
                    Logger.log("LibraStat logger : " + s + " throwable: " + throwable + " stack: ");
                    throwable.printStackTrace();
                }
            });

            // 处理provider加载
            ProviderLoader initializer = new ProviderLoader(App.getInstance(),config);
            // The loader is built with the same config it is then attached to.
            config.setProviderLoader(initializer);

            config.setEnabled(true);
            config.setUploadEnabled(true);
            config.setCacheEnabled(true);

            // Every setting above is applied to config before it is handed to init.
            StatSdk.init(context, config);

            // initialize wechat plugin
            StatPlugins.enablePlugin("wechat", true);
            // initialize tou tiao plugin
            StatPlugins.setupPlugin("tou_tiao", null, null, 1, null, null, true, 1 );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportEventWithProps(Context context, String event, Map<String, String> props) {
        if (isIgnored(event)) {
            return;
        }
        // An empty JSONObject is still sent when props is null or empty, so the event is tracked
        // without properties rather than dropped.
        JSONObject jsonObject = new JSONObject();
        if (props != null && !props.isEmpty()) {
            try {
                for (Map.Entry<String, String> prop: props.entrySet()) {
                    // Entries with an empty or null key or value are skipped, e.g. {a=1, b=""}
                    // sends {"a":"1"}.
                    if (prop != null && !TextUtils.isEmpty(prop.getKey()) && !TextUtils.isEmpty(prop.getValue())) {
                        jsonObject.put(prop.getKey(), prop.getValue());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        StatSdk.trackEventWithProps(event,jsonObject);
    }

    public static void reportEvent(Context context, String event) {
        if (isIgnored(event)) {
            return;
        }
        StatSdk.trackEvent(event);
    }

    public static boolean isIgnored(String event) {
        // A null or empty name counts as ignored, so it never reaches StatSdk. Matching below is
        // exact and case-sensitive.
        if (TextUtils.isEmpty(event)) {
            return true;
        }
        if (!ignoredEvents.isEmpty()) {
            for (String ignoredEvent: ignoredEvents) {
                if (event.equals(ignoredEvent)) {
                    return true;
                }
            }
        }
        return false;
    }
}

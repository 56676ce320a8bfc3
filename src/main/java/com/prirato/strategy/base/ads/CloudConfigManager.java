/*
 * Reads remote configuration by key from CloudMatch and parses the JSON into beans, lists and
 * flags through JsonUtils. Every getter fetches and parses again on each call, with no caching.
 * The getters handle missing or bad data differently: some fall back to defaults or empty lists,
 * while others return the parser's result unchecked. getAllTasks merges three task lists and tags
 * each entry with its source.
 */
package com.prirato.strategy.base.ads;

import com.google.gson.reflect.TypeToken;
import com.melrilin.punch.app.App;
import com.prirato.strategy.base.channel.ChannelConfig;
import com.prirato.strategy.base.idiom.EvenAnswer;
import com.prirato.strategy.base.idiom.RewardTask;
import com.prirato.strategy.base.config.ActPolicy;
import com.prirato.strategy.base.config.MixFullAdPolicy;
import com.prirato.strategy.base.config.RetentionConfig;
import com.prirato.strategy.base.task.AnswerTaskBean;
import com.prirato.strategy.base.task.LevelTaskBean;
import com.prirato.strategy.base.device.PackageUtils;
import com.prirato.strategy.base.util.JsonUtils;
import com.prirato.strategy.base.util.Logger;
import com.walkfun.cloudmatch.CloudMatch;

import java.util.ArrayList;
import java.util.List;

public class CloudConfigManager {
    public static CloudConfigManager instance;

    /**
     * Generic parse for any key; any exception while fetching or parsing is printed and turned
     * into null.
     */
    public static <T> T parseCloudConfig(String key,Class<T> classOfT) {
        try {
            String config = CloudMatch.get().getCloudConfig(key,"");
            return JsonUtils.fromJson(config,classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static CloudConfigManager getInstance() {
        if (instance == null) {
            instance = new CloudConfigManager();
        }
        return instance;
    }

    /**
     * The key falls back to an empty JSON array, and a null parse result is replaced by a new
     * empty list.
     */
    public List<RewardTask> getCoinWithdrawConfig() {
        String str = CloudMatch.get().getCloudConfig("coin_with_draw_config", "[]");
        List<RewardTask> taskList = JsonUtils.fromJson(str, new TypeToken<ArrayList<RewardTask>>() {
        }.getType());
        if (taskList != null) {
            return taskList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Unlike getCoinWithdrawConfig, the parser's result is returned without a null check.
     */
    public List<EvenAnswer> getEvenListConfig() {
        return JsonUtils.fromJson(CloudMatch.get().getCloudConfig("even_list_config", ""), new TypeToken<ArrayList<EvenAnswer>>() {
        }.getType());
    }

    /**
     * Returns false only when some rule's channels contain the current channel and its versions
     * contain the running version name. No matching rule, a null parse, or any exception (for
     * example a null rules list) gives true. Example: a rule naming this channel with versions
     * that omit the running version still yields true.
     */
    public boolean isActEnabled(){
        try {
            String value = CloudMatch.get().getCloudConfig("enable_app_act", "{}");
            App app = App.getInstance();
            Logger.log("getIsEnableActPolicy: " + value);
            ActPolicy activityPolicy = JsonUtils.fromJson(value, ActPolicy.class);
            if (activityPolicy != null) {
                List<ActPolicy.ActRule> actRules = activityPolicy.rules;
                for (ActPolicy.ActRule actRule : actRules) {
                    if (actRule.channels.contains(ChannelConfig.currentChannel) && actRule.versions.contains(PackageUtils.getVersionName(app))) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Exception e) {

        }
        return true;
    }

    public MixFullAdPolicy getMixFullAdPolicy() {
        try {
            // The inline default used when the key is absent sets open to 0, both CTR values to 50
            // and an empty disable_cites list. null is returned only when an exception occurs.
            String str = CloudMatch.get().getCloudConfig("mixfull_ad_ctr_policy", "{\"open\":0,\"top_ctr\":50,\"bottom_ctr\":50,\"disable_cites\":[]}");
            return JsonUtils.fromJson(str, MixFullAdPolicy.class);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * -1 signals that no retention config could be parsed.
     */
    public int getRetentionDays() {
        RetentionConfig retentionConfig = getRetentionConfig();
        if (retentionConfig != null) {
            return retentionConfig.days;
        }
        return -1;
    }

    /**
     * Parses afresh on each call, so getRetentionDays and isRetentionEnabled each trigger their
     * own fetch.
     */
    public final RetentionConfig getRetentionConfig() {
        return JsonUtils.fromJson(CloudMatch.get().getCloudConfig("reportretention_ck", ""), RetentionConfig.class);
    }
    /**
     * The answer, level, revive and video task getters all parse a JSON array under their own key
     * and return it unchecked; the revive and video lists reuse AnswerTaskBean.
     */
    public List<AnswerTaskBean> getTaskAnswerConfig() {
        return JsonUtils.fromJson(CloudMatch.get().getCloudConfig("task_answer_config", ""), new TypeToken<ArrayList<AnswerTaskBean>>() {
        }.getType());
    }

    public List<LevelTaskBean> getTaskLevelConfig() {
        return JsonUtils.fromJson(CloudMatch.get().getCloudConfig("task_level_config", ""), new TypeToken<ArrayList<LevelTaskBean>>() {
        }.getType());
    }

    public List<AnswerTaskBean> getTaskReviveConfig() {
        return JsonUtils.fromJson(CloudMatch.get().getCloudConfig("task_revive_config", ""), new TypeToken<ArrayList<AnswerTaskBean>>() {
        }.getType());
    }
    
    public List<AnswerTaskBean> getTaskVideoConfig() {
        return JsonUtils.fromJson(CloudMatch.get().getCloudConfig("task_video_config", ""), new TypeToken<ArrayList<AnswerTaskBean>>() {
        }.getType());
    }

    /**
     * A missing or unparsable config counts as disabled.
     */
    public boolean isRetentionEnabled() {
        RetentionConfig retentionConfig = getRetentionConfig();
        if (retentionConfig != null) {
            return retentionConfig.enabled;
        }
        return false;
    }

    /**
     * Delegates entirely to AttrManager and reads no cloud config.
     */
    public boolean isEligible() {
        return AttrManager.isAttrTrue();
    }

    /**
     * Fetches the answer, video and revive lists, sets each element's taskType to its source tag,
     * and then concatenates them in that order. A null list is skipped, so with all three absent
     * the result is empty. Example: two answer tasks and one video task give a three-element list
     * with the answer tasks first. The parsed beans are changed in place.
     */
    public List<AnswerTaskBean> getAllTasks() {
        List<AnswerTaskBean> config = getTaskAnswerConfig();
        List<AnswerTaskBean> videoConfig = getTaskVideoConfig();
        List<AnswerTaskBean> reviveConfig = getTaskReviveConfig();
        List<AnswerTaskBean> taskBeans = new ArrayList<>();

        if (config != null) {
            for (int i = 0; i<config.size(); i++) {
                config.get(i).taskType = "task_answer";
            }
        }
        if (videoConfig != null) {
            for (int i = 0; i<videoConfig.size(); i++) {
                videoConfig.get(i).taskType = "task_video";
            }
        }
        if (reviveConfig != null) {
            for (int i = 0; i<reviveConfig.size(); i++) {
                reviveConfig.get(i).taskType = "task_recive";
            }
        }

        if (config != null) {
            taskBeans.addAll(config);
        }
        if (videoConfig != null) {
            taskBeans.addAll(videoConfig);
        }
        if (reviveConfig != null) {
            taskBeans.addAll(reviveConfig);
        }
        return taskBeans;
    }
}

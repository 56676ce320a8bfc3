/*
 * Static helpers for a quiz game. They load the question bank from the bundled answer.json asset
 * and keep player counters: the lifetime answer count, today's answer total, the correct streak,
 * and video and revive task counts. Most counters live in Prefs, but the lifetime count is kept as
 * a string in PrivacyStore. recordAnswer bumps both the lifetime count and today's total.
 * getCurrentLevel turns that lifetime count into a level through levelThresholds, and
 * getLevelReward maps a level to levelRewards. Per-level task ids and descriptions come from the
 * cloud task config.
 */
package com.prirato.strategy.base.idiom;

import android.content.res.AssetManager;

import com.google.gson.reflect.TypeToken;
import com.melrilin.punch.app.App;
import com.prirato.strategy.base.ads.AssetWithdrawManager;
import com.prirato.strategy.base.ads.CloudConfigManager;
import com.prirato.strategy.base.ads.PrivacyStore;
import com.prirato.strategy.base.analytics.AnalyticsManager;
import com.prirato.strategy.base.task.LevelTaskBean;
import com.prirato.strategy.base.util.JsonUtils;
import com.prirato.strategy.base.util.NumberUtils;
import com.prirato.strategy.base.util.Prefs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 答题助手类
 */
public class AnswerHelper {

    // 答题关卡 key
    public static String answerLevelKey = "answer_level";
    // 记录看视频完成数
    public static String videoTaskKey = "video_task";
    // 记录复活任务数
    public static String reviveTaskKey = "revive_task";

    // 各关卡所需的累计答题数
    public static int[] levelThresholds = {0, 18, 34, 50, 66, 90, 114, 138, 162, 186, 218, 250, 282,
            314, 346, 394, 466, 538, 610, 682, 778, 906, 1034, 1194, 100000};
    // 各关卡奖励
    public static int[] levelRewards = {1, 1, 1, 1, 2, 2, 2, 2, 2, 3, 3, 3, 3,
            3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 10};

    /**
     * 读取 assets 中的文件内容
     */
    public static String readAsset(String fileName) {
        // Each line is trimmed and appended with no separator, so the whole file becomes one line
        // of text.
        StringBuilder sb = new StringBuilder();
        AssetManager manager = App.getInstance().getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(manager.open(fileName), "utf-8"))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line.trim());//要去掉前后的空白
            }
        } catch (IOException e) {
            // On a read failure the stack trace is printed and whatever text was read so far is
            // returned, possibly an empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 获取关卡奖励
     */
    public static int getLevelReward(int level) {
        // Level n reads levelRewards[n - 2], so level 2 gives 1 and level 25 gives 10. The array
        // has 24 entries, so only levels 1 to 25 are valid; any other level throws
        // ArrayIndexOutOfBoundsException.
        if (level == 1) {
            return 0;
        }
        return levelRewards[level - 2];
    }

    /**
     * 获取当前关卡
     */
    public static int getCurrentLevel() {
        int answerCount = getAnswerCount();
        // A count past every threshold is the last level.
        int level = levelThresholds.length;
        // The first threshold is 0, so a non-negative count never stops at index 0. For example, a
        // count of 0 stops at 18 and gives level 1, a count of 18 gives level 2, and a count of
        // 1194 gives level 24.
        for (int i = 0; i < levelThresholds.length; i++) {
            // 第一个大于答题数的阈值下标即为当前关卡
            if (answerCount < levelThresholds[i]) {
                level = i;
                break;
            }
        }

        return level;
    }

    /**
     * 将读取的 json 解析成 Idiom列表
     * 加载答案
     */
    public static List<Idiom> loadAnswers() {
        String s = readAsset("answer.json");
        // Gson parses the single-line JSON array through JsonUtils into Idiom objects.
        return JsonUtils.fromJson(s, new TypeToken<ArrayList<Idiom>>() {
        }.getType());
    }

    /**
     * 获取答题数量
     */
    public static int getAnswerCount() {
        // An unparsable stored value falls back to 0, which makes getCurrentLevel return level 1.
        String cnt = PrivacyStore.getOrFetchValue("answer_count", "0");
        return NumberUtils.parseIntOr(cnt, 0);
    }

    private static final String SP_LOGIN_DAYS_TOTAL = "sp_login_days_total";
    public static int getLoginDaysTotal() {
        return Prefs.getInt(SP_LOGIN_DAYS_TOTAL, 0);
    }

    /**
     * 随机返回 0 或 1
     */
    public static int nextRandomBit() {
        // Math.random returns a value in [0, 1), and exactly 0.5 yields 0.
        return Math.random() > 0.5 ? 1 : 0;
    }

    public static int randomAnswerIndex() {
        // Each call rereads and reparses the entire asset. The index comes from [0, size - 200),
        // so the last 200 questions are never picked. With 200 or fewer questions, nextInt throws
        // IllegalArgumentException.
        return new Random().nextInt(loadAnswers().size() - 200);
    }

    /**
     * 获取复活任务数量 task
     */
    public static int getReviveTaskCount() {
        return Prefs.getInt(reviveTaskKey, 0);
    }

    /**
     * 获取当天答题任务数量  todayAnswerTotal
     */
    public static int getTodayAnswerTotal() {
        // This key is also written by incrementTodayAnswerTotal and read by
        // checkBigWithdrawCondition, so all three literals must match.
        return Prefs.getDailyInt("sp_today_answer_total", 0);
    }

    /**
     * 获取视频任务数量  video
     */
    public static int getVideoTaskCount() {
        return Prefs.getInt(videoTaskKey, 0);
    }

    public static void recordAnswer() {
        // 记录当前回答次数
        int count = getAnswerCount();
        // The pre-increment stores count + 1. For example, 17 becomes "18", which moves
        // getCurrentLevel from 1 to 2.
        PrivacyStore.storeValue("answer_count", "" + ++count);

        // 增加今日答题次数
        incrementTodayAnswerTotal();
    }

    public static void incrementReviveTask() {
        Prefs.setInt(reviveTaskKey, Prefs.getInt(reviveTaskKey, 0) + 1);
    }

    public static void incrementVideoTask() {
        Prefs.setInt(videoTaskKey, Prefs.getInt(videoTaskKey, 0) + 1);
    }


    /**
     * 是否达成大额提现
     */
    public static void checkBigWithdrawCondition() {
        // Cash is divided by 10000, so the first test needs getCashAmount of at least 3,000,000.
        // The second test needs at least 80 answers today.
        if (AssetWithdrawManager.getCashAmount() / 10000f >= 300 &&
                Prefs.getDailyInt("sp_today_answer_total", 0) >= 80 &&
                !Prefs.getDailyBoolean("sp_login_days_total_updated", false)) {
            int days = getLoginDaysTotal() + 1;
            Prefs.setInt(SP_LOGIN_DAYS_TOTAL, days);
            // Setting the flag makes the third test fail on later calls, as long as
            // getDailyBoolean reads it back as true.
            Prefs.setBoolean("sp_login_days_total_updated", true);

            AnalyticsManager.getInstance().trackEventPairs("big_withdraw_cnd1", new String[]{"days", "" + days});

        }
    }

    /**
     * 连续答对次数
     */
    public static int getRightCombo() {
        return Prefs.getInt("answer_right_combo", 0);
    }

    public static String getSavedString(String key) {
        return PrivacyStore.getOrFetchValue(key, "");
    }

    /**
     * 获取指定关卡对应的任务 id
     */
    public static String getAnswerTopic(int level) {
        // The whole list is scanned without stopping, so a later entry for the same level replaces
        // an earlier one. When nothing matches, the result is "".
        List<LevelTaskBean> levelTaskBeanList = CloudConfigManager.getInstance().getTaskLevelConfig();
        String taskId = "";
        for (int i = 0; i < levelTaskBeanList.size(); i++) {
            if (level == levelTaskBeanList.get(i).level) {
                taskId = levelTaskBeanList.get(i).taskId;
            }
        }
        return taskId;
    }

    public static String getAnswerDescription(int level) {
        List<LevelTaskBean> levelTaskBeanList = CloudConfigManager.getInstance().getTaskLevelConfig();
        String description = "";
        for (int i = 0; i < levelTaskBeanList.size(); i++) {
            if (level == levelTaskBeanList.get(i).level) {
                // Returns tId of the matching level. The last match wins, and no match
                // gives an empty string.
                description = levelTaskBeanList.get(i).tId;
            }
        }
        return description;
    }

    /**
     * true zeroes the streak; false adds one to the stored value.
     */
    public static void updateRightCombo(boolean isReset) {
        if (isReset) {
            Prefs.setInt("answer_right_combo", 0);
        } else {
            Prefs.setInt("answer_right_combo", getRightCombo() + 1);
        }
    }

    /**
     * 增加今日回答次数
     */
    public static void incrementTodayAnswerTotal() {
        final String SP_TODAY_ANSWER_TOTAL = "sp_today_answer_total";
        Prefs.setDailyInt(SP_TODAY_ANSWER_TOTAL, Prefs.getDailyInt(SP_TODAY_ANSWER_TOTAL, 0) + 1);
    }

    /**
     * String.split treats splitChar as a regular expression, so "." or "|" must be escaped, and
     * trailing empty parts are dropped. Arrays.asList returns a fixed-size list, so add or remove
     * throws UnsupportedOperationException.
     */
    public static List<String> splitString(String evenAnswer, String splitChar) {
        List<String> list = new ArrayList<>();
        String[] strings = evenAnswer.split(splitChar);
        list = Arrays.asList(strings);
        return list;
    }

    public static int toBinaryFlag(int nextInt) {
        // Positive input gives 0, while zero or negative input gives 1. For example, 3 gives 0 and
        // 0 gives 1.
        return nextInt > 0 ? 0 : 1;
    }
}

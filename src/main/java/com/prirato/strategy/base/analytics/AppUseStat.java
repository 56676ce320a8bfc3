/*
 * Turns a usage duration into analytics events. reportAppUse converts milliseconds to whole
 * seconds and, for each group that applies, sends one bucket event plus a "_time" event carrying
 * the raw seconds. The first-use group fires only while a Prefs flag is unset. The general group
 * fires on every call. The invite group fires only when inviteStartTime is positive; it also
 * reports the time elapsed since that mark and then resets it to -1.
 */
package com.prirato.strategy.base.analytics;

import com.prirato.strategy.base.util.Prefs;

import java.util.HashMap;

public class AppUseStat {

    public static void reportAppUse(long millis) {
        // Integer division truncates, so 3999 ms counts as 3 seconds and lands in the 0_3 bucket.
        long second = millis / 1000;
        if (!Prefs.getBoolean("has_record_first_use_time", false)) {
            // The flag is set before sending. If privacy has not been agreed, AnalyticsManager
            // drops these events but the flag stays set, so they are never sent later.
            Prefs.putBoolean("has_record_first_use_time", true);
            // Upper bounds are inclusive: 3 s gives 0_3, 4 s gives 3_10, and 1801 s gives 1800_.
            // The same ladder is used by each group below.
            if (second <= 3) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_0_3");
            } else if (second <= 10) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_3_10");
            } else if (second <= 30) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_10_30");
            } else if (second <= 60) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_30_60");
            } else if (second <= 180) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_60_180");
            } else if (second <= 600) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_180_600");
            } else if (second <= 1800) {
                AnalyticsManager.getInstance().trackEvent("first_use_app_600_1800");
            } else {
                AnalyticsManager.getInstance().trackEvent("first_use_app_1800_");
            }
            HashMap<String,String> firstMap = new HashMap<>();
            // The exact seconds go out as a decimal string, e.g. "42", alongside the coarse bucket
            // event.
            firstMap.put("time", "" + second);
            AnalyticsManager.getInstance().trackEventWithProps("first_use_app_time", firstMap);
        }

        if (second <= 3) {
            AnalyticsManager.getInstance().trackEvent("use_app_0_3");
        } else if (second <= 10) {
            AnalyticsManager.getInstance().trackEvent("use_app_3_10");
        } else if (second <= 30) {
            AnalyticsManager.getInstance().trackEvent("use_app_10_30");
        } else if (second <= 60) {
            AnalyticsManager.getInstance().trackEvent("use_app_30_60");
        } else if (second <= 180) {
            AnalyticsManager.getInstance().trackEvent("use_app_60_180");
        } else if (second <= 600) {
            AnalyticsManager.getInstance().trackEvent("use_app_180_600");
        } else if (second <= 1800) {
            AnalyticsManager.getInstance().trackEvent("use_app_600_1800");
        } else {
            AnalyticsManager.getInstance().trackEvent("use_app_1800_");
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("time", "" + second);
        AnalyticsManager.getInstance().trackEventWithProps("use_app_time", map);

        // Any value at or below zero, including the initial -1, skips the whole invite group.
        if (inviteStartTime>0) {
            if (second <= 3) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_0_3");
            } else if (second <= 10) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_3_10");
            } else if (second <= 30) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_10_30");
            } else if (second <= 60) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_30_60");
            } else if (second <= 180) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_60_180");
            } else if (second <= 600) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_180_600");
            } else if (second <= 1800) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_600_1800");
            } else {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_use_app_1800_");
            }
            HashMap<String,String> firstMap = new HashMap<>();
            firstMap.put("time", "" + second);
            // EventReporter lists this name as ignored, so it reaches only EmbedSdkHelper; the
            // same holds for the stay event below.
            AnalyticsManager.getInstance().trackEventWithProps("input_invite_code_use_app_time", firstMap);



            // Measured from the mark to now, independent of the millis argument. For example, a
            // mark set 125000 ms ago gives 125 s and the 60_180 bucket.
            long wholeInviteTime = System.currentTimeMillis()-inviteStartTime;
            // Cleared right after reading, so each mark is reported once; later calls skip the
            // group until other code sets a new mark.
            inviteStartTime = -1;

            long inviteSecond = wholeInviteTime/1000;


            if (inviteSecond <= 3) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_0_3");
            } else if (inviteSecond <= 10) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_3_10");
            } else if (inviteSecond <= 30) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_10_30");
            } else if (inviteSecond <= 60) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_30_60");
            } else if (inviteSecond <= 180) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_60_180");
            } else if (inviteSecond <= 600) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_180_600");
            } else if (inviteSecond <= 1800) {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_600_1800");
            } else {
                AnalyticsManager.getInstance().trackEvent("input_invite_code_stay_app_1800_");
            }
            HashMap<String,String> secondMap = new HashMap<>();
            secondMap.put("time", "" + inviteSecond);
            AnalyticsManager.getInstance().trackEventWithProps("input_invite_code_stay_app_time", secondMap);

        }
    }

    /**
     * Compared against System.currentTimeMillis in reportAppUse, so a caller must store a
     * wall-clock millisecond value here to start an invite measurement.
     */
    public static long inviteStartTime =-1;

}

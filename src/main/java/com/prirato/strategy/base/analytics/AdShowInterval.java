/*
 * Reports the gap between consecutive ad shows as a bucketed event. reportAdShow measures the time
 * since the previous call, labels it with intervalBucket and sends it through AnalyticsManager.
 * The first call only records the timestamp.
 */
package com.prirato.strategy.base.analytics;

import java.util.HashMap;

public class AdShowInterval {

    private static HashMap<String,Long> lastTimes = new HashMap<>();

    public static long lastAdShowTime=0;

    public static void reportAdShow() {
        try {
            long now = System.currentTimeMillis();
            if (lastAdShowTime != 0) {
                HashMap<String,String> map = new HashMap<>();
                map.put("interval",intervalBucket(now-lastAdShowTime));
                AnalyticsManager.getInstance().trackEventWithProps("ad_show_interval_v2",map);
            }
            lastAdShowTime = now;
        } catch (Exception e) {

        }
    }

    /**
     * Lower bounds are inclusive, so 45_000 ms gives "30_60" and exactly 300_000 gives "300_". A
     * negative gap, as when the wall clock moves backwards, falls through to the final label.
     */
    public static String intervalBucket(long interval) {
        if (interval>=300_000) {
            return "300_";
        } else if (interval>=60_000) {
            return "60_300";
        } else if (interval>=30_000) {
            return "30_60";
        } else if (interval>=20_000) {
            return "20_30";
        } else if (interval>=10_000) {
            return "10_20";
        } else if (interval>=3_000) {
            return "3_10";
        } else if (interval>=0) {
            return "0_3";
        } else {
            return "未定义";
        }
    }
}

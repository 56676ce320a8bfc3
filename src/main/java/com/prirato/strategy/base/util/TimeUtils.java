/*
 * Thin wrappers over DateUtils, plus the device's boot time worked out from the wall clock.
 */
package com.prirato.strategy.base.util;

/** Formats times in milliseconds, as DateUtils does. */
public final class TimeUtils {
    public static final String DAY_PATTERN = DateUtils.DAY_PATTERN;

    private TimeUtils() {
    }

    public static String format(long timeMillis, String pattern) {
        return DateUtils.format(timeMillis, pattern);
    }

    /** When the device started, in milliseconds since the epoch. */
    public static long getBootTime() {
        // Wall-clock now minus time since boot, sleep included: now 1,000,000 with 400,000 since
        // boot gives 600,000. Changing the system clock shifts the result.
        return System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime();
    }
}

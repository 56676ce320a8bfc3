/*
 * Formats a millisecond time with any pattern in the device's locale and time zone. A new
 * SimpleDateFormat per call avoids sharing its unsynchronised state across threads.
 */
package com.prirato.strategy.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats times in milliseconds. */
public final class DateUtils {
    public static final String DAY_PATTERN = "yyyy-MM-dd";

    private DateUtils() {
    }

    public static String format(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}

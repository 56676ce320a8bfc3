package com.prirato.strategy.base.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0 || "null".equals(s);
    }
}

/*
 * Parses a decimal int and returns the default for null, empty, non-numeric or out-of-range text.
 */
package com.prirato.strategy.base.util;

public final class NumberUtils {

    private NumberUtils() {
    }

    public static int parseIntOr(String text, int def) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}

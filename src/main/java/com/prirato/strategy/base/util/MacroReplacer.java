/*
 * Returns a new list, leaving the input unchanged, in which each URL's click macros are replaced
 * by CoordinateInfo's text fields.
 */
package com.prirato.strategy.base.util;

import com.prirato.strategy.base.tracking.CoordinateInfo;

import java.util.ArrayList;
import java.util.List;

/** Fills the click trackers' macros with where and when the click touched the view. */
public final class MacroReplacer {

    private MacroReplacer() {
    }

    public static List<String> replace(List<String> urls, CoordinateInfo info) {
        List<String> result = new ArrayList<>();
        for (String url : urls) {
            // Example: x=__DOWN_X__ with downX 120 becomes x=120. String.replace throws on a null
            // replacement, so every field of info must be set.
            result.add(url.replace("__DOWN_X__", info.downX).replace("__DOWN_Y__", info.downY)
                    .replace("__UP_X__", info.upX).replace("__UP_Y__", info.upY)
                    .replace("__WIDTH__", info.width).replace("__HEIGHT__", info.height)
                    .replace("__TS__", info.timestamp));
        }
        return result;
    }
}

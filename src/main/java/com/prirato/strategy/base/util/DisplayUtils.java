/*
 * Converts pixels to dp by dividing by the screen density and rounding to nearest: for example, 90
 * px at density 3 gives 30.
 */
package com.prirato.strategy.base.util;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Reports the screen's density scale, density class, and exact horizontal and vertical dpi as
 * JSON, read from the context's resources.
 */
package com.bytedance.sdk.openadsdk.core.display;

import android.content.Context;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public final class DisplayMetricsUtils {

    private DisplayMetricsUtils() {
    }

    public static JSONObject getDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        JSONObject json = new JSONObject();
        try {
            // density is the scale against 160 dpi, for example 3.0 on a 480 dpi screen, while
            // xdpi and ydpi are the measured physical values.
            json.put("density", metrics.density);
            json.put("dpi", metrics.densityDpi);
            json.put("xdpi", metrics.xdpi);
            json.put("ydpi", metrics.ydpi);
        } catch (JSONException ignored) {
        }
        return json;
    }
}

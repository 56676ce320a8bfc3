/*
 * Sends one GET per non-empty URL, in list order, with no callback; null or empty entries are
 * skipped and the context is not used.
 */
package com.prirato.strategy.base.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.prirato.strategy.base.net.AdHttpClient;

import java.util.List;

/** Fires tracker URLs (a GET each, in the background). */
public class EventTracker {

    public static void track(Context context, List<String> urls) {
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                AdHttpClient.get(url, null);
            }
        }
    }
}

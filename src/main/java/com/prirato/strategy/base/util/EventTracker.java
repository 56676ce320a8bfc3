/*
 * Sends the privacy prompt's show and agree events to AnalyticsManager, each with a single source
 * pair; the context argument is not used.
 */
package com.prirato.strategy.base.util;

import android.content.Context;

import com.prirato.strategy.base.analytics.AnalyticsManager;

/** Reports what the privacy prompt did, with where it was shown from. */
public final class EventTracker {

    private EventTracker() {
    }

    public static void trackShow(String source, Context context) {
        // The event names are fixed strings here, so analytics queries depend on them matching
        // exactly.
        AnalyticsManager.getInstance().trackEventPairs("privacy_policy_show", "source", source);
    }

    public static void trackAgree(String source, Context context) {
        AnalyticsManager.getInstance().trackEventPairs("privacy_policy_agree", "source", source);
    }
}

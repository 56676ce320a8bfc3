/*
 * Single entry point for event tracking. Each tracker first checks the PrivacyManager agreement
 * flag and returns silently when it is not set. It then forwards the event to both EventReporter
 * and EmbedSdkHelper, so one call reaches two back ends. init sets up both back ends from the
 * application context. getInstance creates the instance lazily: its first null check is
 * unsynchronized, and createInstance repeats that check under the class lock.
 */
package com.prirato.strategy.base.analytics;

import android.app.Activity;

import com.melrilin.punch.app.App;
import com.prirato.strategy.base.ads.PrivacyManager;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager {
    public static AnalyticsManager instance;
    public AnalyticsManager() {
    }

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
    }

    public void init(){
        EventReporter.initLogger(App.getInstance().getApplicationContext());
        EmbedSdkHelper.initSdk(App.getInstance().getApplicationContext());
    }

    public void trackActivityStart(Activity activity) {
        if (!PrivacyManager.getInstance(App.getInstance()).isPrivacyAgreed()) {
            return;
        }
    }

    public void trackEvent(String event) {
        if (!PrivacyManager.getInstance(App.getInstance()).isPrivacyAgreed()) {
            return;
        }
        // Exceptions from either back end are caught and printed, so none reaches the caller. If
        // EventReporter throws, the EmbedSdkHelper report for that event is skipped.
        try {
            EventReporter.reportEvent(App.getInstance().getApplicationContext(), event);
            EmbedSdkHelper.reportCustomEvent(App.getInstance().getApplicationContext(), event, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void trackEventPairs(String event, String... pairs) {
        if (!PrivacyManager.getInstance(App.getInstance()).isPrivacyAgreed()) {
            return;
        }
        // Null or fewer than two arguments sends nothing. Arguments alternate key and value, and
        // an odd trailing element is dropped, e.g. ("a","1","b") sends {a=1}. A repeated key keeps
        // its last value.
        if (pairs != null && pairs.length >= 2) {
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < pairs.length / 2; i++) {
                params.put(pairs[2 * i], pairs[2 * i + 1]);
            }
            trackEventWithProps(event, params);
        }
    }

    /** The event with its one value, as the property "value". */
    public void logEventWithValue(String event, String value) {
        // A null value still sends the event; EventReporter drops the empty property, while
        // EmbedSdkHelper receives the map as built.
        trackEventPairs(event, "value", value);
    }

    public void trackEventWithProps(String event, Map<String, String> props) {
        if (!PrivacyManager.getInstance(App.getInstance()).isPrivacyAgreed()) {
            return;
        }
        try {
            EventReporter.reportEventWithProps(App.getInstance().getApplicationContext(), event, props);
            EmbedSdkHelper.reportCustomEvent(App.getInstance().getApplicationContext(), event, props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackActivityStop(Activity activity) {
        if (!PrivacyManager.getInstance(App.getInstance()).isPrivacyAgreed()) {
            return;
        }
    }

    public void trackEntryPoint(String event, String from) {
        trackEntry(event, null, from);
    }

    public void trackEntry(String event, String position, String from) {
        if (!PrivacyManager.getInstance(App.getInstance()).isPrivacyAgreed()) {
            return;
        }
        // Unlike trackEventWithProps, these calls are not wrapped in try/catch. A null from still
        // sends the event, and EventReporter then drops the empty entry_point property.
        Map<String, String> props = new HashMap<>();
        props.put("entry_point", from);
        EventReporter.reportEventWithProps(App.getInstance().getApplicationContext(), event, props);
        EmbedSdkHelper.reportCustomEvent(App.getInstance().getApplicationContext(), event, props);
    }

    /**
     * Static, unlike the other trackers, and reports only to EmbedSdkHelper, never to
     * EventReporter.
     */
    public static void trackWithdraw(String orderId,double amount){
        if (!PrivacyManager.getInstance(App.getInstance()).isPrivacyAgreed()) {
            return;
        }
        EmbedSdkHelper.reportWithdraw(App.getInstance().getApplicationContext(),orderId,amount);
    }

}

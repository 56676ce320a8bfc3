/*
 * Keeps persistent click and show counters per ad type, network and cost type in Prefs, stored as
 * decimal strings under keys built by the two key methods. Each increment reads the stored value,
 * adds one and writes it back under the same key.
 */
package com.prirato.strategy.base.ads;

import android.util.Log;

import com.prirato.strategy.base.util.DebugLog;
import com.prirato.strategy.base.util.Prefs;
import com.taurusx.ads.core.api.model.AdType;

public class AdCounter {

    /**
     * The key joins costType, the ad type's type value, a fixed marker and networkId with no
     * separators, so costType "a" with networkId 7 gives a key starting with "a" and ending in
     * "click_count7".
     */
    public static String clickCountKey(AdType adType, int networkId, String costType) {
        return costType + adType.getType() + "click_count" + networkId;
    }

    public static String showCountKey(AdType adType, int networkId, String costType) {
        return costType + adType.getType() + "show_count" + networkId;
    }

    public static void incrementClickCount(AdType adType, int networkId, String costType) {
        int count = 0;

        try {
            // A missing key reads as the default "0". A stored value that is not an integer is
            // logged and the count restarts from 0, so 1 is written back.
            count = Integer.parseInt(Prefs.getValue(clickCountKey(adType, networkId, costType), "0"));
        } catch (Exception e) {
            DebugLog.log("错误 = " + Log.getStackTraceString(e));
        }

        // The read and the write are separate Prefs calls with nothing holding them together.
        count++;
        DebugLog.log("更新广告点击数 = " + count + ", networkId = " + networkId + ", adType = " + adType.getName());
        Prefs.putValue(clickCountKey(adType, networkId, costType), count + "");
    }

    public static void incrementShowCount(AdType adType, int networkId, String costType) {
        int count = 0;

        try {
            count = Integer.parseInt(Prefs.getValue(showCountKey(adType, networkId, costType), "0"));
        } catch (Exception e) {
            DebugLog.log("错误 = " + Log.getStackTraceString(e));
        }

        count++;
        DebugLog.log("更新广告展示数 = " + count + ", networkId = " + networkId + ", adType = " + adType.getName());
        Prefs.putValue(showCountKey(adType, networkId, costType), count + "");
    }
}

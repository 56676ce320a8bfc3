/*
 * Turns a Baidu ad into an AdInfo whichever Baidu SDK layout the app carries. New-layout objects
 * go straight to NetworkAdFactory.readAd, which calls their getters. Legacy objects are walked by
 * field type, from ad to ad slot to response to instance info to its JSONObject, and that JSON is
 * read by key in parseAd. isNewSdk probes once for a new-layout class and keeps the answer in a
 * static field.
 */
package com.prirato.strategy.base.parser;

import android.content.Context;

import com.prirato.strategy.base.model.AdInfo;
import com.prirato.strategy.base.util.ReflectUtils;
import com.taurusx.ads.core.api.model.Network;
import com.taurusx.ads.core.api.tracker.TrackerInfo;

import org.json.JSONObject;

/**
 * Reads Baidu ads. The new SDK layout (com.baidu.mobads.sdk.api) gives its content through the
 * ad objects' getters; the legacy layout keeps it as JSON in the ad's IXAdInstanceInfo.
 */
public class BaiduAdParser {

    /** Decided once, from whether the new layout's classes are in the app. */
    private static Boolean sNewSdk;

    /**
     * The Boolean stays null until the first call; after that the cached answer is returned
     * without another class lookup.
     */
    public static boolean isNewSdk() {
        if (sNewSdk == null) {
            boolean newSdk;
            try {
                // Loading the class is only a probe: if it resolves, the new layout is present,
                // and a ClassNotFoundException marks the legacy layout.
                Class.forName("com.baidu.mobads.sdk.api.XAdNativeResponse");
                newSdk = true;
            } catch (ClassNotFoundException e) {
                newSdk = false;
            }
            sNewSdk = newSdk;
        }
        return sNewSdk;
    }

    /** A new-layout ad or response, or a legacy instance's JSON. */
    public static AdInfo parseAd(Context context, Object ad, TrackerInfo trackerInfo) {
        // Anything that is not a JSONObject is read through its getters; a null ad also takes this
        // branch, and readAd returns null for it.
        if (!(ad instanceof JSONObject)) {
            return NetworkAdFactory.readAd(Network.BAIDU.getNetworkId(), ad);
        }
        JSONObject json = (JSONObject) ad;
        AdInfo adInfo = new AdInfo();
        adInfo.networkId = Network.BAIDU.getNetworkId();
        // optString with a null fallback leaves a field null when the key is missing, so an absent
        // key is not turned into an empty string.
        adInfo.title = json.optString("title", null);
        adInfo.desc = json.optString("desc", null);
        adInfo.iconUrl = json.optString("icon", null);
        String image = json.optString("image", null);
        // Only one image key is read from the legacy JSON, so imageUrls gets at most one entry
        // here.
        if (image != null) {
            adInfo.imageUrls.add(image);
        }
        adInfo.videoUrl = json.optString("video", null);
        adInfo.pkgName = json.optString("pkg", null);
        adInfo.appName = json.optString("appname", null);
        adInfo.clickUrl = json.optString("click", null);
        return adInfo;
    }

    /** A legacy response: the JSON of the IXAdInstanceInfo it holds; null when there is none. */
    public static AdInfo parseLegacyResponse(Context context, Object response, TrackerInfo trackerInfo) {
        if (response == null) {
            return null;
        }
        // Each step takes the value of a field of the named type; a missing link at any step makes
        // the whole result null rather than a partial AdInfo.
        Object instanceInfo = ReflectUtils.getFieldValueByType(response, "com.baidu.mobads.interfaces.IXAdInstanceInfo");
        if (instanceInfo == null) {
            return null;
        }
        Object json = ReflectUtils.getFieldValueByType(instanceInfo, "org.json.JSONObject");
        // The JSONObject found here goes back into parseAd, where it takes the key-reading branch.
        return json == null ? null : parseAd(context, json, trackerInfo);
    }

    /** A legacy ad object (splash, reward or full-screen video): the response in its ad slot. */
    public static AdInfo parseLegacyAd(Context context, Object ad, TrackerInfo trackerInfo) {
        // A null slot is handled by parseLegacyResponse, which then returns null.
        Object adSlot = ReflectUtils.getFieldValueByType(ad, "com.baidu.mobads.interfaces.IXNonLinearAdSlot");
        return parseLegacyResponse(context, adSlot, trackerInfo);
    }
}

/*
 * Reads ad content out of the ad network objects that mediation adapters wrap, without compiling
 * against those networks. Each parse method picks the network id, finds the network's own object
 * inside the adapter with innerAd (or takes it as passed), and hands it to readAd. readAd tries a
 * list of getter names per field and copies the first non-null value into an AdInfo. All lookups
 * go through reflection, so a network absent from the app or a getter it lacks leaves fields null
 * instead of throwing.
 */
package com.prirato.strategy.base.parser;

import android.content.Context;

import com.prirato.strategy.base.model.AdInfo;
import com.prirato.strategy.base.util.ReflectUtils;
import com.taurusx.ads.core.api.model.Network;
import com.taurusx.ads.core.api.tracker.TrackerInfo;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Parsers of the Pangle, Kuaishou, Baidu and Gdt banner ads held by the mediation SDK's adapters. An adapter
 * keeps the network's own ad object in a field of that object's type; the content is read from
 * the network object's getters. Each parser gives null when it finds no network object.
 */
public class NetworkAdFactory {

    /** The value of the first field of the object whose type has the given name. */
    public static Object getFieldValueOfType(Object obj, String typeName) {
        // innerAd treats a null from here as "not found" and moves on to its next type name.
        return ReflectUtils.getFieldValueByType(obj, typeName);
    }

    /** Takes the network's own ad object (TTRewardVideoAd, TTSplashAd, ...), not the adapter. */
    public static AdInfo parsePangleAd(Context context, Object ad, TrackerInfo trackerInfo) {
        // Pangle ads carry the TOUTIAO network id.
        return readAd(Network.TOUTIAO.getNetworkId(), ad);
    }

    public static AdInfo parsePangleNativeAd(Context context, Object ttBaseAd, TrackerInfo trackerInfo) {
        // If the adapter holds no TTFeedAd, innerAd gives null and readAd returns null for the
        // whole parse.
        return readAd(Network.TOUTIAO.getNetworkId(), innerAd(ttBaseAd, "com.bytedance.sdk.openadsdk.TTFeedAd"));
    }

    public static AdInfo parsePangleNativeExpressAd(Context context, Object ttBaseAd, TrackerInfo trackerInfo) {
        return readAd(Network.TOUTIAO.getNetworkId(), innerAd(ttBaseAd, "com.bytedance.sdk.openadsdk.TTNativeExpressAd"));
    }

    public static AdInfo parseKsNativeAd(Context context, Object ttBaseAd, TrackerInfo trackerInfo) {
        return readAd(Network.KUAISHOU.getNetworkId(), innerAd(ttBaseAd, "com.kwad.sdk.api.KsNativeAd"));
    }

    public static AdInfo parseKsNativeExpressAd(Context context, Object ttBaseAd, TrackerInfo trackerInfo) {
        return readAd(Network.KUAISHOU.getNetworkId(), innerAd(ttBaseAd, "com.kwad.sdk.api.KsFeedAd"));
    }

    public static AdInfo parseKsRewardVideoAd(Context context, Object ttBaseAd, TrackerInfo trackerInfo) {
        return readAd(Network.KUAISHOU.getNetworkId(), innerAd(ttBaseAd, "com.kwad.sdk.api.KsRewardVideoAd"));
    }

    public static AdInfo parseKsSplashAd(Context context, Object ttBaseAd, TrackerInfo trackerInfo) {
        return readAd(Network.KUAISHOU.getNetworkId(), innerAd(ttBaseAd, "com.kwad.sdk.api.KsSplashScreenAd"));
    }

    /** Full-screen video and interstitial adapters both come here. */
    public static AdInfo parseKsFullVideoAd(Context context, Object ttBaseAd, TrackerInfo trackerInfo) {
        // Type names are tried in order, so an adapter holding both a full-screen and an
        // interstitial object reports the full-screen one.
        return readAd(Network.KUAISHOU.getNetworkId(), innerAd(ttBaseAd,
                "com.kwad.sdk.api.KsFullScreenVideoAd", "com.kwad.sdk.api.KsInterstitialAd"));
    }

    public static AdInfo parseBaiduNativeAd(Context context, Object ttBaseAd, TrackerInfo trackerInfo) {
        return readAd(Network.BAIDU.getNetworkId(), innerAd(ttBaseAd, "com.baidu.mobads.sdk.api.NativeResponse"));
    }

    /** Interstitial and full-screen video adapters both come here. */
    public static AdInfo parseBaiduInterstitialAd(Context context, Object ttBaseAd, TrackerInfo trackerInfo) {
        return readAd(Network.BAIDU.getNetworkId(), innerAd(ttBaseAd, "com.baidu.mobads.sdk.api.ExpressInterstitialAd",
                "com.baidu.mobads.sdk.api.FullScreenVideoAd"));
    }

    /** Takes the network's RewardVideoAd itself, not the adapter. */
    public static AdInfo parseBaiduRewardVideoAd(Context context, Object ad, TrackerInfo trackerInfo) {
        return readAd(Network.BAIDU.getNetworkId(), ad);
    }

    /** Takes the network's UnifiedBannerView itself, not the adapter. */
    public static AdInfo parseGdtBannerAd(Context context, Object bannerView, TrackerInfo trackerInfo) {
        return readAd(Network.GDT.getNetworkId(), bannerView);
    }

    /** The network's ad object held by the adapter: the value of its first field of one of the types. */
    public static Object innerAd(Object adapter, String... typeNames) {
        // The first type name that yields a non-null value wins; later names are not looked at.
        for (String typeName : typeNames) {
            Object ad = getFieldValueOfType(adapter, typeName);
            if (ad != null) {
                return ad;
            }
        }
        // An empty typeNames array and an adapter with none of the types both end here with null.
        return null;
    }

    /** The content of a network's ad object, read from its getters; null for no object. */
    public static AdInfo readAd(int networkId, Object ad) {
        if (ad == null) {
            return null;
        }
        AdInfo adInfo = new AdInfo();
        adInfo.networkId = networkId;
        adInfo.title = readString(ad, "getTitle");
        // Each field lists the getter names used across networks; read stops at the first that
        // exists and returns non-null, so an object with both getDescription and getDesc reports
        // getDescription.
        adInfo.desc = readString(ad, "getDescription", "getDesc", "getAdDescription");
        adInfo.iconUrl = readString(ad, "getIconUrl", "getAppIconUrl");
        // Image lists differ by network: an element with getImageUrl gives that URL, otherwise its
        // String.valueOf text is stored, so a List of two URL strings gives those two strings
        // unchanged.
        Object images = read(ad, "getImageList", "getImgList");
        if (images instanceof List) {
            for (Object image : (List<?>) images) {
                String url = readString(image, "getImageUrl");
                adInfo.imageUrls.add(url != null ? url : String.valueOf(image));
            }
        }
        String imageUrl = readString(ad, "getImageUrl", "getImgUrl");
        // The single image URL is added only when the list does not hold it yet, so an object
        // exposing the same URL both ways yields one entry.
        if (imageUrl != null && !adInfo.imageUrls.contains(imageUrl)) {
            adInfo.imageUrls.add(imageUrl);
        }
        adInfo.videoUrl = readString(ad, "getVideoUrl");
        adInfo.pkgName = readString(ad, "getAppPackage", "getAppPackageName", "getPackageName");
        adInfo.appName = readString(ad, "getAppName", "getBrandName");
        adInfo.clickUrl = readString(ad, "getClickUrl", "getLandingPageUrl");
        // Fields for which no getter answered stay null; the AdInfo is returned even when every
        // field is empty.
        return adInfo;
    }

    /** The value of the first of the public no-argument getters that the object has and that gives one. */
    private static Object read(Object obj, String... getters) {
        for (String getter : getters) {
            try {
                // getMethod finds only public methods, inherited ones included, and with no
                // parameter types it matches only zero-argument getters.
                Method method = obj.getClass().getMethod(getter);
                // setAccessible lets invoke call a public method declared in a non-public class,
                // which getClass can return for SDK implementation classes.
                method.setAccessible(true);
                Object value = method.invoke(obj);
                // A getter returning null does not end the search; the next name is tried.
                if (value != null) {
                    return value;
                }
            } catch (Exception e) {
                // no such getter, or it failed: try the next name
            }
        }
        return null;
    }

    private static String readString(Object obj, String... getters) {
        Object value = read(obj, getters);
        // Non-string values become text through String.valueOf, e.g. an Integer 5 becomes "5",
        // while a missing value stays null rather than "null".
        return value == null ? null : String.valueOf(value);
    }
}

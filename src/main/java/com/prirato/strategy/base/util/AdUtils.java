/*
 * Finds mediation SDK objects by class name through reflection, so none of those classes is needed
 * at compile time; when a class is absent, a lookup gives false or null. Each parseGdt method
 * picks the inner network ad out of the adapter by its class name with NetworkAdFactory.innerAd.
 * It then reads that ad with readAd under the GDT network id. The context and tracker info
 * parameters are accepted but not used.
 */
package com.prirato.strategy.base.util;

import android.content.Context;

import com.prirato.strategy.base.model.AdInfo;
import com.prirato.strategy.base.parser.NetworkAdFactory;
import com.taurusx.ads.core.api.model.Network;
import com.taurusx.ads.core.api.tracker.TrackerInfo;

import java.lang.reflect.Field;

/**
 * Class and field lookups by name for the mediation SDK's wrapper objects, and the parsers of
 * the Gdt ads found in them.
 */
public class AdUtils {

    /** True when the object is an instance of the named class or interface. */
    public static boolean isInstanceOf(Object obj, String className) {
        if (obj == null) {
            return false;
        }
        try {
            // Passing false loads the class through the object's own class loader without running
            // its static initialisers, so a plugin-loaded class is found.
            return Class.forName(className, false, obj.getClass().getClassLoader()).isInstance(obj);
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** True when the object's own class has exactly the given name. */
    public static boolean matchesClassName(Object obj, String className) {
        return ReflectUtils.matchesClass(obj, className);
    }

    /** The field declared on the named class whose type has the given name; null when none. */
    public static Field findField(String className, String typeName) {
        return ReflectUtils.findFieldInClass(className, typeName);
    }

    /** As findField, also searching the superclasses of the named class. */
    public static Field findFieldInHierarchy(String className, String typeName) {
        try {
            // A missing class gives null, and the true flag makes the search include superclasses.
            return ReflectUtils.findField(Class.forName(className), typeName, true);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static AdInfo parseGdtNativeAd(Context context, Object ttBaseAd, TrackerInfo trackerInfo) {
        return gdt(NetworkAdFactory.innerAd(ttBaseAd, "com.qq.e.ads.nativ.NativeUnifiedADData"));
    }

    public static AdInfo parseGdtNativeExpressAd(Context context, Object ttBaseAd, TrackerInfo trackerInfo) {
        return gdt(NetworkAdFactory.innerAd(ttBaseAd, "com.qq.e.ads.nativ.NativeExpressADView"));
    }

    public static AdInfo parseGdtRewardVideoAd(Context context, Object ttBaseAd, TrackerInfo trackerInfo) {
        // Both class names are given, so the adapter's reward video ad is found whichever of the
        // two classes it holds.
        return gdt(NetworkAdFactory.innerAd(ttBaseAd, "com.qq.e.ads.rewardvideo.RewardVideoAD",
                "com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD"));
    }

    /** Takes the network's SplashAD itself, not the adapter. */
    public static AdInfo parseGdtSplashAd(Context context, Object splashAd, TrackerInfo trackerInfo) {
        // The splash object is read directly, with no innerAd lookup.
        return gdt(splashAd);
    }

    /** Interstitial and full-screen video adapters both hold a UnifiedInterstitialAD. */
    public static AdInfo parseGdtInterstitialAd(Context context, Object ttBaseAd, TrackerInfo trackerInfo) {
        return gdt(NetworkAdFactory.innerAd(ttBaseAd, "com.qq.e.ads.interstitial2.UnifiedInterstitialAD"));
    }

    /**
     * All parsers share this path, so every ad parsed here is tagged with the same network id.
     */
    private static AdInfo gdt(Object ad) {
        return NetworkAdFactory.readAd(Network.GDT.getNetworkId(), ad);
    }
}

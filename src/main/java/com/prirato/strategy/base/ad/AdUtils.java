/*
 * Three static helpers build the parts of an ad report. getAdInfo delegates to NetworkAdResolver,
 * and the other two return a fresh String map on every call. Nothing is cached, so each report
 * reads the package and display metrics again.
 */
package com.prirato.strategy.base.ad;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.prirato.strategy.base.model.AdInfo;
import com.prirato.strategy.base.tracker.NetworkAdResolver;
import com.taurusx.ads.core.api.tracker.TrackerInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * What an ad report carries besides the ad's content: the ad as read from its network's object,
 * the app and the device.
 */
public class AdUtils {

    /** The ad read from the network's own ad object; null when it can't be read. */
    public static AdInfo getAdInfo(TrackerInfo info) {
        // Builds a new NetworkAdResolver with a null context on every call.
        return new NetworkAdResolver(null).parseAd(info);
    }

    /** The app's package and version. */
    public static Map<String, String> getAppInfo(Context context, TrackerInfo info) {
        // pkg is always present; the version keys appear only when the lookup succeeds.
        Map<String, String> appInfo = new HashMap<>();
        appInfo.put("pkg", context.getPackageName());
        try {
            // Flags 0 request no extra data; the name and code come with the basic PackageInfo.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appInfo.put("version_name", packageInfo.versionName);
            appInfo.put("version_code", String.valueOf(packageInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            // On this exception the map holds only pkg.
            e.printStackTrace();
        }
        return appInfo;
    }

    /** The device's maker, model, system, language and screen size. */
    public static Map<String, String> getDeviceInfo(Context context) {
        Map<String, String> deviceInfo = new HashMap<>();
        deviceInfo.put("brand", Build.BRAND);
        deviceInfo.put("model", Build.MODEL);
        deviceInfo.put("os_version", Build.VERSION.RELEASE);
        deviceInfo.put("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
        // Only the language code, for example "zh", with no country.
        deviceInfo.put("language", Locale.getDefault().getLanguage());
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width comes first, for example "1080x2340"; the values are taken from the current
        // display metrics.
        deviceInfo.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        return deviceInfo;
    }
}

/*
 * Collects network, storage, memory, display, battery and screen state for the ad code's reports,
 * plus the report URL, the user agent and process facts. Most reads go through App's context.
 * Network values start from NetworkUtils' type code, which getNetworkType and getActiveNetworkType
 * then reduce. The three stats methods each pair two readings into JSON through stats.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.core.SdkInfo;
import com.prirato.strategy.base.device.PackageUtils;
import com.prirato.strategy.base.util.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's and the app's state as the ad code reports it. */
public final class SystemStatsUtils {

    /** The report server; the setting punch.report.url points the app elsewhere. */
    public static final String REPORT_HOST = "https://api-access.example";

    private SystemStatsUtils() {
    }

    private static Context context() {
        return AppContextHolder.getContext();
    }

    public static String buildUrl(String path) {
        // The system property wins when it is set. For example, buildUrl("/v1") with no property
        // gives REPORT_HOST followed directly by /v1, with no slash added.
        return System.getProperty("punch.report.url", REPORT_HOST) + path;
    }

    public static String getPackageName() {
        return context().getPackageName();
    }

    public static String getAppVersion() {
        return PackageUtils.getVersionName(context());
    }

    public static boolean isMainProcess() {
        // Only a process whose name equals the package name counts as main; every differently
        // named process gives false.
        return getPackageName().equals(Application.getProcessName());
    }

    /** Only this app may receive the ad code's broadcasts. */
    public static String getBroadcastPermission() {
        return getPackageName() + ".permission.AD_BROADCAST";
    }

    public static String getUserAgent() {
        // http.agent is the system's default agent string. When it is unset, the result starts
        // with a space before AdSdk/ and the version.
        return System.getProperty("http.agent", "") + " AdSdk/" + SdkInfo.VERSION_NAME;
    }

    /** NetworkUtils' type of the current network: 0 none, 4 Wi-Fi; mobile 2 (2G), 3 (3G), 5 (4G), 6 (5G), 1 other. */
    public static int getNetworkState() {
        return NetworkUtils.getNetworkType(context());
    }

    /** 1 Wi-Fi, 2 mobile, 0 none. */
    public static int getNetworkType(int state) {
        // For example, state 5 gives 2, state 4 gives 1 and state 0 gives 0; any other nonzero
        // code counts as mobile.
        return state == 0 ? 0 : state == 4 ? 1 : 2;
    }

    /** 1 when a network is active, else 0. */
    public static int getActiveNetworkType(int state) {
        return state == 0 ? 0 : 1;
    }

    /** The mobile operator's name, else the given default. */
    public static String getNetworkProvider(Context context, String def) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service gives null, and both null and an empty name fall back to
        // def.
        String name = manager == null ? null : manager.getNetworkOperatorName();
        return name == null || name.isEmpty() ? def : name;
    }

    public static long getStorageSize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getTotalStorage(Context context) {
        return getStorageSize();
    }

    public static long getFreeStorage(Context context) {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    /** Total memory in kB, as text. */
    public static String getTotalMemory(Context context) {
        // totalMem is in bytes, so dividing by 1024 gives kB; for example, 4294967296 bytes
        // becomes "4194304".
        return String.valueOf(DeviceInfoUtils.memory(context).totalMem / 1024);
    }

    public static long getAvailableMemory(Context context) {
        return DeviceInfoUtils.memory(context).availMem;
    }

    public static long getRefreshRate() {
        WindowManager manager = (WindowManager) context().getSystemService(Context.WINDOW_SERVICE);
        // The cast drops the fraction, so 59.94 Hz reports 59.
        return (long) manager.getDefaultDisplay().getRefreshRate();
    }

    public static boolean isCharging() {
        // Registering a null receiver for this sticky broadcast only returns the last battery
        // intent, without listening. A null intent gives status -1 and so false.
        Intent battery = context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A battery reported full counts the same as one reported charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** 1 while the screen is on, else 0. */
    public static int getDeviceState(Context context) {
        return DeviceInfo.isScreenOn() ? 1 : 0;
    }

    public static JSONObject getBasicStats(Context context) {
        return stats("network", getNetworkState(), "charging", isCharging());
    }

    public static JSONObject getExtendedStats(Context context) {
        return stats("storage", getStorageSize(), "free_storage", getFreeStorage(context));
    }

    public static JSONObject getRuntimeStats(Context context) {
        return stats("uptime", SystemClock.elapsedRealtime(), "api", Build.VERSION.SDK_INT);
    }

    /**
     * Puts just two pairs; a failing put leaves the object holding whatever was put before it.
     */
    private static JSONObject stats(String k1, Object v1, String k2, Object v2) {
        JSONObject json = new JSONObject();
        try {
            json.put(k1, v1);
            json.put(k2, v2);
        } catch (JSONException ignored) {
        }
        return json;
    }
}

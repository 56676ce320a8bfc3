/*
 * Gathers device facts into small JSON objects, one per part of the fingerprint, each built by the
 * json helper from alternating key and value arguments. The memory level and the memory info both
 * read one ActivityManager query made through memory.
 */
package com.bytedance.sdk.openadsdk.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

/** The parts of the device fingerprint: system, level, CPU, disk, memory, screen and extras. */
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    private static JSONObject json(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            // Reads the arguments as key then value. The i + 1 check drops an unpaired last
            // argument, and a JSONException stops at the failing pair while keeping the earlier
            // ones.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static JSONObject getSystemInfo(Context context) {
        return json("os", "Android", "os_version", Build.VERSION.RELEASE, "api", Build.VERSION.SDK_INT,
                "brand", Build.BRAND, "model", Build.MODEL, "fingerprint", Build.FINGERPRINT);
    }

    /** 1: low (under 2 GB of memory), 2: middle (under 4 GB), 3: high. */
    public static JSONObject getDeviceLevelInfo(Context context) {
        long total = memory(context).totalMem;
        // 2L << 30 is 2 GiB and 4L << 30 is 4 GiB, written as long so the shift can't overflow an
        // int. For example, 3 GiB total gives level 2, and exactly 4 GiB gives 3.
        int level = total < (2L << 30) ? 1 : total < (4L << 30) ? 2 : 3;
        return json("level", level);
    }

    public static JSONObject getCpuInfo(Context context) {
        // SUPPORTED_ABIS lists the ABIs in order of preference, so index 0 is the primary one.
        return json("cores", Runtime.getRuntime().availableProcessors(), "abi", Build.SUPPORTED_ABIS[0],
                "hardware", Build.HARDWARE);
    }

    public static JSONObject getDiskInfo(Context context) {
        // Measures the data partition, where app data lives; getAvailableBytes counts only the
        // space apps may use.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return json("total", stat.getTotalBytes(), "free", stat.getAvailableBytes());
    }

    public static JSONObject getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = memory(context);
        return json("total", info.totalMem, "available", info.availMem, "low", info.lowMemory);
    }

    public static JSONObject getScreenInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return json("width", metrics.widthPixels, "height", metrics.heightPixels, "density", metrics.densityDpi);
    }

    public static JSONObject getExtraInfo(Context context) {
        return json("package", context.getPackageName(), "uptime", SystemClock.elapsedRealtime());
    }

    public static ActivityManager.MemoryInfo memory(Context context) {
        // The system fills the passed object in place, so every call gets a fresh snapshot.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}

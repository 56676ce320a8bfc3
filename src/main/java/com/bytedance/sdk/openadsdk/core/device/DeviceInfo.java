/*
 * Collects device, system, network, battery and screen data into one JSON object and keeps the
 * process-wide static state that feeds it. getDeviceInfo builds the object from helper classes and
 * from this class's own probes: device type, brightness, screen state, device id and
 * accessibility. The screen receiver writes screenOn, and the phone state listener writes
 * signalStrength; isScreenOn and getSignalStrength later read these values. The register methods
 * check static flags and skip their work once the flag is set. getDeviceId keeps its result in
 * cachedDeviceId and CacheStore, so later calls skip the network interface scan.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bytedance.JProtect;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.core.AppInfoManager;
import com.bytedance.sdk.openadsdk.core.LocalStorage;
import com.bytedance.sdk.openadsdk.core.UserInfoManager;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.display.DisplayMetricsUtils;
import com.prirato.strategy.base.strings.StringDecoder;
import com.prirato.strategy.base.util.Logger;
import com.prirato.strategy.base.util.NetworkUtils;
import com.prirato.strategy.base.util.TimeUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Filled lazily by getDeviceId. Once it is non-empty, it is returned as is for the life of the
     * process, without going back to CacheStore.
     */
    public static String cachedDeviceId;
    /**
     * Holds the raw value passed from the listener's getGsmSignalStrength. Integer.MIN_VALUE means
     * no callback has stored a value yet, and getSignalStrength then skips the cellular
     * conversion.
     */
    public static int signalStrength = Integer.MIN_VALUE;

    /**
     * Each registration flag is set only after the matching register call returns without
     * throwing, so a failed attempt is tried again on the next call.
     */
    public static volatile boolean screenReceiverRegistered = false;
    public static volatile boolean packageReceiverRegistered = false;
    public static volatile boolean signalListenerRegistered = false;
    /**
     * Starts as true. ScreenStateReceiver, registerScreenReceiver and the polling in isScreenOn
     * update it.
     */
    public static volatile boolean screenOn = true;
    /**
     * Elapsed-realtime stamp of the last PowerManager query made by isScreenOn. Because it starts
     * at 0, the first poll can only happen once the device has been up for at least ten seconds.
     */
    public static long lastScreenCheckTime;

    @JProtect
    @Keep
    public static JSONObject getDeviceInfo(Context context) {
        // All puts run inside one try block. If any probe throws, the remaining fields are
        // skipped, but the entries already added are still returned, so the result is never null.
        JSONObject register_data = new JSONObject();
        try {
            register_data.put(StringDecoder.decode(""), DeviceInfoUtils.getSystemInfo(context));
            register_data.put(StringDecoder.decode(""), DeviceInfoUtils.getDeviceLevelInfo(context));
            register_data.put(StringDecoder.decode(""), DeviceInfoUtils.getCpuInfo(context));
            register_data.put(StringDecoder.decode(""), DeviceInfoUtils.getDiskInfo(context));
            register_data.put(StringDecoder.decode(""), DeviceInfoUtils.getMemoryInfo(context));
            register_data.put(StringDecoder.decode(""), DeviceInfoUtils.getScreenInfo(context));

            // Wall-clock time minus milliseconds since boot gives the boot timestamp; for example,
            // now 1,000,000 and elapsed 400,000 gives 600,000.
            register_data.put(StringDecoder.decode(""), "" + (System.currentTimeMillis() - SystemClock.elapsedRealtime()));  //系统启动时间
            register_data.put(StringDecoder.decode(""), "" + SystemClock.elapsedRealtime());  //系统已运行时长

            register_data.put(StringDecoder.decode(""), NetworkInfoUtils.getNetworkInfo());
            register_data.put(StringDecoder.decode(""), DeviceInfoUtils.getExtraInfo(context));

            register_data.put(StringDecoder.decode(""), getDeviceType(context));
            register_data.put(StringDecoder.decode(""), 1);

            register_data.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
            register_data.put(StringDecoder.decode(""), "" + Build.VERSION.RELEASE);
            register_data.put(StringDecoder.decode(""), Build.MANUFACTURER);
            register_data.put(StringDecoder.decode(""), Build.MODEL);

            //////////////////////  系统相关
            register_data.put(StringDecoder.decode(""), Locale.getDefault().getLanguage());
            register_data.put(StringDecoder.decode(""), NetworkUtils.getPackageName(context));
            // On its first call, getDeviceId may scan the network interfaces and also writes the
            // id to CacheStore.
            register_data.put(StringDecoder.decode(""), DeviceInfo.getDeviceId());
            register_data.put(StringDecoder.decode(""), StorageUtils.getFirstInstallTime(context));
            register_data.put(StringDecoder.decode(""), StorageUtils.getLastUpdateTime(context));

            register_data.put(StringDecoder.decode(""), ProcessInfoUtils.getProcessInfo());
            register_data.put(StringDecoder.decode(""), DeviceConstants.DEVICE_FLAG);
            register_data.put(StringDecoder.decode(""), UserInfoManager.getInstance().getUserInfo());
            register_data.put(StringDecoder.decode(""), AppInfoManager.getInstance().getAppInfo());

            register_data.put(StringDecoder.decode(""), getLanguageTag());
            float screenBrightness = getScreenBrightness();

            // getScreenBrightness already rounds to one decimal, so ceil keeps the value on that
            // grid; the unavailable value -1 stays -1.0.
            double screenB = Math.ceil(screenBrightness * 10) / 10.0f;
            register_data.put(StringDecoder.decode(""), screenB);
            // The flag is inverted here: 0 when the screen is on, 1 when it is off.
            register_data.put(StringDecoder.decode(""), isScreenOn() ? 0 : 1);

            register_data.put(StringDecoder.decode(""), SystemStatsUtils.getBasicStats(context));
            register_data.put(StringDecoder.decode(""), SystemStatsUtils.getExtendedStats(context));
            register_data.put(StringDecoder.decode(""), SystemStatsUtils.getRuntimeStats(context));

            register_data.put(StringDecoder.decode(""), (int) BatteryInfo.getBatteryLevel(context));
            register_data.put(StringDecoder.decode(""), BatteryInfo.getChargeState(context));

            // A value that is not numeric throws NumberFormatException, which drops every field
            // after this one. A numeric value is multiplied by 1024; for example, "4000000"
            // becomes 4096000000.
            String totalMemorySize = SystemStatsUtils.getTotalMemory(context);
            long total = Long.parseLong(totalMemorySize) * 1024;
            register_data.put(StringDecoder.decode(""), String.valueOf(total));
            register_data.put(StringDecoder.decode(""), String.valueOf(SystemStatsUtils.getAvailableMemory(context)));
            register_data.put(StringDecoder.decode(""), String.valueOf(SystemStatsUtils.getTotalStorage(context)));
            register_data.put(StringDecoder.decode(""), String.valueOf(SystemStatsUtils.getFreeStorage(context)));


            register_data.put(StringDecoder.decode(""), SystemStatsUtils.getDeviceState(context));
            register_data.put(StringDecoder.decode(""), isAccessibilityEnabled());
            register_data.put(StringDecoder.decode(""), EnvironmentChecker.getCheckResult());
            register_data.put(StringDecoder.decode(""), EnvironmentChecker.getCheckInfo());
            register_data.put(StringDecoder.decode(""), DisplayMetricsUtils.getDisplayMetrics(context));

            register_data.put(StringDecoder.decode(""), UserInfoManager.getInstance().getUserInfo());
            register_data.put(StringDecoder.decode(""), AppInfoManager.getInstance().getAppInfo());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return register_data;
    }

    // 3: tv, 2: 平板, 1: 其他
    public static int getDeviceType(Context context) {
        // TV is checked before tablet, so a large-screen TV reports 3, not 2.
        if (isTv(context)) {
            return 3;
        }

        if (isTablet(context)) {
            return 2;
        }

        return 1;
    }

    /**
     * Returns -1 when the service is unavailable, 1 when accessibility is enabled and 0 otherwise.
     * It reads the context from AppContextHolder rather than taking one as an argument.
     */
    public static int isAccessibilityEnabled() {
        Context context = AppContextHolder.getContext();
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(StringDecoder.decode(""));
        if (manager == null) {
            return -1;
        }
        return manager.isEnabled() ? 1 : 0;
    }
    /**
     * 以下为设备信息
     */
    public static String getLanguageTag() {

        // Before Lollipop only the bare language code is available, so no region or script is
        // included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String languageTag = Locale.getDefault().toLanguageTag();
            if (!TextUtils.isEmpty(languageTag)) {
                return languageTag;
            }
        } else {
            return Locale.getDefault().getLanguage();
        }
        // Reached only on Lollipop or later, when toLanguageTag gave an empty string.
        return "";
    }

    public static float getScreenBrightness() {
        int screenBrightness = -1;
        try {
            Context context = AppContextHolder.getContext();
            if (context != null) {
                // The default of -1 makes a missing setting fall into the negative branch below.
                screenBrightness = Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(""), -1);
            }
        } catch (Throwable e) {
            Logger.error(StringDecoder.decode(""), e.getMessage());
        }
        // A missing setting or a thrown exception both leave the value negative, and the method
        // reports -1.
        if (screenBrightness < 0) {
            return -1;
        }
        // Scales the 0–255 setting to 0–1 with one decimal; for example, 128 / 255 = 0.502, times
        // 10 = 5.02, rounded to 5, gives 0.5.
        return Math.round((screenBrightness / 255f) * 10) / 10f;
    }
    /**
     * 是否是tv
     * 判断 UI_MODE 是否设置为 MODE_TYPE_TELEVISION。
     * @param context : 上下文
     * @return true 为tv
     */
    public static boolean isTv(Context context) {
        try {
            // Masks uiMode down to its type bits, so the night-mode bits do not affect the
            // comparison.
            return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
        } catch (Throwable ignored) {
            return false;
        }
    }
    public static boolean isTablet(Context context) {
        try {
            // Screen size constants are ordered, so both the large and xlarge size classes count
            // as a tablet.
            return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        } catch (Throwable ignored) {
            return false;
        }
    }


    public static class PackageEventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // A null action throws here, and the outer catch swallows it.
                if (action.equals(StringDecoder.decode(""))) {
                    JSONObject json = new JSONObject();
                    String packageName = intent.getDataString();
                    json.put(StringDecoder.decode(""), packageName);
                    json.put(StringDecoder.decode(""), System.currentTimeMillis());

                    // Read-modify-write: the stored JSON array is parsed, extended by one record
                    // and written back as a whole.
                    String savedEvents = LocalStorage.get(context).getString(StringDecoder.decode(""), "");
                    JSONArray jsonArray;
                    if (!TextUtils.isEmpty(savedEvents))
                        jsonArray = new JSONArray(savedEvents);
                    else
                        jsonArray = new JSONArray();

                    jsonArray.put(json);
                    // The stored array grows by one element for each matching broadcast.
                    LocalStorage.get(context).put(StringDecoder.decode(""), jsonArray.toString());

                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static class BatteryInfo {
        /**
         * The filter is built once and shared by both battery methods.
         */
        public static final IntentFilter batteryStatusFilter = new IntentFilter(StringDecoder.decode(""));

        /**
         * 获取电池电量百分比
         * @param context
         * @return 返回电池电量百分比
         */
        public static float getBatteryLevel(Context context) {
            try {
                // Passing a null receiver returns the last sticky battery intent without
                // registering anything.
                Intent batteryStatus = context.registerReceiver(null, batteryStatusFilter);
                if(batteryStatus != null) {
                    //获取电池状态改变的当前电池电量
                    int level = batteryStatus.getIntExtra(StringDecoder.decode(""), -1);
                    //获取电池电量的最大值
                    int scale = batteryStatus.getIntExtra(StringDecoder.decode(""), -1);
                    //计算电池电量百分比
                    return (float) (level * 100) / scale;
                }
            } catch (Throwable ignored) {
            }
            // Returns 0 when no sticky intent exists or reading it throws.
            return 0;
        }

        /**
         * 获取电池充电状态
         * @param context
         * @return -1表示异常 0表示没有通过USB充电 1表示正在通过USB充电
         */
        public static int getChargeState(Context context) {
            try {
                Intent batteryStatus = context.registerReceiver(null, batteryStatusFilter);
                if(batteryStatus != null) {
                    int plugged = batteryStatus.getIntExtra(StringDecoder.decode(""), -1);
                    // A missing extra is passed back as -1, the same code used for failures.
                    if(plugged == -1) {
                        return plugged;
                    }
                    // Only USB power returns 1; any other plugged source returns 0.
                    boolean isCharging = plugged == BatteryManager.BATTERY_PLUGGED_USB;
                    if(isCharging) {
                        return 1;
                    }
                    return 0;
                }
            } catch (Throwable ignored) {
            }
            return -1;
        }
    }

    @JProtect
    @Keep
    @NonNull
    public static String getDeviceId() {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        // Falls back to the persisted value before doing any interface scan.
        cachedDeviceId = CacheStore.get(StringDecoder.decode(""), 172800000);
        if (TextUtils.isEmpty(cachedDeviceId)) {
            String deviceId = StringDecoder.decode("");
            //获取用户配置, 判断是否允许使用WiFi状态和位置
            TTCustomController controller = CacheStore.getConfig().getCustomController();
            // Reading the hardware address requires a controller that allows both WiFi state and
            // location; otherwise the default id is kept.
            if (null != controller && controller.isCanUseWifiState() && controller.isCanUseLocation()) {
                //获取网卡的mac地址
                deviceId = getMacAddress(StringDecoder.decode(""));
                if (TextUtils.isEmpty(deviceId)) {
                    // A second interface name is tried only when the first gave an empty result.
                    deviceId = getMacAddress(StringDecoder.decode(""));
                }
            }

            // An empty result from the scan is replaced by the default value, so an empty id is
            // never cached.
            cachedDeviceId = TextUtils.isEmpty(deviceId) ? StringDecoder.decode("") : deviceId;

            // Persists the id so later processes can read it back through CacheStore.get.
            CacheStore.put(StringDecoder.decode(""), cachedDeviceId);
        }
        return cachedDeviceId;
    }

    @JProtect
    @Keep
    public static String getIpAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // Returns the first non-loopback address of the requested family, in interface
            // enumeration order.
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        boolean isIPv4 = addr instanceof Inet4Address;
                        // Uppercasing makes IPv6 hex digits appear in capitals.
                        String sAddr = addr.getHostAddress().toUpperCase();
                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                // Drops the IPv6 scope suffix; for example, "FE80::1%2" becomes
                                // "FE80::1".
                                int delim = sAddr.indexOf('%'); // 丢弃 ip6 port suffix
                                return delim < 0 ? sAddr : sAddr.substring(0, delim);
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Returned when no address of the requested family exists or the enumeration throws.
        return "";
    }

    @JProtect
    @SuppressLint("NewApi")
    @Keep
    public static String getMacAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // A null name matches the first interface that is enumerated.
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName))
                        continue;
                }
                byte[] mac = intf.getHardwareAddress();
                // The first matching interface decides the result; if it has no hardware address,
                // later interfaces are not checked.
                if (mac == null)
                    return "";
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac)
                    buf.append(String.format(StringDecoder.decode(""), aMac));
                if (buf.length() > 0)
                    buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    //获取网络信号强度
    public static String getSignalStrength(Context context, int isCellular) {
        String strength = StringDecoder.decode("");

        // The network type code chooses the path: code 4 reads the WiFi RSSI, and the other codes
        // go to the cellular path.
        int networkType = NetworkUtils.getNetworkType(AppContextHolder.getContext());
        if (networkType == 4) {
            try {
                // With code 4, any isCellular other than 0 skips the WiFi read and returns the
                // default.
                if (isCellular == 0) {

                    // A null controller is treated as permission to read WiFi state.
                    if (SdkConfig.customController == null || SdkConfig.customController.isCanUseWifiState()) {
                        WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.decode(""));

                        @SuppressLint("MissingPermission")
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                        if (wifiInfo == null) {
                            return StringDecoder.decode("");
                        }

                        // The RSSI is turned into a string by concatenating it with the decoded
                        // suffix.
                        strength = wifiInfo.getRssi() + StringDecoder.decode("");
                    } else {
                        return StringDecoder.decode("");
                    }
                }
            } catch (Throwable ignored) {
                return StringDecoder.decode("");
            }
            return strength;
        }

        // Stops before registering the listener when the environment check refuses phone state
        // access.
        if (!EnvironmentChecker.isPhoneStateAllowed()) {
            return StringDecoder.decode("");
        }

        // 只能获取移动网的信号强度
        listenSignalStrength(context);

        if (isCellular == 1 && Integer.MIN_VALUE != signalStrength) {
            switch (networkType) {
                case 1:
                case 3:
                case 5:
                case 6:
                    // Subtracts 140 from the stored value for codes 1, 3, 5 and 6; for example, 50
                    // gives -90.
                    int rsrp = signalStrength - 140;
                    strength = rsrp + StringDecoder.decode("");
                    break;
                case 2:
                    // Converts with 2 × value − 113 for code 2; for example, 20 gives -73.
                    int rssi = signalStrength * 2 - 113;
                    strength = rssi + StringDecoder.decode("");
                    break;
                default:
            }
        }
        return strength;
    }

    public static void listenSignalStrength(final Context context) {
        try {
            // A null controller is treated as permission; only an explicit refusal skips
            // registration.
            if (SdkConfig.customController != null && !SdkConfig.customController.isCanUsePhoneState()) {
                return;
            }

            TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            if (telManager != null && !signalListenerRegistered) {
                // The anonymous listener stays registered and overwrites the static signalStrength
                // on every strength change.
                telManager.listen(new PhoneStateListener() {
                    @Override
                    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                        super.onSignalStrengthsChanged(signalStrength);
                        if (null != signalStrength) {
                            setSignalStrength(signalStrength.getGsmSignalStrength());
                        }
                    }
                }, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                // The flag is set only after listen returns, so a throw leaves it false and the
                // next call tries again.
                signalListenerRegistered = true;
            }
        } catch (Throwable ignored) {
        }
    }

    public static int setSignalStrength(int sStrength) {
        signalStrength = sStrength;
        return sStrength;
    }

    public static boolean setScreenOn(boolean screenOn) {
        DeviceInfo.screenOn = screenOn;
        return screenOn;
    }

    public static class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen-on and screen-off broadcasts update the shared screenOn flag; any other
            // action is ignored.
            if (StringDecoder.decode("").equals(intent.getAction())) {
                setScreenOn(true);
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            } else if (StringDecoder.decode("").equals(intent.getAction())) {
                setScreenOn(false);
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    public static void registerScreenReceiver(Context context) {
        if (!screenReceiverRegistered) {
            try {
                // Seeds screenOn from PowerManager before registering, so the value is current
                // before the first broadcast arrives.
                PowerManager pm = (PowerManager) context.getSystemService(StringDecoder.decode(""));
                if (null != pm) {
                    screenOn = pm.isScreenOn();
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }

            try {
                ScreenStateReceiver stateReceiver = new ScreenStateReceiver();
                IntentFilter screenOnFilter = new IntentFilter();
                screenOnFilter.addAction(StringDecoder.decode(""));
                screenOnFilter.addAction(StringDecoder.decode(""));
                // The receiver is registered on the given context and never unregistered here.
                context.registerReceiver(stateReceiver, screenOnFilter);
                screenReceiverRegistered = true;
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    public static boolean isScreenOn() {
        // Only a false value is re-queried; a true value is returned as is and relies on the
        // receiver to turn it off.
        if (!screenOn) {
            // 若为false, 先返回旧值, 每隔10秒重新查询一次屏幕状态
            long elapsed = SystemClock.elapsedRealtime() - lastScreenCheckTime;
            if (elapsed >= 10 * 1000) {
                // The stamp is updated before the query, so a failing query also waits the full
                // ten seconds before the next try.
                lastScreenCheckTime = SystemClock.elapsedRealtime();
                try {
                    Context context = AppContextHolder.getContext();
                    PowerManager powerManager = (PowerManager) context.getSystemService(StringDecoder.decode(""));
                    if (null != powerManager) {
                        // API 20 and later use isInteractive; older releases fall back to
                        // isScreenOn.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                            screenOn = powerManager.isInteractive();
                        } else {
                            screenOn = powerManager.isScreenOn();
                        }
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }
        return screenOn;
    }

    /**
     * Writes each network, storage, boot, refresh-rate and charging stat to LocalStorage under its
     * own key; nothing happens when AppContextHolder has no context.
     */
    public static void saveDeviceStats() {

        Context con = AppContextHolder.getContext();
        if(null !=con){
            int networkState = SystemStatsUtils.getNetworkState();
            LocalStorage.get(con).put(StringDecoder.decode(""), networkState);

            // getNetworkState is called again for each derived value rather than reusing
            // networkState.
            int netType = SystemStatsUtils.getNetworkType(SystemStatsUtils.getNetworkState());
            LocalStorage.get(con).put(StringDecoder.decode(""), netType);

            int netActiveType = SystemStatsUtils.getActiveNetworkType(SystemStatsUtils.getNetworkState());
            LocalStorage.get(con).put(StringDecoder.decode(""), netActiveType);

            String netProvider = SystemStatsUtils.getNetworkProvider(con, StringDecoder.decode(""));
            // A null provider is skipped, so any earlier stored value stays.
            if(null !=netProvider){
                LocalStorage.get(con).put(StringDecoder.decode(""), netProvider);
            }
            long storage = SystemStatsUtils.getStorageSize();
            LocalStorage.get(con).put(StringDecoder.decode(""), storage);

            long bootTime = TimeUtils.getBootTime();
            LocalStorage.get(con).put(StringDecoder.decode(""), bootTime);

            long refreshRate = SystemStatsUtils.getRefreshRate();
            LocalStorage.get(con).put(StringDecoder.decode(""), refreshRate);

            int  isCharging =SystemStatsUtils.isCharging() ? 1 : 0;
            LocalStorage.get(con).put(StringDecoder.decode(""), isCharging);
        }
    }

    public static void registerPackageReceiver(Context context) {
        if (!packageReceiverRegistered) {
            try {
                PackageEventReceiver packageReceiver = new PackageEventReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringDecoder.decode(""));
                // Adding a data scheme means only broadcasts whose data uses that scheme are
                // delivered.
                filter.addDataScheme(StringDecoder.decode(""));
                context.registerReceiver(packageReceiver, filter);
                packageReceiverRegistered = true;
            } catch (Throwable ignored) {
            }
        }
    }
}

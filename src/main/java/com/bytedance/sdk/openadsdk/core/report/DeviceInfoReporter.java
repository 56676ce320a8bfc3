/*
 * Builds a JSON report of device, OS, app and process details, posts it to a settings endpoint
 * (encrypted when enabled), and feeds the reply into a SettingsStore. reportIfDue allows one
 * submission per ten minutes using the shared lastReportTime, then hands this task to
 * TaskExecutor, whose run builds and enqueues the request. A usable reply may be decrypted, has
 * its header signature checked by verifyAndApply, updates the store and notifies listeners;
 * failures or unusable replies make the store fall back to its cache. In multi-process mode,
 * broadcasts carry the report time and a refresh signal so each process's ReportReceiver can sync
 * its throttle and reload its store.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.bytedance.JProtect;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkInfo;
import com.bytedance.sdk.openadsdk.core.UserInfoManager;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.device.ProcessInfoUtils;
import com.bytedance.sdk.openadsdk.core.device.SystemStatsUtils;
import com.bytedance.sdk.openadsdk.core.event.SettingsNotifier;
import com.bytedance.sdk.openadsdk.core.global.GlobalInfo;
import com.bytedance.sdk.openadsdk.core.network.NetworkManager;
import com.bytedance.sdk.openadsdk.core.process.ProcessHelper;
import com.bytedance.sdk.openadsdk.core.security.digest.DigestUtils;
import com.bytedance.sdk.openadsdk.params.ReportParams;
import com.prirato.strategy.base.http.NetRequest;
import com.prirato.strategy.base.http.PostRequest;
import com.prirato.strategy.base.net.NetResponse;
import com.prirato.strategy.base.net.NetworkClient;
import com.prirato.strategy.base.strings.StringDecoder;
import com.prirato.strategy.base.thread.NamedTask;
import com.prirato.strategy.base.thread.TaskExecutor;
import com.prirato.strategy.base.util.FileUtils;
import com.prirato.strategy.base.device.HashUtils;
import com.prirato.strategy.base.util.Logger;
import com.prirato.strategy.base.util.NetworkUtils;
import com.prirato.strategy.base.util.PayloadCipher;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter extends NamedTask {
    /**
     * Lazily created by getInstance with double-checked locking; volatile so a thread that sees it
     * non-null also sees a fully constructed object.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile DeviceInfoReporter instance;
    /**
     * Wall-clock millis of the last accepted report, shared by every caller in the process and
     * also overwritten by type 1 broadcasts, so the ten-minute window is kept across processes.
     */
    public static final AtomicLong lastReportTime = new AtomicLong(0);
    /**
     * When true, request bodies pass through PayloadCipher.encrypt before sending.
     */
    public static boolean encryptEnabled = true;
    /**
     * Guards the first-success hook in run, so ReportParams.onFirstReportSuccess is normally
     * called on the first applied response only.
     */
    public static volatile boolean reported = false;
    public final Context appContext;
    public final SettingsStore store;

    /**
     * A null store falls back to the holder's settings store. In multi-process mode a
     * ReportReceiver is registered on the SDK handler behind a broadcast permission, and any
     * registration failure is ignored.
     */
    public DeviceInfoReporter(SettingsStore store) {
        super(StringDecoder.decode(""));
        this.appContext = AppContextHolder.getContext();
        this.store = store != null ? store : AppContextHolder.getSettingsStore();
        if (ProcessHelper.isMultiProcess()) {
            try {
                IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
                appContext.registerReceiver(new ReportReceiver(), filter, SystemStatsUtils.getBroadcastPermission(), SdkConfig.getHandler());
            } catch (Throwable t) {
            }
        }
    }

    /**
     * The store argument only matters on the call that creates the instance; later calls return
     * the existing one and ignore it.
     */
    public static DeviceInfoReporter getInstance(SettingsStore store) {
        if (instance == null) {
            synchronized (DeviceInfoReporter.class) {
                if (instance == null) {
                    instance = new DeviceInfoReporter(store);
                }
            }
        }
        return instance;
    }

    private JSONObject encryptIfEnabled(JSONObject src) {
        if (encryptEnabled) {
            return PayloadCipher.encrypt(src);
        }
        return src;
    }

    /**
     * Sends a type 1 broadcast so receivers copy the time into lastReportTime; non-positive values
     * are dropped here, matching the receiver's own ts > 0 check. Send errors are swallowed.
     */
    public static void broadcastTimestamp(long timestamp) {
        if (timestamp <= 0) {
            return;
        }
        if (AppContextHolder.getContext() != null) {
            try {
                Intent intent = new Intent();
                intent.setPackage(SystemStatsUtils.getPackageName());
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), 1);
                intent.putExtra(StringDecoder.decode(""), timestamp);
                AppContextHolder.getContext().sendBroadcast(intent, SystemStatsUtils.getBroadcastPermission());
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Rebuilds the signed text as body followed by the header code and server time, e.g. body
     * "{}", code 2, time 1700 gives "{}21700", and compares its digest case-insensitively with the
     * signature header. A null body, absent headers, or a missing or non-numeric header (valueOf
     * throws and is caught) all leave ret at 1.
     */
    private void verifyAndApply(String body, Map<String, String> headers) {
        int ret = 1;
        try {
            if (!TextUtils.isEmpty(body) && headers != null) {
                int code = Integer.valueOf(headers.get(StringDecoder.decode("")));
                long serverTime = Long.valueOf(headers.get(StringDecoder.decode("")));
                String signature = headers.get(StringDecoder.decode(""));
                String payload = body + code + serverTime;
                String digest = DigestUtils.digest(payload);
                // The server's code is only taken when its signature matches.
                if (digest != null && digest.equalsIgnoreCase(signature)) {
                    ret = code;
                }
            }
        } catch (Throwable error) {

        }
        // Runs on every call, so ReportStatus always gets either the verified code or 1.
        ReportStatus.update(ret);
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setReported(boolean value) {
        reported = value;
        return value;
    }

    /**
     * Removes one legacy shared-preferences file from the app's data directory. The loop body runs
     * at most once: index starts at -49 and either a break leaves the loop or index jumps to 99,
     * past the bound of 23.
     */
    public static void clearLegacyCache() {
        int index = -49;
        while (index <= 23) {
            try {
                Context ctx = AppContextHolder.getContext();
                File databaseFile;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    databaseFile = new File(ctx.getDataDir(), StringDecoder.decode(""));
                } else {
                    // The database path's parent is the databases folder and its parent is the app
                    // data directory, the same place getDataDir returns on N and later.
                    File parentDir = ctx.getDatabasePath(StringDecoder.decode("")).getParentFile().getParentFile();
                    databaseFile = new File(parentDir, StringDecoder.decode(""));
                }
                File legacyFile = new File(databaseFile, StringDecoder.decode(""));
                if (legacyFile.exists()) {
                    if (legacyFile.isFile()) {
                        // The decoded suffix is removed so the name matches what the
                        // shared-preferences APIs expect.
                        String trimmedName = legacyFile.getName().replace(StringDecoder.decode(""), "");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ctx.deleteSharedPreferences(trimmedName);
                        } else {
                            // Before N there is no deleteSharedPreferences, so the entries are
                            // cleared and the file deleted by hand.
                            ctx.getSharedPreferences(trimmedName, 0).edit().clear().apply();
                            FileUtils.delete(legacyFile);
                        }
                    }
                    // The loop also stops when the path exists but is not a file; nothing is
                    // deleted then.
                    break;
                }
                index = 99;
            } catch (Throwable t) {
                break;
            }
        }
    }

    /**
     * Sends a type 2 broadcast telling receivers to reload their store from cache; its permission
     * is the package name plus a decoded suffix, unlike broadcastTimestamp's.
     */
    public static void broadcastRefresh() {
        if (AppContextHolder.getContext() != null) {
            try {
                Intent intent = new Intent();
                intent.setPackage(SystemStatsUtils.getPackageName());
                intent.setAction(StringDecoder.decode(""));
                intent.putExtra(StringDecoder.decode(""), 2);
                AppContextHolder.getContext().sendBroadcast(intent, SystemStatsUtils.getPackageName() + StringDecoder.decode(""));
            } catch (Throwable t) {
            }
        }
    }

    public static boolean isReported() {
        return reported;
    }

    public static AtomicLong getLastReportTime() {
        return lastReportTime;
    }

    /**
     * Both reportIfDue and run skip reporting when this is true, since the report and its hash
     * carry the device ID.
     */
    private boolean isDeviceIdEmpty() {
        return TextUtils.isEmpty(CacheStore.getInstance().getDeviceId());
    }

    /**
     * Any exception stops filling the object but the partly filled JSON is still returned, so
     * callers never get null.
     */
    @JProtect
    @Keep
    @NonNull
    private JSONObject buildReportJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), DeviceInfo.getIpAddress(true));
            json.put(StringDecoder.decode(""), ProcessInfoUtils.getProcessName());
            json.put(StringDecoder.decode(""), Build.MODEL);
            json.put(StringDecoder.decode(""), NetworkUtils.getNetworkType(appContext));
            json.put(StringDecoder.decode(""), 1);
            json.put(StringDecoder.decode(""), 0);
            json.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
            json.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.RELEASE));
            json.put(StringDecoder.decode(""), SdkInfo.VERSION_NAME);
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), SdkInfo.getVersionCode());
            json.put(StringDecoder.decode(""), GlobalInfo.getAppInfo());
            json.put(StringDecoder.decode(""), SystemStatsUtils.getPackageName());
            json.put(StringDecoder.decode(""), SystemStatsUtils.isMainProcess() ? 1 : 2);
            json.put(StringDecoder.decode(""), SystemStatsUtils.getAppVersion());
            json.put(StringDecoder.decode(""), Build.MANUFACTURER);
            json.put(StringDecoder.decode(""), CacheStore.getInstance().getDeviceId());

            // Seconds, not millis; the same value goes into the report and into the hash below.
            long reportTs = System.currentTimeMillis() / 1000;
            json.put(StringDecoder.decode(""), reportTs);
            // Device ID, seconds and SDK version concatenated, e.g. ID "abc", 1700000000 and
            // version "v" give "abc1700000000v"; an empty string is hashed when the ID is null.
            String signBase = CacheStore.getInstance().getDeviceId() != null
                    ? CacheStore.getInstance().getDeviceId() + reportTs + SdkInfo.VERSION_NAME
                    : "";
            json.put(StringDecoder.decode(""), HashUtils.hash(signBase));
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + SystemStatsUtils.getAppVersion() + StringDecoder.decode("") + Build.MANUFACTURER);
            json.put(StringDecoder.decode(""), DeviceInfo.getDeviceInfo(appContext));
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), UserInfoManager.getInstance().getUserInfo());
            // These helpers add further fields to the same object after the fields above.
            ReportParams.appendDeviceParams(appContext, json);
            ReportParams.appendAppParams(appContext, json);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * The time is recorded before the task is submitted, so a request that later fails still
     * blocks new attempts for ten minutes.
     */
    public void reportIfDue() {
        try {
            if (isDeviceIdEmpty()) {
                return;
            }
            long current = System.currentTimeMillis();
            // At most one report every ten minutes.
            if (current - lastReportTime.get() < 600_000) {
                return;
            }
            lastReportTime.set(current);
            if (ProcessHelper.isMultiProcess()) {
                // Other processes learn the same time and so skip their own report within the
                // window.
                broadcastTimestamp(current);
            }
            TaskExecutor.submit(this, 10);
        } catch (Throwable t) {
            Logger.error(StringDecoder.decode(""),
                    StringDecoder.decode(""), t);
        }
    }

    @Override
    public void run() {
        // Without a network the store is filled from its cache and no request is made.
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            try {
                store.loadFromCache();
            } catch (Throwable t) {
            }
            return;
        }
        // Checked again because the ID may have been cleared between scheduling and running.
        if (isDeviceIdEmpty()) {
            return;
        }

        JSONObject json = buildReportJson();
        PostRequest httpRequest = NetworkManager.getInstance().getClient().newPostRequest();
        httpRequest.setUrl(SystemStatsUtils.buildUrl(StringDecoder.decode("")));
        httpRequest.addHeader(StringDecoder.decode(""), SystemStatsUtils.getUserAgent());
        httpRequest.setBody(encryptIfEnabled(json).toString());
        httpRequest.enqueue(new NetworkClient.Callback() {
            @Override
            public void onResponse(NetRequest call, NetResponse response) {
                // Only a successful, non-empty, JSON-parseable reply reaches the apply branch;
                // everything else falls through to the cache fallback at the end.
                if (response != null && response.isSuccessful() && !TextUtils.isEmpty(response.getBody())) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.getBody());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        String decrypted = null;
                        // A decoded field equal to 3 marks an encrypted envelope; its payload is
                        // decrypted and, if it parses, replaces jsonObject, otherwise the outer
                        // object is kept.
                        if (jsonObject.optInt(StringDecoder.decode(""), -1) == 3) {
                            decrypted = PayloadCipher.decrypt(jsonObject.optString(StringDecoder.decode("")));
                            if (!TextUtils.isEmpty(decrypted)) {
                                try {
                                    jsonObject = new JSONObject(decrypted);
                                } catch (Throwable t) {
                                    Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), t);
                                }
                            }
                        }
                        try {
                            // For unencrypted replies decrypted is null, so verifyAndApply records
                            // 1.
                            verifyAndApply(decrypted, response.getHeaders());
                        } catch (Throwable e) {
                        }
                        try {
                            // If update throws, reported stays false and the first-success hook is
                            // tried again on a later reply.
                            store.update(jsonObject);
                            if (!isReported()) {
                                setReported(true);
                                ReportParams.onFirstReportSuccess();
                            }
                        } catch (Throwable t) {
                        }
                        // Listeners are notified even when the store update failed.
                        SettingsNotifier.getInstance().notifyUpdated();
                        if (ProcessHelper.isMultiProcess()) {
                            broadcastRefresh();
                        }
                        return;
                    }
                }
                // Reached for unsuccessful, empty or unparseable replies: this task's store and
                // the holder's store both reload from cache.
                try {
                    store.loadFromCache();
                    AppContextHolder.getSettingsStore().reload();
                } catch (Throwable t) {
                }
            }

            @Override
            public void onFailure(NetRequest call, IOException e) {
                try {
                    store.loadFromCache();
                    AppContextHolder.getSettingsStore().reload();
                } catch (Throwable t) {
                }
            }
        });
    }

    /**
     * Static entry point that runs verifyAndApply on a given reporter with an external body and
     * headers.
     */
    public static void applyResponse(DeviceInfoReporter reporter, String body, Map<String, String> headers) {
        reporter.verifyAndApply(body, headers);
    }

    /**
     * Inner, non-static class, so it reloads the enclosing reporter's store. Type 1 copies a
     * positive timestamp into lastReportTime; type 2 reloads the store from cache; any other type
     * is ignored.
     */
    public class ReportReceiver extends BroadcastReceiver {
        private ReportReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            int type = intent.getIntExtra(StringDecoder.decode(""), -1);
            if (type == 1) {
                long ts = intent.getLongExtra(StringDecoder.decode(""), -1);
                if (ts > 0) {
                    getLastReportTime().set(ts);
                }
            } else if (type == 2) {
                try {
                    if (store != null) {
                        store.loadFromCache();
                    }
                } catch (Throwable t) {
                }
            }
        }
    }
}

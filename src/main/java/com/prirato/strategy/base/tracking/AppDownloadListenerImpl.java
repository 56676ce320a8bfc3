/*
 * Reports each download-and-install step of one DownloadRequest. It fires the request's tracker
 * URLs through EventTracker at download start, install start, download completion and install
 * completion, and sends a numbered event through DownloadReporter for each step, attaching the
 * progress text or error message where there is one. getPackageName prefers the package read from
 * the downloaded APK file and falls back to the name in the request.
 */
package com.prirato.strategy.base.tracking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.prirato.strategy.base.model.DownloadRequest;
import com.prirato.strategy.base.util.Logger;

import java.io.File;

public final class AppDownloadListenerImpl implements AppDownloadListener {
    public Context context;
    public DownloadRequest request;

    public AppDownloadListenerImpl(@NonNull Context context,
                                   @NonNull DownloadRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void onInstallStart(String installMode) {
        // The start trackers fire for every mode, before the mode check; onDownloadStart fires the
        // same list.
        EventTracker.track(context, request.info.startTrackers);
        // installMode must be non-null; other modes are still tracked and logged but send no
        // report.
        if (installMode.equals("install_auto")) {
            DownloadReporter.report(context, 410,
                    null, request);
        } else if (installMode.equals("install_exist")) {
            DownloadReporter.report(context, 400,
                    null, request);
        }
        Logger.log("MSDownloadListenerImpl", "onInstallStart: 开始安装");
    }


    @Override
    public void onDownloadStart() {
        EventTracker.track(context, request.info.startTrackers);
        Logger.log("MSDownloadListenerImpl", "onDownloaded: 下载开始");
        // Toast needs a thread with a Looper, so this callback must arrive on such a thread,
        // normally the main one.
        Toast.makeText(context, "下载开始", Toast.LENGTH_SHORT).show();
        DownloadReporter.report(context, 440, null,
                request);
    }

    @Override
    public void onAlreadyDownloading() {
        // Only the report is sent here; no tracker list fires.
        Logger.log("MSDownloadListenerImpl", "onDownloaded: 已经在下载");
        DownloadReporter.report(context, 450,
                null, request);
    }

    @Override
    public void onDownloadComplete() {
        // The downloaded trackers fire before the completion report is sent.
        EventTracker.track(context, request.info.downloadedTrackers);
        Logger.log("MSDownloadListenerImpl", "onDownloaded: 下载完成");
        DownloadReporter.report(context, 460, null,
                request);
    }

    @Override
    public void onInstallFinished() {
        EventTracker.track(context, request.info.installedTrackers);
        // 上报安装完成
        DownloadReporter.report(context, 420,
                null, request);
    }

    @Override
    public void onDownloadFailed(String msg) {
        Logger.log("MSDownloadListenerImpl", "onDownloadFailed: 下载失败");
        // The failure message goes out as the report's extra text and may be null.
        DownloadReporter.report(context, 470, msg, request);
    }

    /**
     * Reads the package name from the APK archive itself; returns null if the file is missing,
     * cannot be parsed, or any exception or error is thrown.
     */
    public String getApkPackageName(String path) {
        File file = new File(path);
        // A missing file skips the package manager entirely.
        if (file.exists()) {
            try {
                PackageInfo packageInfo = context
                        .getPackageManager()
                        .getPackageArchiveInfo(file.getAbsolutePath(), 0);
                if (packageInfo != null) {
                    return packageInfo.applicationInfo.packageName;
                }
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onOpenApp(String type) {
        // Only the dn_open type is reported; type must be non-null.
        if (type.equals("dn_open")) {
            DownloadReporter.report(context, 480, null,
                    request);
        }
    }

    @Override
    public void onDownloadProgress(String progress) {
        // Every progress update sends its own report, so the report count follows how often
        // progress is called.
        DownloadReporter.report(context, 430, progress,
                request);
    }

    /**
     * Resolution order: the package parsed from the downloaded APK, then request.info.packageName,
     * then an empty string, so this never returns null.
     */
    @Override
    public String getPackageName() {
        String packageName;
        String apkPath = null;
        if (request != null) {
            String fileName = "";
            // The APK file name comes from fileName if set, otherwise packageName; for example
            // fileName "game" maps to adxdownload/game.apk in external files.
            if (!TextUtils.isEmpty(request.info.fileName)) {
                fileName = request.info.fileName;
            } else if (!TextUtils.isEmpty(request.info.packageName)) {
                fileName = request.info.packageName;
            }
            if (!TextUtils.isEmpty(fileName)) {
                File file = new File(context.getExternalFilesDir("adxdownload"), fileName + ".apk");
                // Only an existing file is used; an APK not yet on disk falls through to the
                // request's package name.
                if (file.exists()) {
                    apkPath = file.getAbsolutePath();
                }
            }
        }
        if (!TextUtils.isEmpty(apkPath)) {
            packageName = getApkPackageName(apkPath);
            // An APK that yields no package name also falls back to the request's name.
            if (!TextUtils.isEmpty(packageName)) {
                return packageName;
            }
        }
        if (request != null) {
            packageName = request.info.packageName;
            // An empty but non-null name from the request is returned as it is; only null reaches
            // the empty-string default.
            if (packageName != null) {
                return packageName;
            }
        }
        return "";
    }
}

/*
 * Takes an ad's app from its link to launch. download picks a target file, then opens an installed
 * app or installs a finished file, and reports a download already running. Otherwise it queues a
 * new request on one shared dispatcher. The request's listener renames the finished .part file to
 * .apk and calls install. install registers a package-added receiver before it starts the system
 * installer, so the new package is caught and opened. A new AppDownloadListenerImpl is made for
 * each call, and every stage is reported to it.
 */
package com.prirato.strategy.base.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.prirato.strategy.base.download.DownloadDispatcher;
import com.prirato.strategy.base.download.DownloadListener;
import com.prirato.strategy.base.download.DownloadStarter;
import com.prirato.strategy.base.model.DownloadRequest;
import com.prirato.strategy.base.util.AppUtils;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads the ad's app into external files adxdownload/(file name or package).apk with the
 * download manager, installs it, and opens it once installed; each step goes to
 * AppDownloadListenerImpl. An app already installed is opened; a file already downloaded is installed.
 */
public class DownloadHandler {
    /**
     * Appended to the host app's package name to form the FileProvider authority; the manifest's
     * provider must declare the same authority or getUriForFile throws.
     */
    public static final String AUTHORITY_SUFFIX = ".nathads.fileprovider";
    /**
     * Created on first use by dispatcher() and then shared by every download.
     */
    private static DownloadDispatcher dispatcher;
    // the files being downloaded; touched on the main thread only
    private static final Set<String> DOWNLOADING = new HashSet<>();

    /** The landing URL is the app's download link (it serves the file or redirects to it). */
    public static void handleWithLandingUrl(Context context, DownloadRequest ad) {
        download(context, ad, ad.landingUrl);
    }

    public static void handleDirectDownload(Context context, DownloadRequest ad) {
        download(context, ad, ad.info.downloadUrl);
    }

    /**
     * The checks run in this order: an installed package is opened, then an existing file is
     * installed, then a running download is reported. A new download starts only when none of
     * these apply. The installed check uses ad.app.packageName, while the file name falls back to
     * ad.info.packageName.
     */
    private static void download(Context context, DownloadRequest ad, String url) {
        final Context app = context.getApplicationContext();
        if (AppUtils.isInstalled(app, ad.app.packageName)) {
            openApp(app, ad.app.packageName);
            return;
        }
        final AppDownloadListenerImpl listener = new AppDownloadListenerImpl(app, ad);
        // Example: with an empty fileName and packageName com.example.game, the file is
        // adxdownload/com.example.game.apk in the app's external files folder.
        String name = !TextUtils.isEmpty(ad.info.fileName) ? ad.info.fileName : ad.info.packageName;
        final File apk = new File(app.getExternalFilesDir("adxdownload"), name + ".apk");
        if (apk.exists()) {
            listener.onInstallStart("install_exist");
            install(app, apk, listener);
            return;
        }
        // Keyed by the final .apk path, so two ads that resolve to the same file share one
        // download.
        if (DOWNLOADING.contains(apk.getPath())) {
            listener.onAlreadyDownloading();
            return;
        }
        // Writing to a .part file keeps a half-written download from passing the apk.exists()
        // check on a later call.
        final File part = new File(apk.getPath() + ".part");
        com.prirato.strategy.base.download.DownloadRequest request;
        try {
            request = new com.prirato.strategy.base.download.DownloadRequest(Uri.parse(url));
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed(e.getMessage());
            return;
        }
        request.destinationUri = Uri.fromFile(part);
        request.listener = new DownloadListener() {
            @Override
            public void onComplete(com.prirato.strategy.base.download.DownloadRequest request) {
                // Cleared first, so a later call for the same file is no longer turned away as
                // already downloading.
                DOWNLOADING.remove(apk.getPath());
                part.renameTo(apk);
                listener.onDownloadProgress("100");
                listener.onDownloadComplete();
                listener.onInstallStart("install_auto");
                install(app, apk, listener);
            }

            @Override
            public void onError(com.prirato.strategy.base.download.DownloadRequest request, String errorMessage) {
                DOWNLOADING.remove(apk.getPath());
                // The partial file is deleted, so the next attempt starts from the beginning.
                part.delete();
                listener.onDownloadFailed(errorMessage);
            }
        };
        // Marked before the request is enqueued, so a second tap while the download starts is
        // reported as already downloading.
        DOWNLOADING.add(apk.getPath());
        listener.onDownloadStart();
        dispatcher().enqueue(request);
    }

    /**
     * Synchronized so that two threads cannot each create a dispatcher.
     */
    private static synchronized DownloadDispatcher dispatcher() {
        if (dispatcher == null) {
            dispatcher = new DownloadStarter().dispatcher;
        }
        return dispatcher;
    }

    /** Asks the installer for the file; when its package is added, reports it and opens the app. */
    private static void install(final Context app, File apk, final AppDownloadListenerImpl listener) {
        // Registered before the installer starts so the package-added broadcast can't be missed;
        // it stays registered until a matching package arrives.
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String packageName = intent.getData().getSchemeSpecificPart();
                // Other packages added in the meantime are ignored, and the receiver keeps
                // listening.
                if (packageName.equals(listener.getPackageName())) {
                    app.unregisterReceiver(this);
                    listener.onInstallFinished();
                    if (openApp(app, packageName)) {
                        listener.onOpenApp("dn_open");
                    }
                }
            }
        }, filter);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A content URI with a read grant lets the installer read a file that sits in this app's
        // own external folder.
        intent.setDataAndType(FileProvider.getUriForFile(app, app.getPackageName() + AUTHORITY_SUFFIX, apk),
                "application/vnd.android.package-archive");
        // NEW_TASK is required because the activity is started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        app.startActivity(intent);
    }

    /**
     * Returns false when the package has no launcher activity, so callers report an open only when
     * one actually started.
     */
    private static boolean openApp(Context app, String packageName) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            return false;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(launch);
        return true;
    }
}

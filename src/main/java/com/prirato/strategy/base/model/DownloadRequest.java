/*
 * A plain holder of one won ad. The nested App and DownloadInfo objects and all tracker lists are
 * created with the request, so parsers can fill them without null checks. Strings stay null until
 * set.
 */
package com.prirato.strategy.base.model;

import com.prirato.strategy.base.response.NativeAsset;

import java.util.ArrayList;

/**
 * One ad won from the bid server: its native assets, what a click does (action type 0 landing
 * page, 1 the app download), its trackers, price, and the app to download.
 */
public class DownloadRequest {
    public String placementId;
    public String unitId;
    public boolean muted;
    public NativeAsset nativeAsset;
    public String callToAction;
    public String iconUrl;
    public String landingUrl;
    /**
     * Defaults to 0, the landing-page action.
     */
    public int actionType;
    public ArrayList<String> impressionTrackers = new ArrayList<>();
    public ArrayList<String> clickTrackers = new ArrayList<>();
    public float price;
    public App app = new App();
    public DownloadInfo info = new DownloadInfo();

    /** The advertised app. */
    public static class App {
        public String packageName;
    }

    /** The app's file and the trackers of its download steps. */
    public static class DownloadInfo {
        public String packageName;
        public String fileName;
        public String downloadUrl;
        /**
         * Tracker lists for the start, download-finished and installed steps; each may stay empty.
         */
        public ArrayList<String> startTrackers = new ArrayList<>();
        public ArrayList<String> downloadedTrackers = new ArrayList<>();
        public ArrayList<String> installedTrackers = new ArrayList<>();
    }
}

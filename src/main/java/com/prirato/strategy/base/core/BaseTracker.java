/*
 * Keeps the context and TrackerInfo given at construction so that subclasses can build AdInfo from
 * them, either one ad through createAdInfo or several through createAdInfoList.
 */
package com.prirato.strategy.base.core;

import android.content.Context;

import com.prirato.strategy.base.model.AdInfo;
import com.taurusx.ads.core.api.tracker.TrackerInfo;

import java.util.List;

/**
 * A tracker for one ad: it turns the ad's TrackerInfo into AdInfo, a single ad or a list.
 */
public abstract class BaseTracker {

    protected Context context;
    protected TrackerInfo trackerInfo;

    public BaseTracker(Context context, TrackerInfo trackerInfo) {
        this.context = context;
        this.trackerInfo = trackerInfo;
    }

    public abstract AdInfo createAdInfo();

    public abstract List<AdInfo> createAdInfoList();
}

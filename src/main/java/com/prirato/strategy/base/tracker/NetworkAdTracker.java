/*
 * Links a BaseTracker to a NetworkAdResolver built from the same context, and hands single-ad and
 * list creation to that resolver.
 */
package com.prirato.strategy.base.tracker;

import android.content.Context;

import com.prirato.strategy.base.core.BaseTracker;
import com.prirato.strategy.base.model.AdInfo;
import com.taurusx.ads.core.api.tracker.TrackerInfo;

import java.util.List;

/**
 * 广告追踪器：实现广告数据追踪功能
 */
public class NetworkAdTracker extends BaseTracker {

    public NetworkAdResolver resolver;

    public NetworkAdTracker(Context context, TrackerInfo trackerInfo) {
        super(context, trackerInfo);
        resolver = new NetworkAdResolver(context);
    }

    @Override
    public AdInfo createAdInfo() {
        // The single ad goes through the inherited parseAd entry point with only the tracker info;
        // the list call below can return null.
        return resolver.parseAd(trackerInfo);
    }

    @Override
    public List<AdInfo> createAdInfoList() {
        return resolver.extractAds(context, trackerInfo);
    }
}

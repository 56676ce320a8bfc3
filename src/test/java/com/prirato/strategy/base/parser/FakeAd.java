/*
 * Builds the TrackerInfo objects the tracker tests use: the given object, null included, becomes
 * the network ad of a new AdContentInfo, which is set as the content of a new TrackerInfo.
 */
package com.prirato.strategy.base.parser;

import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

/** Hands the networks' ad objects to the ad code as the ad SDK does. */
public class FakeAd {
    /** A TrackerInfo whose content holds the given network ad. */
    public static TrackerInfo trackerInfo(Object networkAd) {
        AdContentInfo content = new AdContentInfo();
        content.setNetworkAd(networkAd);
        TrackerInfo info = new TrackerInfo();
        info.setAdContentInfo(content);
        return info;
    }
}

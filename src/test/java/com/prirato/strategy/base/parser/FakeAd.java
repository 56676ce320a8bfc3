package com.prirato.strategy.base.parser;

import com.taurusx.ads.core.api.tracker.TrackerInfo;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

/** The tests' shapes of the networks' ad objects extend this: the title is the class's simple name. */
public class FakeAd {
    public String getTitle() {
        return getClass().getSimpleName();
    }

    /** A TrackerInfo whose content holds the given network ad. */
    public static TrackerInfo trackerInfo(Object networkAd) {
        AdContentInfo content = new AdContentInfo();
        content.setNetworkAd(networkAd);
        TrackerInfo info = new TrackerInfo();
        info.setAdContentInfo(content);
        return info;
    }
}

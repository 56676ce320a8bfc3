// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: what it reports
// about one ad (its content and how long it ran).
package com.taurusx.ads.core.api.tracker;

import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

public class TrackerInfo {

    private AdContentInfo mAdContentInfo;
    private long mDuration;

    public AdContentInfo getAdContentInfo() {
        return mAdContentInfo;
    }

    public void setAdContentInfo(AdContentInfo adContentInfo) {
        mAdContentInfo = adContentInfo;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }
}

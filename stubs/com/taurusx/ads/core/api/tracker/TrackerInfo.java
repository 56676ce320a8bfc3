// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: what it reports
// about one ad (its line item, type, network, content and how long it ran).
package com.taurusx.ads.core.api.tracker;

import com.taurusx.ads.core.api.model.AdType;
import com.taurusx.ads.core.api.model.ILineItem;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

public class TrackerInfo {

    private AdContentInfo mAdContentInfo;
    private long mDuration;
    private ILineItem mLineItem;
    private String mLineItemId;
    private AdType mAdType;
    private int mNetworkId;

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

    public ILineItem getLineItem() {
        return mLineItem;
    }

    public void setLineItem(ILineItem lineItem) {
        mLineItem = lineItem;
    }

    public String getLineItemId() {
        return mLineItemId;
    }

    public void setLineItemId(String lineItemId) {
        mLineItemId = lineItemId;
    }

    public AdType getAdType() {
        return mAdType;
    }

    public void setAdType(AdType adType) {
        mAdType = adType;
    }

    public int getNetworkId() {
        return mNetworkId;
    }

    public void setNetworkId(int networkId) {
        mNetworkId = networkId;
    }
}

// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: the SDK's instance
// and the app id it was started with (none: nothing starts the SDK here).
package com.taurusx.ads.core.api;

public class TaurusXAds {
    private static final TaurusXAds DEFAULT = new TaurusXAds();
    private String appId;

    public static TaurusXAds getDefault() {
        return DEFAULT;
    }

    public String getAppId() {
        return appId;
    }
}

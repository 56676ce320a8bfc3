// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.KsNativeAd, which no registry serves: a
// native ad; it holds just what the ad code reads by reflection, its title.
package com.kwad.sdk.api;

/**
 * The Kuaishou SDK declares KsNativeAd as an interface, but this stub is a class built from a
 * title.
 */
public class KsNativeAd {
    private final String title;

    public KsNativeAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

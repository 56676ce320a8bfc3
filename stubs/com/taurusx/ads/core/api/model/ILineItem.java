// Stand-in for the TaurusX ad SDK (com.taurusx.ads), which no registry serves: one configured ad source of an ad unit.
package com.taurusx.ads.core.api.model;

public interface ILineItem {
    String getName();

    Network getNetwork();

    AdType getAdType();

    /** The line item's id on the ad platform. */
    String getTId();
}

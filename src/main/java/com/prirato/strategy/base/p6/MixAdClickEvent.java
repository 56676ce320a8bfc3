package com.prirato.strategy.base.p6;

/** Posted on the event bus when a mixed ad is clicked; carries that ad. */
public class MixAdClickEvent {
    private final Object ad;

    public MixAdClickEvent(Object ad) {
        this.ad = ad;
    }

    public Object getAd() {
        return ad;
    }
}

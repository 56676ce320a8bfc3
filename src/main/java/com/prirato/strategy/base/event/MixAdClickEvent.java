/*
 * An immutable event: the ad is set once in the constructor and handed back as a plain Object,
 * which subscribers cast.
 */
package com.prirato.strategy.base.event;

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

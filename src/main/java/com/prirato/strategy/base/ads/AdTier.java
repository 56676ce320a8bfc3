/*
 * A bare mutable holder; maxClicks stays 0 until something sets it.
 */
package com.prirato.strategy.base.ads;

/** An ad tier of the mixed ads: how many clicks it takes. */
public class AdTier {
    public int maxClicks;
}

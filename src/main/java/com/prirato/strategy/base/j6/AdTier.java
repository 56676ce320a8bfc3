package com.prirato.strategy.base.j6;

/** An ad tier of the mixed ads: how many clicks it takes. */
public class AdTier {
    public int maxClicks;
}

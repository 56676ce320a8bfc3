/*
 * A plain settings bean: public fields are set directly and read back unchanged through the
 * getters.
 */
package com.prirato.strategy.base.lineitem;

/**
 * One ad source of an ad unit with its load settings. Intervals and the timeout are in
 * milliseconds; 0 or less means none.
 */
public class LineItem {
    public String description;
    public int requestTimeOut;
    public int expireInterval;
    public int errorInterval;
    /**
     * Each interval left unset stays at 0, which by the class rule means none.
     */
    public int noFillInterval;
    public int invalidInterval;
    /**
     * Defaults to false.
     */
    public boolean headerBidding;

    public String getDescription() {
        return description;
    }

    public int getRequestTimeOut() {
        return requestTimeOut;
    }

    public int getExpireInterval() {
        return expireInterval;
    }

    public int getErrorInterval() {
        return errorInterval;
    }

    public int getNoFillInterval() {
        return noFillInterval;
    }

    public int getInvalidInterval() {
        return invalidInterval;
    }

    public boolean isHeaderBidding() {
        return headerBidding;
    }
}

/*
 * Tracks the load lifecycle of one line item's ad through a status value, a separate phase used
 * for header bidding, and timestamps for attempts, successes, failures and request and callback
 * spans. setStatus keeps the replaced value so revertStatus can undo one step. Callers move the
 * tracker through startLoading or onLoadStart, then markSuccess, onLoadSuccess or onLoadFailed,
 * and ask canLoad or canHeaderBidding before the next request. A failure routed through
 * applyErrorBackoff sets one of three active back-off windows and zeroes the other two. Two maps
 * also record start and end times per key object.
 */
package com.prirato.strategy.base.adtrack;

import com.prirato.strategy.base.lineitem.LineItem;
import com.taurusx.ads.core.api.listener.AdError;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class AdStateTracker {
    public String tag = "AdapterStatus";
    /**
     * Configured back-off lengths in milliseconds; each is copied into its matching active* field
     * only when that failure kind is applied.
     */
    public int errorInterval = 0;
    /**
     * Zero or negative turns off the check in isLoadingTimedOut.
     */
    public int requestTimeout;
    /**
     * Zero or negative means a ready ad never expires in isExpired or hasBiddingExpired.
     */
    public int expireInterval;
    // 0 not started, 1 loading, 2 ready, 3 closed
    public int status = 0;
    /**
     * Holds the value replaced by the last setStatus call, giving only one level of undo.
     */
    public int previousStatus = 0;
    /**
     * Set by startLoading and onLoadStart and back-dated by markSuccess; it is the base for the
     * loading timeout and for getSuccessDuration.
     */
    public long lastAttemptTime;
    public long lastSuccessTime;
    public long loadStartTime;
    public long loadedTime;
    public long failTime;
    public long errorTime;
    public long genericErrorTime;
    /**
     * The generic-error window in force; zero when the last applied failure was another kind, or
     * when none has occurred.
     */
    public long activeErrorInterval;
    public long noFillTime;
    public int noFillInterval;
    public long activeNoFillInterval;
    public long invalidTime;
    public int invalidInterval;
    public long activeInvalidInterval;
    // 0 idle, 1 loading, 2 loaded, 3 shown
    public int phase;
    public boolean bidEnabled;
    /**
     * Copied from the line item; when false, every hasPassedBidding* check returns false, so
     * canHeaderBidding is always false.
     */
    public boolean headerBidding;
    public LineItem lineItem;

    public long requestStartTime;
    public long requestEndTime;
    public long callbackTime;

    /**
     * Keyed by the object passed to recordStart and recordEnd; recording the same key again
     * overwrites the earlier time.
     */
    public Map<Object, Long> startTimes;
    public Map<Object, Long> endTimes;

    /**
     * The line item must be non-null, because its getters are called at once.
     */
    public AdStateTracker(LineItem lineItem) {
        this.lineItem = lineItem;
        this.requestTimeout = lineItem.getRequestTimeOut();
        this.expireInterval = lineItem.getExpireInterval();
        this.errorInterval = lineItem.getErrorInterval();
        this.noFillInterval = lineItem.getNoFillInterval();
        this.invalidInterval = lineItem.getInvalidInterval();
        this.headerBidding = lineItem.isHeaderBidding();
        startTimes = new HashMap<>();
        endTimes = new HashMap<>();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setErrorInterval(int errorInterval) {
        this.errorInterval = errorInterval;
    }

    public void setNoFillInterval(int noFillInterval) {
        this.noFillInterval = noFillInterval;
    }

    public void setInvalidInterval(int invalidInterval) {
        this.invalidInterval = invalidInterval;
    }

    public final boolean hasRequestTimeout() {
        return requestTimeout > 0;
    }

    public final boolean hasExpireInterval() {
        return expireInterval > 0;
    }

    // =============================== Main Methods =============================
    public void setStatus(int status) {
        previousStatus = this.status;
        this.status = status;
    }

    /**
     * Calling this twice toggles between two values, since setStatus stores the current value as
     * previous; for example 0 then 1, revert gives 0, revert again gives 1.
     */
    public final void revertStatus() {
        setStatus(previousStatus);
    }

    /**
     * Takes the old success span before overwriting lastSuccessTime, then back-dates
     * lastAttemptTime by it so the span is kept; for example an attempt at 1000 and success at
     * 1500 give 500, and a later call at 9000 sets the attempt to 8500.
     */
    public void markSuccess() {
        long duration = getSuccessDuration();

        // Mark the currentTimeInMillis().
        long now = System.currentTimeMillis();
        lastSuccessTime = now;

        if (duration > 0) {
            lastAttemptTime = now - duration;
        } else {
            lastAttemptTime = now;
        }

        setStatus(2);
    }

    /**
     * Updates only the success time, so getSuccessDuration then spans from the last attempt to
     * now.
     */
    public void markLoadComplete() {
        lastSuccessTime = System.currentTimeMillis();
        setStatus(2);
    }

    public void markRequestStart() {
        requestStartTime = System.currentTimeMillis();
    }

    public void markRequestEnd() {
        requestEndTime = System.currentTimeMillis();
    }

    public long getRequestEndTime() {
        return requestEndTime;
    }

    /**
     * Returns 0 unless a start was recorded and the end is strictly later; clearRequestStart
     * forces 0.
     */
    public long getRequestDuration() {
        if (requestStartTime > 0 && requestEndTime > requestStartTime) {
            return requestEndTime - requestStartTime;
        }

        return 0;
    }

    public void markCallbackTime() {
        callbackTime = System.currentTimeMillis();
    }

    /**
     * Measured from the request end, so it is 0 until markRequestEnd has run and a later callback
     * is marked.
     */
    public long getCallbackDuration() {
        if (requestEndTime > 0 && callbackTime > requestEndTime) {
            return callbackTime - requestEndTime;
        }

        return 0;
    }

    public void markClosed() {
        setStatus(3);
    }

    public long getSuccessDuration() {
        return lastSuccessTime - lastAttemptTime;
    }

    /**
     * Can be negative when no error has been applied since the last attempt.
     */
    public long getErrorElapsed() {
        return errorTime - lastAttemptTime;
    }

    /**
     * Also sets lastAttemptTime, so it affects the loading timeout and the success span, but it
     * leaves status unchanged.
     */
    public void onLoadStart() {
        lastAttemptTime = System.currentTimeMillis();
        phase = 1;
        loadStartTime = System.currentTimeMillis();
    }

    public void onLoadSuccess() {
        phase = 2;
        loadedTime = System.currentTimeMillis();
    }

    public long getLoadedDuration() {
        return loadedTime - loadStartTime;
    }

    public long getFailDuration() {
        return failTime - loadStartTime;
    }

    /**
     * The back-off runs first, and it may revert status out of loading; phase then returns to
     * idle.
     */
    public void onLoadFailed(AdError error) {
        applyErrorBackoff(error);
        phase = 0;
        failTime = System.currentTimeMillis();
    }

    public void onShown() {
        phase = 3;
    }

    public boolean isBidEnabled() {
        return bidEnabled;
    }

    public void setBidEnabled(boolean bidEnabled) {
        this.bidEnabled = bidEnabled;
    }

    /**
     * Returns false at once while status is loading or holds an unexpired ready ad. Otherwise all
     * three windows must have passed with headerBidding on, the phase must not be loading, and no
     * unexpired bid may be loaded.
     */
    public boolean canHeaderBidding() {
        if (isLoading() || isReadyNotExpired()) {
            return false;
        }

        boolean hasPassErrorInterval = hasPassedBiddingErrorInterval();
        boolean hasPassNoFillInterval = hasPassedBiddingNoFill();
        boolean hasPassInvalidInterval = hasPassedBiddingInvalid();
        boolean isLoading = isPhaseLoading();
        boolean isReady = isBiddingReady();
        LogUtil.d(tag, "canHeaderBidding check, hasPassErrorInterval " + activeErrorInterval + "ms: "
            + hasPassErrorInterval + ", hasPassNoFillInterval " + activeNoFillInterval + "ms: "
            + hasPassNoFillInterval + ", hasPassInvalidInterval " + activeInvalidInterval + "ms: "
            + hasPassInvalidInterval + ", isLoading: " + isLoading
            + ", isReady: " + isReady + ", LineItem: " + lineItem.getDescription());

        return hasPassErrorInterval && hasPassNoFillInterval && hasPassInvalidInterval
            && !isLoading && !isReady;
    }

    /**
     * For a header-bidding item, a loading phase blocks the load and an unexpired loaded bid
     * allows it at once, skipping every back-off check. Every other case falls through to the
     * status-based checks.
     */
    public boolean canLoad() {
        if (headerBidding) {
            if (isPhaseLoading()) {
                return false;
            }
            if (isBiddingReady()) {
                return true;
            }
        }

        boolean hasPassErrorInterval = isErrorIntervalPassed();
        boolean hasPassNoFillInterval = isNoFillIntervalPassed();
        boolean hasPassInvalidInterval = isInvalidIntervalPassed();
        boolean isLoading = isLoading();
        boolean isReady = isReadyNotExpired();
        LogUtil.d(tag, "canLoad check, hasPassErrorInterval " + activeErrorInterval + "ms :"
            + hasPassErrorInterval + ", hasPassNoFillInterval " + activeNoFillInterval + "ms :"
            + hasPassNoFillInterval + ", hasPassInvalidInterval "
            + activeInvalidInterval + "ms :" + hasPassInvalidInterval + ", isLoading " + isLoading
            + ", isReady " + isReady + ", LineItem: " + lineItem.getDescription());

        return hasPassErrorInterval && hasPassNoFillInterval && hasPassInvalidInterval
            && !isLoading && !isReady;
    }

    // =============================== Status Methods =============================
    public boolean isLoading() {
        return status == 1;
    }

    public void startLoading() {
        setStatus(1);
        lastAttemptTime = System.currentTimeMillis();
    }

    public boolean isReady() {
        return status == 2;
    }

    public boolean isReadyNotExpired() {
        return isReady() && !isExpired();
    }

    public void clearRequestStart() {
        requestStartTime = 0;
    }

    /**
     * Strict comparison; with a timeout of 5000 and an attempt at 1000, this is false at 6000 and
     * true at 6001.
     */
    public boolean isLoadingTimedOut() {
        return isLoading() && hasRequestTimeout()
            && System.currentTimeMillis() - lastAttemptTime > requestTimeout;
    }

    /**
     * Measured from lastSuccessTime, so markLoadComplete and markSuccess restart the expiry clock.
     */
    public final boolean isExpired() {
        return hasExpireInterval() && System.currentTimeMillis() - lastSuccessTime > expireInterval;
    }

    /**
     * Only the generic window becomes active, so a no-fill or invalid window set earlier stops
     * throttling.
     */
    public final void applyGenericError() {
        genericErrorTime = System.currentTimeMillis();
        activeErrorInterval = errorInterval;
        activeNoFillInterval = 0;
        activeInvalidInterval = 0;
    }

    public final void applyNoFill() {
        noFillTime = System.currentTimeMillis();
        activeErrorInterval = 0;
        activeNoFillInterval = noFillInterval;
        activeInvalidInterval = 0;
    }

    public final void applyInvalid() {
        invalidTime = System.currentTimeMillis();
        activeErrorInterval = 0;
        activeNoFillInterval = 0;
        activeInvalidInterval = invalidInterval;
    }

    /**
     * The error must be non-null. Status is reverted only while it is loading, so a ready ad that
     * started a reload and failed goes back to ready (2).
     */
    public void applyErrorBackoff(AdError error) {
        errorTime = System.currentTimeMillis();

        if (status == 1) {
            revertStatus();
        }
        // Code 3 backs off as no fill, code 1 as invalid.
        if (error.getCode() == 3) {
            applyNoFill();
        } else if (error.getCode() == 1) {
            applyInvalid();
        } else {
            applyGenericError();
        }
    }

    /**
     * Strict; with a window of 30000 and an error at 10000, this passes only after 40000. A time
     * that was never set passes at once.
     */
    public final boolean isErrorIntervalPassed() {
        return System.currentTimeMillis() - genericErrorTime > activeErrorInterval;
    }

    public final boolean isNoFillIntervalPassed() {
        return System.currentTimeMillis() - noFillTime > activeNoFillInterval;
    }

    public final boolean isInvalidIntervalPassed() {
        return System.currentTimeMillis() - invalidTime > activeInvalidInterval;
    }

    /**
     * These three checks match the non-bidding ones but also require headerBidding.
     */
    public final boolean hasPassedBiddingErrorInterval() {
        return headerBidding
            && System.currentTimeMillis() - genericErrorTime > activeErrorInterval;
    }

    public final boolean hasPassedBiddingNoFill() {
        return headerBidding
            && System.currentTimeMillis() - noFillTime > activeNoFillInterval;
    }

    public final boolean hasPassedBiddingInvalid() {
        return headerBidding
            && System.currentTimeMillis() - invalidTime > activeInvalidInterval;
    }

    /**
     * Measured from loadedTime, set by onLoadSuccess, rather than from lastSuccessTime.
     */
    public final boolean hasBiddingExpired() {
        return headerBidding && hasExpireInterval()
            && System.currentTimeMillis() - loadedTime > expireInterval;
    }

    public final boolean isPhaseLoading() {
        return phase == 1;
    }

    public final boolean isPhaseLoaded() {
        return phase == 2;
    }

    /**
     * A loaded phase whose bid has expired counts as not ready.
     */
    public boolean isBiddingReady() {
        return isPhaseLoaded() && !hasBiddingExpired();
    }
    // =============================== Status Methods =============================

    public long getStartTime() {
        return lastAttemptTime;
    }

    public long getLastSuccessTime() {
        return lastSuccessTime;
    }

    /**
     * A null key is ignored, in recordEnd too.
     */
    public void recordStart(Object lineItem) {
        if (lineItem != null) {
            startTimes.put(lineItem, System.currentTimeMillis());
        }
    }

    public void recordEnd(Object lineItem) {
        if (lineItem != null) {
            endTimes.put(lineItem, System.currentTimeMillis());
        }
    }

    /**
     * Returns 0 for a null or unrecorded key, an unset start, or an end that is not after the
     * start. Exceptions thrown during lookup, for example from a key's hashCode or equals, are
     * printed and treated as missing.
     */
    public long getDuration(Object lineItem) {
        Long startTime = null;
        Long endTime = null;
        try {
            if (lineItem != null) {
                startTime = startTimes.get(lineItem);
                endTime = endTimes.get(lineItem);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        if (startTime == null || endTime == null || startTime <= 0 || endTime <= startTime) {
            return 0;
        }
        return endTime - startTime;
    }

    /**
     * Returns 0 for a null key or a key with no recorded end.
     */
    public long getEndTime(Object lineItem) {
        Long endTime = 0L;
        if (lineItem != null) {
            endTime = endTimes.get(lineItem);
            if (endTime == null) {
                endTime = 0L;
            }
        }
        return endTime;
    }
}

/*
 * Exercises AdStateTracker, which holds the load state of one LineItem. It covers whether a new
 * load may start, the back-off after a failure chosen by error code, readiness and expiry after a
 * success, a separate header-bidding phase, and timing helpers. Tests move stored timestamps back
 * instead of sleeping, subtracting one millisecond more than the interval being crossed.
 */
package com.prirato.strategy.base.adtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prirato.strategy.base.lineitem.LineItem;
import com.taurusx.ads.core.api.listener.AdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdStateTrackerTest {

    private LineItem item;
    private AdStateTracker tracker;

    @Before
    public void setUp() {
        item = new LineItem();
        // Distinct intervals let each assertion tell which one applied: 5 s timeout, 60 s expiry,
        // 10 s error, 30 s no fill, 5 s invalid.
        item.requestTimeOut = 5000;
        item.expireInterval = 60000;
        item.errorInterval = 10000;
        item.noFillInterval = 30000;
        item.invalidInterval = 5000;
        tracker = new AdStateTracker(item);
    }

    @Test
    public void loadNoFillBackOffThenReadyAndExpiry() {
        assertTrue(tracker.canLoad());
        tracker.startLoading();
        assertFalse(tracker.canLoad());

        // Error code 3 counts as no fill. Loading ends, and the 30 s back-off blocks loads until
        // noFillTime is 30001 ms in the past.
        tracker.onLoadFailed(new AdError(3, "no fill"));
        assertFalse(tracker.isLoading());
        assertEquals(30000, tracker.activeNoFillInterval);
        assertFalse(tracker.canLoad());
        tracker.noFillTime -= 30001;
        assertTrue(tracker.canLoad());

        // A fresh success blocks new loads until the 60 s expiry passes. After that the ad counts
        // as expired and may be loaded again.
        tracker.markSuccess();
        assertTrue(tracker.isReadyNotExpired());
        assertFalse(tracker.canLoad());
        tracker.lastSuccessTime -= 60001;
        assertTrue(tracker.isExpired());
        assertTrue(tracker.canLoad());
    }

    @Test
    public void errorCodesPickOneBackOff() {
        // Code 1 sets only the invalid back-off. Code 7 sets the error back-off and clears the
        // invalid one, so only one interval is active at a time.
        tracker.applyErrorBackoff(new AdError(1, "invalid"));
        assertEquals(0, tracker.activeErrorInterval);
        assertEquals(0, tracker.activeNoFillInterval);
        assertEquals(5000, tracker.activeInvalidInterval);

        tracker.markClosed();
        tracker.applyErrorBackoff(new AdError(7, "error"));
        assertEquals(10000, tracker.activeErrorInterval);
        assertEquals(0, tracker.activeInvalidInterval);
        // Only a loading status is reverted.
        assertEquals(3, tracker.status);
        // The 10 s error back-off is running, so loading stays blocked.
        assertFalse(tracker.canLoad());
    }

    @Test
    public void headerBiddingUsesThePhase() {
        // Header bidding is off unless the LineItem has headerBidding set when the tracker is
        // built.
        assertFalse(tracker.canHeaderBidding());

        item.headerBidding = true;
        tracker = new AdStateTracker(item);
        assertTrue(tracker.canHeaderBidding());
        // Starting a load enters the bid phase, which blocks both a new load and another bid.
        tracker.onLoadStart();
        assertFalse(tracker.canLoad());
        assertFalse(tracker.canHeaderBidding());

        tracker.onLoadSuccess();
        tracker.applyErrorBackoff(new AdError(3, "no fill"));
        // A loaded, unexpired bid skips the back-off checks.
        assertTrue(tracker.canLoad());
        assertFalse(tracker.canHeaderBidding());
        // Once the loaded bid is more than 60 s old, the shortcut ends and the no-fill back-off
        // set above blocks loading.
        tracker.loadedTime -= 60001;
        assertFalse(tracker.canLoad());

        // A failed load returns the phase to 0.
        tracker.onLoadFailed(new AdError(0, "error"));
        assertEquals(0, tracker.phase);
    }

    @Test
    public void timings() {
        long now = System.currentTimeMillis();
        // A success 600 ms after the attempt gives a success duration of about 600, within 50 ms.
        tracker.lastAttemptTime = now - 600;
        tracker.lastSuccessTime = now;
        tracker.markSuccess();
        assertEquals(600, tracker.getSuccessDuration(), 50);

        tracker.startLoading();
        assertFalse(tracker.isLoadingTimedOut());
        tracker.lastAttemptTime -= 5001;
        assertTrue(tracker.isLoadingTimedOut());
        // A request timeout of 0 turns the timeout check off.
        tracker.requestTimeout = 0;
        assertFalse(tracker.isLoadingTimedOut());

        tracker.requestStartTime = now - 300;
        tracker.requestEndTime = now;
        assertEquals(300, tracker.getRequestDuration());

        Object key = "li";
        tracker.startTimes.put(key, now - 200);
        // A key with a start time but no end time has duration 0. With both times set, the
        // duration is end minus start, here 200 ms.
        assertEquals(0, tracker.getDuration(key));
        tracker.endTimes.put(key, now);
        assertEquals(200, tracker.getDuration(key));
    }
}

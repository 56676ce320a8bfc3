/*
 * Gives tests two polling waits for work done off the main thread: each loop sleeps in real time,
 * runs the Robolectric main looper so posted callbacks land, and rechecks the condition, failing
 * with "timed out" if it never holds.
 */
package com.melrilin.punch.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for work the app does on its own threads, running the main looper meanwhile. */
public final class TestUtil {

    private TestUtil() {
    }

    /**
     * Polls up to 600 times at 25 ms, about 15 seconds of real time, running only main-looper
     * tasks already due without moving the looper clock forward.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper, clock included, until done holds (worker-thread callbacks too). */
    public static void settle(BooleanSupplier done) throws InterruptedException {
        // Each of the up to 300 rounds also moves the looper clock forward 100 ms, so delayed
        // posts and countdowns fire too.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.getAsBoolean());
        // After success, one more virtual second lets delayed work posted by the last callbacks
        // finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}

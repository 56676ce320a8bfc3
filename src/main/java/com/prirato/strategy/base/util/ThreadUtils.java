/*
 * One Handler on the main looper and one scheduled pool of four worker threads, both made when the
 * class loads. Main-thread work is either run inline or posted, and worker work is queued at once
 * or after a delay.
 */
package com.prirato.strategy.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs work on the main thread or on worker threads. */
public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Tasks beyond four at a time wait in the pool's queue.
     */
    private static final ScheduledExecutorService WORKER = Executors.newScheduledThreadPool(4);

    private ThreadUtils() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs before this returns; from any other thread it is
        // only queued, so the caller can't rely on it having run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Runs work on a worker thread. */
    public static void execute(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        WORKER.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}

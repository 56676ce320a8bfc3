package com.prirato.strategy.base.download;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dispatcher of downloader, which dispatch and execute the DownloadRequest with worker threads,
 * then deliver the result or progress on the main thread.
 */
public final class DownloadDispatcher {

    public MainThreadExecutor delivery;

    // the pending request queue.
    public Set<DownloadRequest> pendingRequests = new HashSet<>();
    // the blocking queue of downloading request to provide for DownloadWoker.
    public PriorityBlockingQueue<DownloadRequest> requestQueue = new PriorityBlockingQueue<>();

    // all the worker thread.
    public DownloadWorker[] workers;

    /**
     * There are eight worker slots, filled only by restart(), and results are posted to the main
     * looper.
     */
    public DownloadDispatcher() {
        Handler handler = new Handler(Looper.getMainLooper());
        workers = new DownloadWorker[8];
        delivery = new MainThreadExecutor(handler);
    }

    // sequence number generator.
    public AtomicInteger sequenceGenerator = new AtomicInteger();

    /**
     * stop any running worker threads and start new ones.
     */
    public final void restart() {
        // Old workers are flagged to quit and interrupted but not joined, so they can briefly
        // overlap with the new ones.
        for (int i = 0; i < workers.length; i++) {
            if (workers[i] != null) {
                DownloadWorker worker = workers[i];
                worker.quit = true;
                worker.interrupt();
            }
        }

        // Every slot gets a new worker sharing the one request queue and delivery.
        for (int i = 0; i < workers.length; i++) {
            DownloadWorker worker = new DownloadWorker(requestQueue, delivery);
            workers[i] = worker;
            worker.start();
        }
    }

    /**
     * add a new download request to the blocking queue.
     */
    public final int enqueue(DownloadRequest request) {
        // Sequences count up from 1, so requests of equal priority run in enqueue order.
        int sequence = sequenceGenerator.incrementAndGet();
        // Set before the request reaches the queue, since finish() reads it.
        request.dispatcher = this;
        // pendingRequests is a plain HashSet; every access locks on it, as finish() does.
        synchronized (pendingRequests) {
            pendingRequests.add(request);
        }

        // Set before the add below because compareTo reads it when the queue places the request.
        request.sequence = sequence;
        requestQueue.add(request);
        return sequence;
    }

    /**
     * Delivers the result of downloading network or other on the main thread.
     */
    public final class MainThreadExecutor {
        public final Executor executor;

        /**
         * Commands are posted to the handler, so they run on the main thread in post order.
         */
        public MainThreadExecutor(final Handler handler) {
            executor = new Executor() {
                @Override
                public final void execute(Runnable cmd) {
                    handler.post(cmd);
                }
            };
        }

        /**
         * Deliver the progress of request.
         */
        public final class ProgressDelivery implements Runnable {
            public ProgressDelivery(DownloadRequest req, long cur, long tot, int sta) {

            }

            @Override
            public final void run() {

            }
        }

        /**
         * Deliver the error when request happen error.
         */
        public final class ErrorDelivery implements Runnable {
            public final DownloadRequest request;
            public final String message;

            /**
             * reason is not kept; only the message reaches the listener.
             */
            public ErrorDelivery(DownloadRequest request, int reason, String message) {
                this.request = request;
                this.message = message;
            }

            @Override
            public final void run() {
                // Without a listener the result is dropped without notice.
                DownloadListener listener = request.listener;
                if (listener != null) {
                    listener.onError(request, message);
                }
            }
        }

        /**
         * Deliver the complete callback
         */
        public final class SuccessDelivery implements Runnable {
            public final DownloadRequest request;

            public SuccessDelivery(DownloadRequest request) {
                this.request = request;
            }

            @Override
            public final void run() {
                DownloadListener listener = request.listener;
                if (listener != null) {
                    listener.onComplete(request);
                }
            }
        }
    }
}

/*
 * Loops forever: blocks on the shared queue, downloads each request that is not canceled, then
 * calls finish on it. execute repeats transfer under the request's RetryPolicy and posts a success
 * or error Runnable to the dispatcher's main-thread executor. Several workers can take from one
 * queue, each handling one request at a time. Stopping depends on quit being set before the
 * interrupt arrives.
 */
package com.prirato.strategy.base.download;

import com.prirato.strategy.base.helper.IoHelper;
import com.prirato.strategy.base.io.FileSink;
import com.prirato.strategy.base.io.RandomAccessSink;
import com.prirato.strategy.base.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

/**
 * Worker thread of the dispatcher: takes requests from the queue, downloads each into its
 * destination, retrying by its policy, and delivers the result on the main thread.
 */
public final class DownloadWorker extends Thread {
    public final BlockingQueue<DownloadRequest> queue;
    public final DownloadDispatcher.MainThreadExecutor delivery;
    public final IoHelper.SinkCreator sinkCreator = new RandomAccessSink.FileSinkFactory();

    // set by the dispatcher before it interrupts this worker to stop it.
    public volatile boolean quit;

    public DownloadWorker(BlockingQueue<DownloadRequest> queue, DownloadDispatcher.MainThreadExecutor delivery) {
        this.queue = queue;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (true) {
            DownloadRequest request;
            try {
                // take blocks until a request arrives. An interrupt while quit is unset is
                // ignored, and the worker waits again.
                request = queue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            if (!request.canceled) {
                execute(request);
            }
            // finish is called for canceled and completed requests alike.
            request.finish();
        }
    }

    /**
     * Tries until a 2xx transfer completes; after each failure the policy either allows another
     * try or throws MaxRetryException, whose message goes to the listener.
     */
    public void execute(DownloadRequest request) {
        // taken once, as a fresh default policy is returned on each call while none is set.
        RetryPolicy policy = request.getRetryPolicy();
        while (true) {
            int code;
            try {
                // An IOException from connecting or copying becomes code 0, which fails the 2xx
                // check below and goes through the retry policy like an HTTP error.
                code = transfer(request, policy.getTimeoutMs());
            } catch (IOException e) {
                Logger.warn("download failed: " + request.requestUri + " " + e);
                code = 0;
            }
            // Integer division picks out the 2xx range: 206/100 is 2 and counts as success, while
            // 304/100 is 3 and 404/100 is 4, which do not.
            if (code / 100 == 2) {
                deliver(request, delivery.new SuccessDelivery(request));
                return;
            }
            try {
                // retry either returns, and the loop tries again after reading the timeout afresh,
                // or throws once tries run out. The last code goes with the error, 0 for an IO
                // failure.
                policy.retry();
            } catch (MaxRetryException e) {
                deliver(request, delivery.new ErrorDelivery(request, code, e.getMessage()));
                return;
            }
        }
    }

    /**
     * Returns the response code; on a 2xx the body replaces the destination's content.
     */
    public int transfer(DownloadRequest request, int timeoutMs) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.requestUri.toString()).openConnection();
        try {
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                conn.addRequestProperty(header.getKey(), header.getValue());
            }
            int code = conn.getResponseCode();
            // A non-2xx answer returns before the destination is opened, so a failed try leaves
            // the existing file untouched.
            if (code / 100 != 2) {
                return code;
            }
            FileSink sink = sinkCreator.create(new File(request.destinationUri.getPath()));
            InputStream in = conn.getInputStream();
            try {
                // Truncates first, so an existing longer file left at the destination leaves no
                // stale tail bytes after a shorter body.
                sink.setLength(0);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, n);
                }
                sink.sync();
            } catch (IllegalAccessException e) {
                // Rethrown as IOException, so execute counts it as one failed try.
                throw new IOException(e);
            } finally {
                // Both streams are closed even when copying fails. The connection itself is
                // dropped by the outer finally.
                in.close();
                sink.close();
            }
            return code;
        } finally {
            conn.disconnect();
        }
    }

    private void deliver(DownloadRequest request, Runnable result) {
        // With delivery disabled the result is dropped, but run still calls finish afterwards.
        if (request.deliveryEnabled) {
            delivery.executor.execute(result);
        }
    }
}

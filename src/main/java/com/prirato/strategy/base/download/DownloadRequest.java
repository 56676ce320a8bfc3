package com.prirato.strategy.base.download;

import android.net.Uri;

import java.util.HashMap;

/**
 * A request for downloading data from a given URI.
 */
public final class DownloadRequest implements Comparable {

    // URI of this request.
    public Uri requestUri;

    // location to save request content to.
    public Uri destinationUri;

    // whether deliver callback to listener.
    public boolean deliveryEnabled = true;

    // whether canceled.
    public boolean canceled = false;

    // priority values.
    public static final class Priority {
        /**
         * A higher value is served first by the dispatcher's queue.
         */
        public static final int PRIORITY_LOW = 1;
        public static final int PRIORITY_NORMAL = 2;
        public static final int PRIORITY_HIGH = 3;
        public static final int PRIORITY_URGENT = 4;
    }

    // priority of this request; higher values are served first.
    public int priority = Priority.PRIORITY_NORMAL;

    public DownloadDispatcher dispatcher;

    // headers to be sent with the http request.
    public HashMap<String, String> headers;

    // whether resume is supported by the server when doing a range request
    public boolean resumeSupported = false;

    public int status;

    // custom retry policy for this request.
    public RetryPolicy retryPolicy;

    // sequence number, orders requests of equal priority.
    public int sequence;

    // an opaque token tagging this request.
    public Object tag;

    // listener for notifying download complete.
    public DownloadListener listener;

    /**
     * A null uri throws NullPointerException and only http or https is accepted. A new request
     * starts with status 1 and an empty header map.
     */
    public DownloadRequest(Uri uri) {
        if (uri == null) {
            throw new NullPointerException();
        }

        String scheme = uri.getScheme();
        if (scheme != null && (scheme.equals("http") || scheme.equals("https"))) {
            headers = new HashMap<>();
            status = 1;
            requestUri = uri;
        } else {
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + uri);
        }
    }

    /**
     * Get the retry policy of this request, or a new {@link DefaultRetryPolicy} if none is set.
     *
     * @return the {@link RetryPolicy} to use
     */
    public final RetryPolicy getRetryPolicy() {
        // While none is set, each call returns a fresh default policy, so its retry count only
        // persists if it is assigned to retryPolicy.
        return retryPolicy == null ? new DefaultRetryPolicy() : retryPolicy;
    }

    /**
     * Notifies the RequestQueue that this request has finished (successfully or with error).
     */
    public final void finish() {
        // Requires dispatcher to be set, which DownloadDispatcher.enqueue does.
        if (dispatcher.pendingRequests != null) {
            synchronized (dispatcher.pendingRequests) {
                dispatcher.pendingRequests.remove(this);
            }
        }
    }

    /**
     * Compare two request, depend on priority and sequence.
     */
    @Override
    public final int compareTo(Object object) {
        DownloadRequest another = (DownloadRequest) object;

        // Higher priority sorts first. At equal priority the lower sequence, meaning the earlier
        // enqueue, goes first. Priority 4 against 2 gives 2 - 4 = -2, so this request goes ahead.
        return priority != another.priority
                ? another.priority - priority
                : sequence - another.sequence;
    }
}

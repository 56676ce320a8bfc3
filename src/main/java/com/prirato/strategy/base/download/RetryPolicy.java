package com.prirato.strategy.base.download;

/**
 * A retry policy for a download.
 */
public interface RetryPolicy {

    /**
     * return the timeout of request.
     */
    int getTimeoutMs();

    /**
     * if a error happened, when it need check how retry.
     */
    void retry() throws MaxRetryException;
}

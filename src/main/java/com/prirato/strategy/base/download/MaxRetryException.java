package com.prirato.strategy.base.download;

/**
 * Exception for when retried the maximum number of times and still not complete.
 */
public final class MaxRetryException extends Exception {
    /**
     * Thrown by RetryPolicy.retry once the allowed retries are used up.
     */
    public MaxRetryException() {
        super("Maximum retry exceeded");
    }
}

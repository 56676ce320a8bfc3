package com.prirato.strategy.base.download;

/**
 * The default retry policy for every request.
 */
public final class DefaultRetryPolicy implements RetryPolicy {
    // the timeout of the request.
    public int timeoutMs = 5000;
    public final int maxRetries;
    public final float backoffMultiplier;
    // retry count, will check with maxRetries.
    public int retryCount;

    /**
     * Allows one retry with a multiplier of 1.0.
     */
    public DefaultRetryPolicy() {
        maxRetries = 1;
        backoffMultiplier = 1.0F;
    }

    @Override
    public final int getTimeoutMs() {
        return timeoutMs;
    }

    /**
     * if a error happened, we check the retry count, if it <= maxRetries,
     * we continue the request and double the timeout, or it throw an MaxRetryException.
     */
    @Override
    public final void retry() throws MaxRetryException {
        retryCount++;
        // With a multiplier of 1.0 the timeout doubles on each retry, so 5000 ms becomes 10000 ms.
        timeoutMs += (timeoutMs * backoffMultiplier);
        // The first call (count 1) passes and the second call (count 2) throws.
        boolean hasAttemptRemaining = retryCount <= maxRetries;
        if (!hasAttemptRemaining) {
            throw new MaxRetryException();
        }
    }
}

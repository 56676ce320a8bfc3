package com.prirato.strategy.base.download;

/**
 * DownloadListener
 */
public interface DownloadListener {

    /**
     * Called when the download request is complete.
     */
    void onComplete(DownloadRequest request);

    /**
     * Called when an error occurs during the download request.
     */
    void onError(DownloadRequest request, String errorMessage);
}

package com.prirato.strategy.base.download;

/**
 * DownloadListener
 */
public interface DownloadListener2 {

    /**
     * Called when the download request is complete.
     */
    void onComplete(DownloadRequest request);

    /**
     * Called when an error occurs during the download request.
     */
    void onError(DownloadRequest request, String errorMessage);
}

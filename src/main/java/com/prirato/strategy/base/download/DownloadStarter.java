package com.prirato.strategy.base.download;

/**
 * Creates a {@link DownloadDispatcher} and starts its worker threads.
 */
public final class DownloadStarter {
    public DownloadDispatcher dispatcher;

    /**
     * All worker threads are started during construction.
     */
    public DownloadStarter() {
        this.dispatcher = new DownloadDispatcher();
        dispatcher.restart();
    }
}

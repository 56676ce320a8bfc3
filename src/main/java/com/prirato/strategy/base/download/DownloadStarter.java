package com.prirato.strategy.base.download;

/**
 * Creates a {@link DownloadDispatcher} and starts its worker threads.
 */
public final class DownloadStarter {
    public DownloadDispatcher dispatcher;

    /**
     * The char argument is ignored; all worker threads are started during construction.
     */
    public DownloadStarter(char c) {
        this.dispatcher = new DownloadDispatcher((byte) 0);
        dispatcher.restart();
    }
}

/*
 * Declares only SinkCreator, the factory a writer such as DownloadWorker uses to open its
 * destination file.
 */
package com.prirato.strategy.base.helper;

import com.prirato.strategy.base.io.FileSink;

import java.io.File;
import java.io.IOException;

/**
 * IO helpers.
 */
public final class IoHelper {

    /**
     * Makes the {@link FileSink} that a file is written through.
     */
    public interface SinkCreator {
        FileSink create(File dest) throws IOException;

        boolean isSupported();
    }
}

/*
 * Deletes files and folders recursively, children before their parent, because a folder must be
 * empty before it can be deleted.
 */
package com.prirato.strategy.base.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean delete(File file) {
        // listFiles is null for a plain file, so the loop is skipped; only the top-level delete
        // decides the result.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}

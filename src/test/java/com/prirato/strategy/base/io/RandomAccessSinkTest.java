/*
 * Checks that the file sink made by RandomAccessSink.FileSinkFactory writes at its position,
 * seeks, truncates, and leaves everything on disk once closed.
 */
package com.prirato.strategy.base.io;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RandomAccessSinkTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void factorySinkWritesSeeksTruncatesAndFlushesOnClose() throws Exception {
        File file = new File(tmp.getRoot(), "out.bin");
        FileSink sink = new RandomAccessSink.FileSinkFactory().create(file);
        sink.write("hello world".getBytes(StandardCharsets.UTF_8), 0, 11);
        // sync comes before the length check, so the 11 bytes are already in the file.
        sink.sync();
        assertEquals(11, file.length());
        sink.seek(0);
        // Writes one byte starting at offset 1, the J, at position 0 over the h.
        sink.write("xJx".getBytes(StandardCharsets.UTF_8), 1, 1);
        // Truncating to 5 bytes leaves Jello; the file is read only after close, so close must
        // flush anything the sink still holds.
        sink.setLength(5);
        sink.close();
        assertEquals("Jello", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}

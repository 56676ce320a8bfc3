/*
 * Implements the sink over one RandomAccessFile whose descriptor also backs a buffered output
 * stream. Writes go through that buffer, while seek and setLength act on the file directly. A
 * nested factory hands out new instances for a destination file.
 */
package com.prirato.strategy.base.io;

import com.prirato.strategy.base.helper.IoHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * (RA) 抽象的文件写入类，支持 Random Access 随机访问
 */
public class RandomAccessSink implements FileSink {
    public final RandomAccessFile file;
    public final FileDescriptor fileDescriptor;
    public final BufferedOutputStream output;

    public RandomAccessSink(File dest) throws IOException {
        file = new RandomAccessFile(dest, "rw");
        fileDescriptor = file.getFD();
        // The stream shares the file's descriptor and position, so buffered bytes land wherever
        // the position is when they are flushed; call sync before seek if earlier writes must stay
        // at their old offset.
        output = new BufferedOutputStream(new FileOutputStream(file.getFD()));
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        output.write(b, off, len);
    }

    @Override
    public void seek(long pos) throws IOException {
        file.seek(pos);
    }

    @Override
    public void setLength(long length) throws IOException {
        file.setLength(length);
    }

    @Override
    public void sync() throws IOException {
        // Flushing comes before the descriptor sync, or bytes still in the buffer would miss the
        // forced write to storage.
        output.flush();
        fileDescriptor.sync();
    }

    @Override
    public void close() throws IOException {
        output.close();
        file.close();
    }

    public static class FileSinkFactory implements IoHelper.SinkCreator {
        @Override
        public FileSink create(File dest) throws IOException {
            return new RandomAccessSink(dest);
        }

        @Override
        public boolean isSupported() {
            return true;
        }
    }
}

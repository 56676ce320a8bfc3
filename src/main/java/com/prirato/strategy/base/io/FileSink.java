/*
 * Contract for a random-access byte sink: callers write byte ranges, move the file position,
 * resize the file, force data to storage and close it.
 */
package com.prirato.strategy.base.io;

import java.io.IOException;

/**
 * (RA) 抽象的文件写入类，支持 Random Access 随机访问
 */
public interface FileSink {
    void write(byte[] b, int off, int len) throws IOException;
    void sync() throws IOException;
    void seek(long pos) throws IOException, IllegalAccessException;
    void setLength(long length) throws IOException, IllegalAccessException;
    void close() throws IOException;
}

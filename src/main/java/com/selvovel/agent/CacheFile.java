/*
 * A RandomAccessFile that remembers its absolute path and treats the bytes counted in bufferLength
 * as part of the file. length adds those bytes to its result, and read and close first write them
 * out at the current position through flushBuffer.
 */
package com.selvovel.agent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 读写缓存的文件类
 *
 */

public final class CacheFile extends RandomAccessFile {

    private byte[] buffer = new byte[4096];

    private int bufferLength;

    private final String path;

    public CacheFile(File file, String mode) throws FileNotFoundException {
        super(file, mode);
        path = file.getAbsolutePath();
    }

    /**
     * Writes buffer[0..bufferLength) at the current file pointer, and does nothing when the count
     * is zero.
     */
    public void flushBuffer() throws IOException {
        if (bufferLength != 0) {
            super.write(buffer, 0, bufferLength);
        }
    }

    @Override
    public long length() throws IOException {
        return super.length() + bufferLength;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        flushBuffer();
        return super.read(buffer, offset, count);
    }

    @Override
    public void close() throws IOException {
        flushBuffer();
        super.close();
    }

    public String getPath() {
        return path;
    }
}

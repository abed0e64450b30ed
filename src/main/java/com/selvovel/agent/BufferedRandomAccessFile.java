/*
 * Extends RandomAccessFile with a 4 KB write buffer that writeWithBuffer fills. flush writes
 * pending bytes at the current file position, and length, read and close count or flush them so
 * callers see buffered data. Plain write calls bypass the buffer.
 */
package com.selvovel.agent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class BufferedRandomAccessFile extends RandomAccessFile {
    private int mBufferIndex;
    private byte[] mBuffer;
    private static final int BUFFER_SIZE = 1024 * 4;
    private final String mFilePath;

    public BufferedRandomAccessFile(File file, String mode) throws FileNotFoundException {
        super(file, mode);
        mBuffer = new byte[BUFFER_SIZE];
        this.mFilePath = file.getAbsolutePath();
    }

    public BufferedRandomAccessFile(String filepath, String mode) throws FileNotFoundException {
        super(filepath, mode);
        mBuffer = new byte[BUFFER_SIZE];
        this.mFilePath = filepath;
    }


    public void writeWithBuffer(byte[] bytes) throws IOException {
        if (bytes != null) {
            int length = bytes.length;
            // An array of 4096 bytes or more skips the buffer once the pending bytes are flushed.
            if (length >= BUFFER_SIZE) {
                flush();
                super.write(bytes);
                return;
            }

            // Full chunks are 4095 bytes. Example: index 4000 plus 200 new bytes copies 95, writes
            // 4095 and keeps 105 at the start.
            if (mBufferIndex + length > BUFFER_SIZE - 1) {
                int index = BUFFER_SIZE - 1 - mBufferIndex;
                System.arraycopy(bytes, 0, mBuffer, mBufferIndex, index);
                super.write(mBuffer, 0, BUFFER_SIZE - 1);

                mBufferIndex = length - index;
                System.arraycopy(bytes, index, mBuffer, 0, mBufferIndex);
            } else {
                System.arraycopy(bytes, 0, mBuffer, mBufferIndex, length);
                mBufferIndex += length;
            }
        }
    }

    public void flush() throws IOException {
        if (mBufferIndex != 0) {
            super.write(mBuffer, 0, mBufferIndex);
            mBufferIndex = 0;
        }
    }

    @Override
    public long length() throws IOException {
        // Also counts the bytes still in the buffer.
        return super.length() + mBufferIndex;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        flush();
        return super.read(buffer, offset, count);
    }

    @Override
    public void close() throws IOException {
        flush();
        super.close();
    }

    public String getPath() {
        return this.mFilePath;
    }

}

package ru.valvonex.utils;

import java.io.OutputStream;
import java.util.Arrays;

/**
 * A ByteArrayOutputStream without locking, for streams used by one thread at a time. The buffer
 * doubles when it runs out of room.
 */
public class FasterByteArrayOutputStream extends OutputStream {

    protected byte[] mBuffer;
    protected int mCount;

    public FasterByteArrayOutputStream() {
        this(32);
    }

    public FasterByteArrayOutputStream(final int initialSize) {
        if (initialSize < 0) {
            throw new IllegalArgumentException("Negative initial size: " + initialSize);
        }
        mBuffer = new byte[Math.max(initialSize, 1)];
    }

    private void ensureCapacity(final int minCapacity) {
        if (minCapacity > mBuffer.length) {
            mBuffer = Arrays.copyOf(mBuffer, Math.max(mBuffer.length << 1, minCapacity));
        }
    }

    @Override
    public void write(final int b) {
        ensureCapacity(mCount + 1);
        mBuffer[mCount++] = (byte) b;
    }

    @Override
    public void write(final byte[] b, final int off, final int len) {
        if (off < 0 || len < 0 || off + len > b.length) {
            throw new IndexOutOfBoundsException();
        }
        ensureCapacity(mCount + len);
        System.arraycopy(b, off, mBuffer, mCount, len);
        mCount += len;
    }

    /** Drops what was written; the buffer is kept for reuse. */
    public void reset() {
        mCount = 0;
    }

    public int size() {
        return mCount;
    }

    /** A copy of the bytes written so far. */
    public byte[] toByteArray() {
        return Arrays.copyOf(mBuffer, mCount);
    }

    /** The internal buffer itself; only its first size() bytes are data. */
    public byte[] getByteArray() {
        return mBuffer;
    }

    @Override
    public String toString() {
        return new String(mBuffer, 0, mCount);
    }
}

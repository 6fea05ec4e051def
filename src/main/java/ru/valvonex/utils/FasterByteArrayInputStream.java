package ru.valvonex.utils;

import java.io.InputStream;

/**
 * A ByteArrayInputStream without locking, reading the given array directly (it is not copied).
 */
public class FasterByteArrayInputStream extends InputStream {

    protected final byte[] mBuffer;
    protected int mPosition;
    protected final int mCount;
    protected int mMark;

    public FasterByteArrayInputStream(final byte[] buffer) {
        this(buffer, 0, buffer.length);
    }

    public FasterByteArrayInputStream(final byte[] buffer, final int offset, final int length) {
        mBuffer = buffer;
        mPosition = offset;
        mMark = offset;
        mCount = Math.min(offset + length, buffer.length);
    }

    @Override
    public int read() {
        return mPosition < mCount ? (mBuffer[mPosition++] & 0xff) : -1;
    }

    @Override
    public int read(final byte[] b, final int off, final int len) {
        if (off < 0 || len < 0 || off + len > b.length) {
            throw new IndexOutOfBoundsException();
        }
        if (mPosition >= mCount) {
            return -1;
        }
        final int n = Math.min(len, mCount - mPosition);
        System.arraycopy(mBuffer, mPosition, b, off, n);
        mPosition += n;
        return n;
    }

    @Override
    public long skip(final long n) {
        final long k = Math.max(0, Math.min(n, mCount - mPosition));
        mPosition += (int) k;
        return k;
    }

    @Override
    public int available() {
        return mCount - mPosition;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public void mark(final int readLimit) {
        mMark = mPosition;
    }

    @Override
    public void reset() {
        mPosition = mMark;
    }
}

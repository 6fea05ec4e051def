package ru.valvonex.mapping;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Positional binary buffer that the object maps write fields into and read them back from, in the
 * same order. Written bytes are mBuf[0, mPos); a parcel made over bytes reads them from mPos on.
 * mStreamOut and mStreamIn are data streams over the same buffer, for values the typed calls don't
 * cover.
 */
public final class Parcel {

    /** Starting capacity, in bytes, of a parcel made for writing. */
    public static final int BYTES = 4096;

    public byte[] mBuf;
    public int mPos;
    /** Count of readable bytes of a parcel made over data. */
    private int mLimit;

    public final DataOutputStream mStreamOut = new DataOutputStream(new OutputStream() {
        @Override
        public void write(int b) {
            ensure(1);
            mBuf[mPos++] = (byte) b;
        }

        @Override
        public void write(byte[] b, int off, int len) {
            ensure(len);
            System.arraycopy(b, off, mBuf, mPos, len);
            mPos += len;
        }
    });

    public final DataInputStream mStreamIn = new DataInputStream(new InputStream() {
        @Override
        public int read() {
            return mPos < mLimit ? (mBuf[mPos++] & 0xff) : -1;
        }

        @Override
        public int read(byte[] b, int off, int len) {
            if (len == 0) {
                return 0;
            }
            final int count = Math.min(len, mLimit - mPos);
            if (count <= 0) {
                return -1;
            }
            System.arraycopy(mBuf, mPos, b, off, count);
            mPos += count;
            return count;
        }
    });

    /** A parcel to write into, with the given starting capacity. */
    public Parcel(int capacity) {
        mBuf = new byte[Math.max(capacity, 16)];
    }

    /** A parcel reading the given bytes from their start. */
    public Parcel(byte[] data) {
        this(data, 0, data.length);
    }

    public Parcel(byte[] data, int offset, int length) {
        mBuf = data;
        mPos = offset;
        mLimit = offset + length;
    }

    private void ensure(int count) {
        if (mPos + count > mBuf.length) {
            mBuf = Arrays.copyOf(mBuf, Math.max(mBuf.length * 2, mPos + count));
        }
    }

    /** The bytes written so far. */
    public byte[] marshall() {
        return Arrays.copyOf(mBuf, mPos);
    }

    public void recycle() {
        mBuf = new byte[0];
        mPos = 0;
        mLimit = 0;
    }

    /** A null value is written as 0. */
    public void writeInt(Integer value) {
        try {
            mStreamOut.writeInt(value == null ? 0 : value);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int readInt() {
        try {
            return mStreamIn.readInt();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A null value is written as 0. */
    public void writeLong(Long value) {
        try {
            mStreamOut.writeLong(value == null ? 0L : value);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public long readLong() {
        try {
            return mStreamIn.readLong();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A null value is written as 0. */
    public void writeFloat(Float value) {
        try {
            mStreamOut.writeFloat(value == null ? 0f : value);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public float readFloat() {
        try {
            return mStreamIn.readFloat();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A null value is written as 0. */
    public void writeDouble(Double value) {
        try {
            mStreamOut.writeDouble(value == null ? 0d : value);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public double readDouble() {
        try {
            return mStreamIn.readDouble();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void writeByte(byte value) {
        try {
            mStreamOut.writeByte(value);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public byte readByte() {
        try {
            return mStreamIn.readByte();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** One byte: 1 for true, 0 for false (and null). */
    public void writeBoolean(Boolean value) {
        writeByte(value != null && value ? (byte) 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() == 1;
    }

    /** Fills the whole array from the next bytes. */
    public void readByteArray(byte[] array) {
        try {
            mStreamIn.readFully(array);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A length, -1 for null, then the UTF-8 bytes. */
    public void writeString(String value) {
        if (value == null) {
            writeInt(-1);
        } else {
            final byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            writeInt(bytes.length);
            try {
                mStreamOut.write(bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public String readString() {
        final int length = readInt();
        if (length < 0) {
            return null;
        }
        final byte[] bytes = new byte[length];
        readByteArray(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}

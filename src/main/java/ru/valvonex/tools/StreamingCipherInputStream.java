/*
 * Decrypts a wrapped stream in place as it is read, with a caller-supplied Cipher that the
 * constructor puts into decrypt mode. mBytesRemaining caps the total read at dataLength.
 * Single-byte reads and skips both go through the bulk read, so every byte passes through the
 * cipher, and is counted, in stream order.
 */
package ru.valvonex.tools;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts a stream as it is read: the cipher is set to decrypt with the key and IV, and the
 * given count of data bytes is read from the wrapped stream, no more.
 */
public class StreamingCipherInputStream extends FilterInputStream {

    private final Cipher mCipher;
    /**
     * This counts down from dataLength with each bulk read; at zero, reads return -1 even if the
     * wrapped stream holds more bytes.
     */
    private long mBytesRemaining;

    public StreamingCipherInputStream(final InputStream in, final Cipher cipher, final SecretKeySpec keySpec,
                                      final IvParameterSpec ivSpec, final long dataLength) throws IOException {
        super(in);
        mCipher = cipher;
        mBytesRemaining = dataLength;
        try {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    @Override
    public int read() throws IOException {
        final byte[] one = new byte[1];
        // The mask turns a byte such as 0xff (-1) into 255, so that -1 keeps meaning end of
        // stream.
        final int read = read(one, 0, 1);
        return read <= 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (mBytesRemaining <= 0) {
            return -1;
        }
        // No more than the remaining count is requested; for example, with 10 bytes remaining and
        // a 4096-byte request, at most 10 bytes are read.
        final int read = in.read(buffer, offset, (int) Math.min(mBytesRemaining, length));
        if (read <= 0) {
            return -1;
        }
        try {
            // The cipher keeps its state between calls, so the bytes must reach it in stream
            // order.
            mCipher.update(buffer, offset, read, buffer, offset);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        mBytesRemaining -= read;
        return read;
    }

    @Override
    public long skip(final long n) throws IOException {
        // The bytes are read and decrypted instead of being skipped on the wrapped stream, so the
        // cipher state moves past them; for example, n = 20000 reads 8192, 8192 and 3616 bytes.
        final byte[] skipped = new byte[(int) Math.min(n, 8192)];
        long total = 0;
        while (total < n) {
            final int read = read(skipped, 0, (int) Math.min(n - total, skipped.length));
            if (read <= 0) {
                break;
            }
            total += read;
        }
        return total;
    }

    @Override
    public int available() throws IOException {
        // The result fits an int, since it is no larger than in.available().
        return (int) Math.min(in.available(), mBytesRemaining);
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}

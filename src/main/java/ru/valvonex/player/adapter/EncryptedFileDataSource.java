/*
 * A media3 data source that opens a local file by path, seeks to the requested byte and decrypts
 * each read in place. open must run before read: it sets the file, the remaining byte count and
 * the cipher state, which read consumes and close releases. In counter mode each byte is XORed
 * with its own keystream byte, so setting the counter for a position lets playback start anywhere
 * without reading from the file's start. The stream from getInputStreamForFile shares the same
 * cipher object, so calling it resets the cipher under any data source that is open.
 */
package ru.valvonex.player.adapter;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ru.valvonex.tools.CipherUtils;

/**
 * Reads a downloaded file that was written encrypted with AES/CTR/NoPadding (the IV being the
 * counter of the first 16-byte block, as CipherFileDownloadRandomAccessFile writes it). Any
 * position can be opened: the counter is advanced by the blocks before it.
 */
@UnstableApi
public final class EncryptedFileDataSource extends BaseDataSource {

    public final SecretKeySpec mKeySpec;
    public final IvParameterSpec mIvSpec;
    public final Cipher mCipher;

    private final byte[] mIv;
    @Nullable
    private RandomAccessFile mFile;
    @Nullable
    private Uri mUri;
    private long mBytesRemaining;
    private boolean mOpened;

    public EncryptedFileDataSource(final byte[] secretKey, final byte[] iv, @Nullable final TransferListener listener) {
        // false marks this as a local, non-network source for transfer listeners.
        super(false);
        mIv = iv;
        mKeySpec = new SecretKeySpec(secretKey, CipherUtils.CipherAlgorithmType.AES.getAlgorithmName());
        mIvSpec = new IvParameterSpec(iv);
        try {
            // One cipher instance is re-initialised on every open, so one data source serves one
            // open read at a time.
            mCipher = Cipher.getInstance(CipherUtils.CipherTransformationType.AES_CTR_NO_PADDING);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        if (listener != null) {
            addTransferListener(listener);
        }
    }

    /**
     * The whole file decrypted from its start.
     */
    public InputStream getInputStreamForFile(final String path) throws IOException {
        initCipher(0);
        return new CipherInputStream(new FileInputStream(path), mCipher);
    }

    @Override
    public long open(final DataSpec dataSpec) throws IOException {
        mUri = dataSpec.uri;
        transferInitializing(dataSpec);
        final String path = dataSpec.uri.getPath();
        if (path == null) {
            throw new IOException("no file path in " + dataSpec.uri);
        }
        final RandomAccessFile file = new RandomAccessFile(path, "r");
        mFile = file;
        file.seek(dataSpec.position);
        // With no length given, the rest of the file is read; a 1000-byte file opened at 600 gives
        // 400.
        mBytesRemaining = dataSpec.length == C.LENGTH_UNSET ? file.length() - dataSpec.position : dataSpec.length;
        if (mBytesRemaining < 0) {
            throw new IOException("position " + dataSpec.position + " is past the end of " + path);
        }
        // The cipher is set after the seek, so its keystream lines up with the file pointer.
        initCipher(dataSpec.position);
        mOpened = true;
        transferStarted(dataSpec);
        return mBytesRemaining;
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (mBytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        final RandomAccessFile file = mFile;
        if (file == null) {
            throw new IOException("not opened");
        }
        // The minimum never exceeds length, so the cast to int keeps its value.
        final int read = file.read(buffer, offset, (int) Math.min(mBytesRemaining, length));
        if (read <= 0) {
            return C.RESULT_END_OF_INPUT;
        }
        try {
            // Decrypts in place; the cipher's keystream advances by read bytes, so the next read
            // continues where this one stopped.
            mCipher.update(buffer, offset, read, buffer, offset);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        mBytesRemaining -= read;
        bytesTransferred(read);
        return read;
    }

    @Nullable
    @Override
    public Uri getUri() {
        return mUri;
    }

    @Override
    public void close() throws IOException {
        mUri = null;
        try {
            if (mFile != null) {
                mFile.close();
            }
        } finally {
            mFile = null;
            // transferEnded is paired with transferStarted and is called only after a successful
            // open.
            if (mOpened) {
                mOpened = false;
                transferEnded();
            }
        }
    }

    /**
     * Sets the cipher at the byte position: the counter moves on by the whole blocks before it
     * and the bytes of the started block are run through.
     */
    private void initCipher(final long position) throws IOException {
        // The IV is read as an unsigned big-endian number; position 40 adds 40 / 16 = 2 whole
        // blocks and leaves 40 % 16 = 8 bytes to skip.
        final BigInteger counter = new BigInteger(1, mIv).add(BigInteger.valueOf(position / 16));
        final byte[] counterBytes = counter.toByteArray();
        final byte[] iv = new byte[16];
        // A short result is left-padded with zeros; a longer one, with a sign byte or past 128
        // bits, keeps its low 16 bytes, so the counter wraps modulo 2^128.
        if (counterBytes.length < 16) {
            System.arraycopy(counterBytes, 0, iv, 16 - counterBytes.length, counterBytes.length);
        } else {
            System.arraycopy(counterBytes, counterBytes.length - 16, iv, 0, 16);
        }
        try {
            mCipher.init(Cipher.DECRYPT_MODE, mKeySpec, new IvParameterSpec(iv));
            final int skip = (int) (position % 16);
            if (skip > 0) {
                final byte[] skipped = new byte[skip];
                // Running throwaway bytes through the cipher moves the keystream to the byte
                // offset within the block; the output is discarded.
                mCipher.update(skipped, 0, skip, skipped, 0);
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}

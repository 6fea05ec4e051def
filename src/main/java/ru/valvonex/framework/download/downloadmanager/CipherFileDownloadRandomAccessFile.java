/*
 * Writes downloaded bytes to a file, passing them through AesFlushingCipher, as the FileDownloader
 * output stream built by the nested Creator. Incoming data is gathered in a fixed-size tail buffer
 * and is encrypted and written only in whole chunks; flush pushes out any partial chunk. When
 * writing resumes at an offset, the constructor realigns the cipher to that byte position before
 * any new data is processed.
 */
package ru.valvonex.framework.download.downloadmanager;

import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;

import ru.valvonex.tools.AesFlushingCipher;
import ru.valvonex.utils.Assert;

public final class CipherFileDownloadRandomAccessFile implements FileDownloadOutputStream {

    /**
     * Checks the key and IV once and passes them to every stream it creates, along with the
     * library's isNewFile flag and skip offset.
     */
    public static final class Creator implements FileDownloadHelper.OutputStreamCreator {
        private final byte[] mSecretKey;
        private final byte[] mIvKey;

        public Creator(byte[] secretKey, byte[] iv) {
            if (secretKey == null) {
                throw new IllegalArgumentException("secretKey is null");
            }
            if (secretKey.length == 0) {
                throw new IllegalArgumentException("secretKey is empty");
            }
            if (iv == null) {
                throw new IllegalArgumentException("iv is null");
            }
            if (iv.length == 0) {
                throw new IllegalArgumentException("ivKey is empty");
            }
            mSecretKey = secretKey;
            mIvKey = iv;
        }

        @Override
        public final FileDownloadOutputStream create(File file, boolean isNewFile, long skip) throws FileNotFoundException {
            Assert.assertNotNull(mSecretKey);
            Assert.assertNotNull(mIvKey);
            return new CipherFileDownloadRandomAccessFile(file, mSecretKey, mIvKey, isNewFile, skip);
        }

    }

    /**
     * Holds bytes not yet written, and mTailCount counts its valid prefix. After write returns,
     * mTailCount is always below mBlockSize.
     */
    private final byte[] mTail;
    private final RandomAccessFile mAccessFile;
    private final AesFlushingCipher mAesFlushingCipher;
    private final int mBlockSize;
    private int mTailCount;

    /**
     * Used only by the assertions: bytes accepted by write versus bytes encrypted and written to
     * the file.
     */
    private int totalLen = 0;
    private int totalWritten = 0;

    private CipherFileDownloadRandomAccessFile(File file, byte[] secretKey, byte[] ivKey, boolean isNewFile, long skip) throws FileNotFoundException {
        if (file == null) {
            throw new IllegalArgumentException("file is null");
        }

        if (secretKey == null) {
            throw new IllegalArgumentException("secretKey is null");
        }
        if (secretKey.length == 0) {
            throw new IllegalArgumentException("secretKey is empty");
        }

        if (ivKey == null) {
            throw new IllegalArgumentException("ivKey is null");
        }
        if (ivKey.length == 0) {
            throw new IllegalArgumentException("ivKey is empty");
        }

        mAccessFile = new RandomAccessFile(file, "rw");
        if (isNewFile) {
            mAesFlushingCipher = new AesFlushingCipher(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(ivKey));
        } else {
            // A resumed stream needs a positive offset, whereas a new file starts the cipher at
            // the given IV.
            Assert.assertTrue(skip > 0);

            // number of cipher blocks
            final long numBlocks = skip / 16;
            final byte[] iv;
            {
                // Treats the IV as an unsigned big-endian number and adds the count of whole
                // 16-byte blocks before skip. Example: skip 40 gives 2 blocks, so the IV becomes
                // IV + 2, with 8 bytes left over.
                final BigInteger fullIV = new BigInteger(1, ivKey);
                final BigInteger blockStartIV = fullIV.add(BigInteger.valueOf(numBlocks));
                iv = blockStartIV.toByteArray();
            }

            final IvParameterSpec ivParameterSpec;
            // toByteArray drops leading zero bytes and may add a sign byte, so the result is
            // left-padded with zeros or cut to its last 16 bytes. The cut also discards any carry
            // past 128 bits.
            if (iv.length < 16) {
                final byte[] ivFixed = new byte[16];
                System.arraycopy(iv, 0, ivFixed, 16 - iv.length, iv.length);
                ivParameterSpec = new IvParameterSpec(ivFixed);
            } else {
                ivParameterSpec = new IvParameterSpec(iv, iv.length - 16, 16);
            }
            mAesFlushingCipher = new AesFlushingCipher(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);

            // The leftover bytes of the partial block are run through the cipher as zeros and the
            // output is discarded, which advances the cipher to the exact offset (8 bytes in the
            // example above).
            final int numTailBytes = (int) (skip % 16);
            final byte[] skipBlock = new byte[numTailBytes];
            // пропускаем байты из хвоста только для предрасчета, без записи и сохранения в хвост
            try {
                mAesFlushingCipher.cipher.update(skipBlock, 0, numTailBytes, skipBlock);
            } catch (ShortBufferException e) {
                // will not happen as outbuf is same sized
            }
        }
        // A chunk is 16384 cipher blocks, which is 262,144 bytes with 16-byte blocks; the tail
        // buffer is allocated at that size.
        mBlockSize = mAesFlushingCipher.blockSize * 1024 * 16;
        mTail = new byte[mBlockSize];
    }

    /**
     * Returns how many bytes reached the file in this call, not byteCount. Example with
     * 262,144-byte chunks: a tail holding 100,000 bytes plus byteCount 200,000 fills the tail with
     * 162,144 bytes and writes it as one chunk. That leaves 37,856 bytes in the tail, and the call
     * returns 262,144.
     */
    @Override
    public final int write(final byte[] byteBuffer, final int byteCount) throws IOException {
        if (byteCount <= 0) {
            return 0;
        }

        totalLen += byteCount;

        try {
            int written = 0;
            int offset = 0;

            final int tailCheck = (mTailCount + byteCount) % mBlockSize;
            final boolean tailZero = tailCheck == 0;

            final int initialTailCount = mTailCount;

            if (mTailCount > 0) {
                final int needWriteToTail = mBlockSize - mTailCount;
                // Too few bytes to complete the tail, so they are only buffered and 0 is returned.
                if (byteCount < needWriteToTail) {
                    System.arraycopy(byteBuffer, 0, mTail, mTailCount, byteCount);
                    mTailCount += byteCount;
                    Assert.assertTrue(mTailCount < mBlockSize);
                    Assert.assertEquals(tailZero, byteCount == 0);
                    Assert.assertEquals(totalWritten + mTailCount, totalLen);
                    return 0;
                } else {
                    Assert.assertEquals(mTailCount + needWriteToTail, mBlockSize);
                    System.arraycopy(byteBuffer, 0, mTail, mTailCount, needWriteToTail);
                    offset += needWriteToTail;
                    // The completed tail is written before any later part of byteBuffer, keeping
                    // the cipher in stream order.
                    write(mTail, 0, mBlockSize);
                    written += mBlockSize;
                    mTailCount = 0;
                }
            }

            Assert.assertEquals(mTailCount, 0);
            // Exactly one chunk remaining after the tail step is written directly, and the tail
            // stays empty.
            if ((byteCount - offset) == mBlockSize) {
                write(byteBuffer, offset, mBlockSize);
                written += mBlockSize;
                Assert.assertEquals(tailZero, written - initialTailCount == byteCount);
                Assert.assertEquals(written - initialTailCount, byteCount);
                Assert.assertEquals(totalWritten, totalLen);
            } else {
                // Writes every whole chunk left in byteBuffer, stopping once fewer than mBlockSize
                // bytes remain.
                for (; offset <= byteCount - mBlockSize; offset += mBlockSize) {
                    write(byteBuffer, offset, mBlockSize);
                    written += mBlockSize;
                }
                final int needWriteToTail = byteCount - offset;
                Assert.assertTrue(needWriteToTail < mBlockSize);

                // Leftover bytes go to the start of the emptied tail to wait for later input or
                // flush.
                if (needWriteToTail > 0) {
                    System.arraycopy(byteBuffer, offset, mTail, 0, needWriteToTail);
                    mTailCount = needWriteToTail;
                }
                Assert.assertEquals(written - initialTailCount + mTailCount, byteCount);
                Assert.assertEquals(tailZero, mTailCount == 0);
                Assert.assertEquals(tailZero, written - initialTailCount - mTailCount == byteCount);
                Assert.assertEquals(totalWritten + mTailCount, totalLen);
            }

            return written;
        } catch (final IOException e) {
            throw e;
        } catch (final Exception e) {
            // Any other failure reaches the caller as an IOException that carries e as its cause.
            throw new IOException(e);
        }
    }

    /**
     * Runs count bytes of the buffer through updateInPlace and writes that same range at the file
     * pointer. The cipher advances with each call, so ranges must arrive in stream order.
     */
    private void write(byte[] byteBuffer, final int offset, final int count) throws IOException {
        Assert.assertTrue(count > 0);
        mAesFlushingCipher.updateInPlace(byteBuffer, offset, count);
        mAccessFile.write(byteBuffer, offset, count);
        totalWritten += count;
    }

    /**
     * Writes a partial tail as its own run and returns its size, or 0 when empty. Later writes
     * then begin a new tail.
     */
    @Override
    public final int flush() throws IOException {
        int tailCount = 0;
        if (mTailCount > 0) {
            tailCount = mTailCount;
            write(mTail, 0, mTailCount);
            mTailCount = 0;
        }

        Assert.assertEquals(totalWritten + mTailCount, totalLen);

        return tailCount;
    }

    @Override
    public final void close() throws IOException {
        mAccessFile.close();
    }

    /**
     * Moves only the file pointer and leaves the cipher state untouched.
     */
    @Override
    public final void seek(final long offset) throws IOException {
        mAccessFile.seek(offset);
    }

    @Override
    public final void setLength(final long newLength) throws IOException {
        mAccessFile.setLength(newLength);
    }

}

/*
 * Encrypts downloaded bytes on the fly before they reach a RandomAccessFile, acting as the
 * FileDownloadOutputStream the downloader gets from Creator. write gathers data in mTail and
 * passes only whole mBlockSize chunks to writeChunk, which runs the cipher over them and then
 * writes them. flushAndSync pushes out the partial remainder and syncs the descriptor. seek
 * rebuilds the cipher so its keystream position matches the new file offset, which lets a download
 * resume or be split into ranges. totalLen and totalWritten are read only by the consistency
 * assertions.
 */
package ru.valvonex.download.process;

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

/**
 * FileDownloadRandomAccessFile alternative, that encrypts file's content on the fly.
 */
public final class CipherFileDownloadRandomAccessFile implements FileDownloadOutputStream {

    private final RandomAccessFile mAccessFile;
    private final byte[] mSecretKey;
    private final byte[] mIvKey;
    private AesFlushingCipher mAesFlushingCipher;
    private final int mBlockSize;
    /**
     * Holds fewer than mBlockSize plaintext bytes between calls; mTailCount is how many are valid,
     * and none of them are in the file yet.
     */
    private final byte[] mTail;
    private int mTailCount;
    private int totalLen = 0;
    private int totalWritten = 0;

    private CipherFileDownloadRandomAccessFile(final File file, final byte[] secretKey, final byte[] ivKey) throws FileNotFoundException {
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

        // Mode rw opens the file for reading and writing, creating it if it does not exist.
        mAccessFile = new RandomAccessFile(file, "rw");
        mSecretKey = secretKey;
        mIvKey = ivKey;
        mAesFlushingCipher = createCipher(0);

        // The chunk size is the cipher block size times 16 KiB; with a 16-byte block that is
        // 262144 bytes, which is also the size of mTail.
        mBlockSize = mAesFlushingCipher.blockSize * 1024 * 16;
        mTail = new byte[mBlockSize];
    }

    /**
     * The cipher for a stream that starts soFarBytes into the file: the downloader seeks each
     * stream it opens to the offset it resumes or fetches its range from.
     */
    private AesFlushingCipher createCipher(final long soFarBytes) {
        final byte[] secretKey = mSecretKey;
        final byte[] ivKey = mIvKey;
        final AesFlushingCipher aesFlushingCipher;
        if (soFarBytes == 0) {
            aesFlushingCipher = new AesFlushingCipher(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(ivKey));
        } else {
            Assert.assertTrue(soFarBytes > 0);
            // Example: an offset of 100 bytes gives 6 whole blocks and 4 bytes into the 7th, so
            // the IV, read as an unsigned counter, is advanced by 6.
            final long soFarBlocks = soFarBytes / 16;
            final int toSkipInLastBlockBytes = (int) (soFarBytes % 16);
            final byte[] newIv = new BigInteger(1, ivKey)
                    .add(BigInteger.valueOf(soFarBlocks)) // Число полных 16-байтных блоков из ранее полученных данных
                    .toByteArray();

            final IvParameterSpec ivParameterSpec;
            // toByteArray drops leading zero bytes, so a short result is left-padded to 16. It can
            // also gain a leading sign byte or carry past 16 bytes, so only the low 16 are kept.
            if (newIv.length < 16) {
                byte[] bytes = new byte[16];
                System.arraycopy(newIv, 0, bytes, 16 - newIv.length, newIv.length);
                ivParameterSpec = new IvParameterSpec(bytes);
            } else {
                ivParameterSpec = new IvParameterSpec(newIv, newIv.length - 16, 16);
            }
            aesFlushingCipher = new AesFlushingCipher(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);

            // Не забываем пропустить байты посчитанные ранее, иначе наше шифрование будет поломано
            final byte[] bytesToSkip = new byte[toSkipInLastBlockBytes];
            try {
                // Encrypting the 4 skipped bytes of the example advances the keystream to the
                // exact byte offset; the output lands in bytesToSkip and is discarded.
                aesFlushingCipher.cipher.update(bytesToSkip, 0, bytesToSkip.length, bytesToSkip);
            } catch (ShortBufferException e) {
            }
        }
        return aesFlushingCipher;
    }

    /**
     * Writes len bytes of b from off: only whole mBlockSize chunks reach the file, the rest stays
     * in mTail until more data or flushAndSync.
     */
    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException {
        if (len <= 0) {
            return;
        }
        int written = 0;
        totalLen += len;
        // countNew is the buffered total after this call. When it is a multiple of mBlockSize,
        // checkWritten expects the tail to end empty, which the assertions below verify.
        final int countNew = mTailCount + len;
        final int countNewDelta = countNew % mBlockSize;
        final boolean checkWritten = countNewDelta == 0;
        try {
            int offset = off;
            final int tailCountOld = mTailCount;
            if (mTailCount > 0) {
                // This is the number of bytes still needed to complete the buffered block.
                final int countFake = mBlockSize - mTailCount;
                if (len < countFake) { //если суммарно данных вобще не достаточно заполнить блок, то складываем все в tail и выходим
                    System.arraycopy(b, off, mTail, mTailCount, len);  //'Just copy the data to the buffer.
                    mTailCount += len;

                    Assert.assertTrue(mTailCount < mBlockSize);

                    Assert.assertEquals(checkWritten, len == 0);
                    Assert.assertEquals(totalWritten + mTailCount, totalLen);
                    return;
                } else {
                    Assert.assertEquals(mTailCount + countFake, mBlockSize);

                    // дополняем tail до полного блока данными из b
                    System.arraycopy(b, offset, mTail, mTailCount, countFake);
                    offset += countFake;
                }
                // The completed tail goes out before any bytes of b, keeping file order equal to
                // stream order so the keystream lines up.
                writeChunk(mTail, 0, mBlockSize);
                mTailCount = 0;
                written += mBlockSize;
            }
            Assert.assertEquals(mTailCount, 0);
            // When exactly one block remains, it is written straight from b. Example with a
            // 262144-byte block and 100000 buffered: a 424288-byte write fills the tail with
            // 162144 bytes and then lands here.
            if (off + len - offset == mBlockSize) {
                writeChunk(b, offset, mBlockSize);
                written += mBlockSize;
                Assert.assertEquals(checkWritten, written == len);
                Assert.assertEquals(written - tailCountOld, len);
                Assert.assertEquals(totalWritten, totalLen);
            } else {
                // Writes each whole block left in b; anything shorter becomes the new tail.
                // Example: 100000 buffered plus 200000 new fills one block and keeps 37856 bytes.
                while (offset <= off + len - mBlockSize) {
                    writeChunk(b, offset, mBlockSize);
                    written += mBlockSize;
                    offset += mBlockSize;
                }

                final int countDelta = off + len - offset;
                Assert.assertTrue(countDelta < mBlockSize);

                if (countDelta > 0) {
                    System.arraycopy(b, offset, mTail, 0, countDelta);
                    mTailCount = countDelta;
                }
                Assert.assertEquals(written - tailCountOld + mTailCount, len);
                Assert.assertEquals(checkWritten, mTailCount == 0);
                Assert.assertEquals(checkWritten, written - tailCountOld - mTailCount == len);
                Assert.assertEquals(totalWritten + mTailCount, totalLen);
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure surfaces as an IOException that carries e as its cause.
            throw new IOException(e);
        }
    }

    private void writeChunk(final byte[] buf, final int byteOffset, final int byteCount) throws IOException {
        Assert.assertTrue(byteCount > 0);
        // The cipher is applied to buf before the write, so chunks must arrive in file order for
        // each byte to get the keystream of its offset.
        mAesFlushingCipher.updateInPlace(buf, byteOffset, byteCount);
        mAccessFile.write(buf, byteOffset, byteCount);
        totalWritten += byteCount;
    }

    @Override
    public void flushAndSync() throws IOException {
        // The partial tail is written here even though it is shorter than a block; later writes
        // continue from the cipher's current position.
        if (mTailCount > 0) {
            writeChunk(mTail, 0, mTailCount);
            mTailCount = 0;
        }
        Assert.assertEquals(totalWritten + mTailCount, totalLen);
        // Forces the written bytes to storage through the file descriptor.
        mAccessFile.getFD().sync();
    }

    @Override
    public void close() throws IOException {
        mAccessFile.close();
    }

    /**
     * Moves the file position and sets the cipher at that offset; mTail is unchanged.
     */
    @Override
    public void seek(long offset) throws IOException {
        mAesFlushingCipher = createCipher(offset);
        mAccessFile.seek(offset);
    }

    @Override
    public void setLength(long newLength) throws IOException {
        mAccessFile.setLength(newLength);
    }

    public static final class Creator implements FileDownloadHelper.OutputStreamCreator {
        private final byte[] mSecretKey;
        private final byte[] mIvKey;

        /**
         * Rejects null or empty arrays with IllegalArgumentException. The same key and IV arrays
         * are then handed to every stream this creator opens.
         */
        public Creator(byte[] secretKey, byte[] ivKey) {
            if (secretKey == null) {
                throw new IllegalArgumentException("secretKey is null");
            }
            if (secretKey.length == 0) {
                throw new IllegalArgumentException("secretKey is empty");
            }
            if (ivKey == null) {
                throw new IllegalArgumentException("iv is null");
            }
            if (ivKey.length == 0) {
                throw new IllegalArgumentException("ivKey is empty");
            }
            mSecretKey = secretKey;
            mIvKey = ivKey;
        }

        @Override
        public FileDownloadOutputStream create(final File file) throws FileNotFoundException {
            Assert.assertNotNull(mSecretKey);
            Assert.assertNotNull(mIvKey);
            // Each stream starts with a cipher at offset 0 until the downloader seeks it.
            return new CipherFileDownloadRandomAccessFile(file, mSecretKey, mIvKey);
        }

        /**
         * The counter mode cipher can start at any offset, so the downloader may resume a file
         * and fetch its ranges over several connections.
         */
        @Override
        public boolean supportSeek() {
            return true;
        }
    }
}

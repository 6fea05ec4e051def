package ru.valvonex.tools;

import androidx.annotation.NonNull;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

import ru.valvonex.tools.secure.CipherUtils;
import ru.valvonex.utils.Assert;

public final class AesFlushingCipher {
    public final Cipher cipher;
    public final int blockSize;
    /** A block of zeros, run through the cipher to take the key stream of a partial block. */
    private final byte[] mInputBuffer;
    /** The cipher's output for that block: the flushed bytes, then the key stream still unused. */
    private final byte[] mOutputBuffer;
    /** How many key stream bytes at the end of mOutputBuffer the next bytes are XORed with. */
    private int mPendingXorBytes;

    /**
     * Only encrypt and decrypt modes are accepted. A null or empty key or a null IV throws
     * IllegalArgumentException before any cipher is created.
     */
    public AesFlushingCipher(int cipherMode, @NonNull byte[] secretKey, @NonNull final AlgorithmParameterSpec iv) {
        if (cipherMode != Cipher.ENCRYPT_MODE && cipherMode != Cipher.DECRYPT_MODE) {
            throw new IllegalArgumentException("cipherMode: " + cipherMode + " is not supported");
        }
        if (secretKey == null) {
            throw new IllegalArgumentException("secretKey is null");
        } else {
            if (secretKey.length == 0) {
                throw new IllegalArgumentException("secretKey is empty");
            }
        }
        if (iv == null) {
            throw new IllegalArgumentException("iv is null");
        }
        if (cipherMode != Cipher.ENCRYPT_MODE && cipherMode != Cipher.DECRYPT_MODE) {
            throw new IllegalArgumentException("encryptionMode: " + cipherMode + " is not supported");
        }
        if (secretKey.length == 0) {
            throw new IllegalArgumentException("secretKey is empty");
        }
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(secretKey, CipherUtils.CipherAlgorithmType.AES.getAlgorithmName());
            cipher = Cipher.getInstance(CipherUtils.CipherTransformationType.AES_CTR_NO_PADDING);
            cipher.init(cipherMode, keySpec, iv);
        } catch (final NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            // A missing algorithm or a rejected key or IV is reported as non-fatal, then rethrown
            // as Error, so no instance exists without a working cipher.
            Assert.nonFatal(e);
            throw new Error(e);
        }

        // Both buffers hold exactly one cipher block; for AES that is 16 bytes.
        blockSize = cipher.getBlockSize();
        mInputBuffer = new byte[blockSize];
        mOutputBuffer = new byte[blockSize];
    }

    public void updateInPlace(byte[] data, int offset, int length) {
        update(data, offset, length, data, offset);
    }

    /**
     * Encrypts or decrypts in CTR mode so that every byte given comes out at once, even where the
     * cipher holds back a partial block: the rest of such a block is taken as key stream and the
     * next call's first bytes are XORed with it.
     */
    public void update(byte[] in, int inOffset, int length, byte[] out, int outOffset) {
        while (mPendingXorBytes > 0 && length > 0) {
            out[outOffset++] = (byte) (in[inOffset++] ^ mOutputBuffer[blockSize - mPendingXorBytes]);
            mPendingXorBytes--;
            length--;
        }
        if (length == 0) {
            return;
        }
        int written = nonFlushingUpdate(in, inOffset, length, out, outOffset);
        if (written == length) {
            return;
        }
        // The cipher holds the last bytesToFlush bytes; zeros complete their block.
        final int bytesToFlush = length - written;
        outOffset += written;
        mPendingXorBytes = blockSize - bytesToFlush;
        written = nonFlushingUpdate(mInputBuffer, 0, mPendingXorBytes, mOutputBuffer, 0);
        Assert.assertTrue(written == blockSize);
        System.arraycopy(mOutputBuffer, 0, out, outOffset, bytesToFlush);
    }

    private int nonFlushingUpdate(byte[] in, int inOffset, int length, byte[] out, int outOffset) {
        try {
            return cipher.update(in, inOffset, length, out, outOffset);
        } catch (final ShortBufferException e) {
            throw new RuntimeException(e);
        }
    }
}

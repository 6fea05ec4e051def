package ru.valvonex.tools;

import androidx.annotation.NonNull;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import ru.valvonex.tools.secure.CipherUtils;
import ru.valvonex.utils.Assert;

public final class AesFlushingCipher {
    private final byte[] mInputBuffer;
    private final byte[] mOutputBuffer;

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
        final Cipher cipher;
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
        final int blockSize = cipher.getBlockSize();
        mInputBuffer = new byte[blockSize];
        mOutputBuffer = new byte[blockSize];
    }
}

/*
 * Symmetric encryption helpers: byte-array encryption and decryption through AesFlushingCipher,
 * random IV and password-based key generation, and AES/CTR Cipher creation. Enum tables name
 * algorithms, modes and paddings, which combine into Cipher transformation strings. encryptFile
 * and decryptFile both go through cryptFile with the matching Cipher mode. getCipher validates its
 * arguments and then returns an initialized Cipher.
 */
package ru.valvonex.tools;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import ru.valvonex.utils.Assert;
import ru.valvonex.utils.FasterByteArrayInputStream;
import ru.valvonex.utils.FasterByteArrayOutputStream;

public final class CipherUtils {
    /**
     * Chunk size for cryptFile; for example, a 20000-byte input is processed as chunks of 8192,
     * 8192 and 3616 bytes.
     */
    public static final int BUFFER_SIZE = 8192;

    /**
     * Returns null when any step throws, because encryptedBytesArray is only assigned after the
     * whole input has been transformed.
     */
    public static byte[] cryptFile(int messydMode, byte[] file, byte[] key, byte[] ivKey) {
        AesFlushingCipher cipher = null;
        InputStream in = null;
        FasterByteArrayOutputStream out = null;
        byte[] encryptedBytesArray = null;
        try {
            cipher = new AesFlushingCipher(messydMode, key, new IvParameterSpec(ivKey));
            in = new FasterByteArrayInputStream(file);
            out = new FasterByteArrayOutputStream();

            byte[] buffer = new byte[BUFFER_SIZE];
            int length = in.read(buffer);
            while (length != -1) {
                // Each chunk is transformed inside the buffer and exactly length bytes are
                // written, so the output is the same size as the input. Because the buffer is
                // reused, each chunk must be written before the next read.
                cipher.updateInPlace(buffer, 0, length);
                out.write(buffer, 0, length);
                length = in.read(buffer);
            }
            out.flush();
            out.close();
            encryptedBytesArray = out.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedBytesArray;
    }

    public static byte[] decryptFile(byte[] file, byte[] key, byte[] ivKey) {
         // Differs from encryptFile only in the mode; both go through cryptFile and return null on
         // failure.
         return cryptFile(Cipher.DECRYPT_MODE, file, key, ivKey);
    }

    public static byte[] encryptFile(byte[] file, byte[] key, byte[] ivKey) {
        return cryptFile(Cipher.ENCRYPT_MODE, file, key, ivKey);
    }

    /**
     * Generates a random initialization vector
     *
     * @return byte array
     */
    public static byte[] generateIvKey() {
        Random random = new SecureRandom();
        // 16 bytes, which is the AES block size and the IV length AES requires.
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return bytes;
    }

    public static byte[] generateSecretKey(@NonNull String id) {
        byte[] encoded = null;
        try {
            // A fresh random salt on every call means the same id yields a different key each
            // time. The salt is not returned, so the key cannot be derived again from the id.
            SecureRandom random = new SecureRandom();
            byte[] salt = new byte[16];
            random.nextBytes(salt);
            // 1000 iterations with a 128-bit output, so the encoded key is 16 bytes, an AES-128
            // key length that getCipher accepts.
            KeySpec spec = new PBEKeySpec(id.toCharArray(), salt, 1000, 128);
            SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1And8bit");
            SecretKey k = f.generateSecret(spec);
            encoded = k.getEncoded();
        } catch (InvalidKeySpecException e) {
            Log.e("SimpleStorageConfig", "NoSuchAlgorithmException", e);
        } catch (NoSuchAlgorithmException e) {
            Log.e("SimpleStorageConfig", "NoSuchAlgorithmException", e);
        }
        // Null if the algorithm is unavailable or the key spec is rejected.
        return encoded;
    }

    @Nullable
    public static Cipher getCipher(int encryptionMode, byte[] secretKey, AlgorithmParameterSpec iv) {
        Cipher cipher;
        // Only ENCRYPT_MODE and DECRYPT_MODE pass. WRAP_MODE, UNWRAP_MODE or any other value
        // throws IllegalArgumentException before the key is checked.
        switch (encryptionMode) {
            case Cipher.ENCRYPT_MODE:
            case Cipher.DECRYPT_MODE:
                break;
            default:
                throw new IllegalArgumentException("encryptionMode: " + encryptionMode + " is not supported");
        }

        // These key checks run before the Cipher is created. A non-empty key of a length AES
        // rejects still passes here and fails in cipher.init instead.
        if (secretKey == null) {
            throw new IllegalArgumentException("secretKey is null");
        }
        if (secretKey.length == 0) {
            throw new IllegalArgumentException("secretKey is empty");
        }
        if (iv == null) {
            throw new IllegalArgumentException("iv is null");
        }
        try {
            final String cipherMode = CipherTransformationType.AES_CTR_NO_PADDING;
            final SecretKeySpec key = new SecretKeySpec(secretKey, CipherAlgorithmType.AES.getAlgorithmName());
            cipher = Cipher.getInstance(cipherMode);
            cipher.init(encryptionMode, key, iv);
            return cipher;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            Assert.nonFatal(e);
            throw new Error(e);
        }
    }

    /**
     * toString is not overridden, so string concatenation yields the constant name, which for
     * these constants equals mName.
     */
    public enum CipherAlgorithmType {
        AES("AES"), DES("DES"), DESede("DESede"), RSA("RSA");
        public final String mName;

        CipherAlgorithmType(String name) {
            mName = name;
        }

        public String getAlgorithmName() {
            return mName;
        }
    }

    /**
     * The constant names equal their mName values, so concatenation and getAlgorithmName give the
     * same text.
     */
    public enum CipherModeType {
        CTR("CTR"),
        CBC("CBC"),
        ECB("ECB");

        public final String mName;

        CipherModeType(String mName) {
            this.mName = mName;
        }

        public String getAlgorithmName() {
            return mName;
        }
    }

    /**
     * The constant names match mName except for the two OAEP paddings, whose names use underscores
     * where mName has hyphens.
     */
    public enum CipherPaddingType {
        NoPadding("NoPadding"),
        PKCS5Padding("PKCS5Padding"),
        PKCS1Padding("PKCS1Padding"),
        OAEPWithSHA_1AndMGF1Padding("OAEPWithSHA-1AndMGF1Padding"),
        OAEPWithSHA_256AndMGF1Padding("OAEPWithSHA-256AndMGF1Padding");

        public final String mName;

        CipherPaddingType(String name) {
            mName = name;
        }

        public String getAlgorithmName() {
            return mName;
        }
    }

    /**
     * Transformation strings for Cipher.getInstance, in the form algorithm/mode/padding. getCipher
     * uses AES_CTR_NO_PADDING, which is "AES/CTR/NoPadding".
     */
    public static class CipherTransformationType {
        /**
         * Concatenating enum constants calls toString, so these strings use the constant names,
         * not mName, except the OAEP paddings, which use getAlgorithmName. Renaming a constant
         * changes the other strings.
         */
        public static final String AES_CTR_NO_PADDING = CipherAlgorithmType.AES + "/" + CipherModeType.CTR + "/" + CipherPaddingType.NoPadding;
        public static final String AES_CTR_PKCS_5_PADDING = CipherAlgorithmType.AES + "/" + CipherModeType.CTR + "/" + CipherPaddingType.PKCS5Padding;

        public static final String AES_CBC_NO_PADDING = CipherAlgorithmType.AES + "/" + CipherModeType.CBC + "/" + CipherPaddingType.NoPadding;
        public static final String AES_CBC_PKCS_5_PADDING = CipherAlgorithmType.AES + "/" + CipherModeType.CBC + "/" + CipherPaddingType.PKCS5Padding;

        public static final String AES_ECB_NO_PADDING = CipherAlgorithmType.AES + "/" + CipherModeType.ECB + "/" + CipherPaddingType.NoPadding;
        public static final String AES_ECB_PKCS_5_PADDING = CipherAlgorithmType.AES + "/" + CipherModeType.ECB + "/" + CipherPaddingType.PKCS5Padding;

        public static final String DES_CBC_NO_PADDING = CipherAlgorithmType.DES + "/" + CipherModeType.CBC + "/" + CipherPaddingType.NoPadding;
        public static final String DES_CBC_PKCS_5_PADDING = CipherAlgorithmType.DES + "/" + CipherModeType.CBC + "/" + CipherPaddingType.PKCS5Padding;

        public static final String DES_ECB_NO_PADDING = CipherAlgorithmType.DES + "/" + CipherModeType.ECB + "/" + CipherPaddingType.NoPadding;
        public static final String DES_ECB_PKCS_5_PADDING = CipherAlgorithmType.DES + "/" + CipherModeType.ECB + "/" + CipherPaddingType.PKCS5Padding;

        public static final String DE_SEDE_CBC_NO_PADDING = CipherAlgorithmType.DESede + "/" + CipherModeType.CBC + "/" + CipherPaddingType.NoPadding;
        public static final String DE_SEDE_CBC_PKCS_5_PADDING = CipherAlgorithmType.DESede + "/" + CipherModeType.CBC + "/" + CipherPaddingType.PKCS5Padding;

        public static final String DE_SEDE_ECB_NO_PADDING = CipherAlgorithmType.DESede + "/" + CipherModeType.ECB + "/" + CipherPaddingType.NoPadding;
        public static final String DE_SEDE_ECB_PKCS_5_PADDING = CipherAlgorithmType.DESede + "/" + CipherModeType.ECB + "/" + CipherPaddingType.PKCS5Padding;

        public static final String RSA_ECB_PKCS_1_PADDING = CipherAlgorithmType.RSA + "/" + CipherModeType.ECB + "/" + CipherPaddingType.PKCS1Padding;
        /**
         * Yields "RSA/ECB/OAEPWithSHA-1AndMGF1Padding", whereas the constant name alone would give
         * "OAEPWithSHA_1AndMGF1Padding".
         */
        public static final String RSA_ECB_OAEP_WITH_SHA_1_AND_MGF_1_PADDING = CipherAlgorithmType.RSA + "/" + CipherModeType.ECB + "/" + CipherPaddingType.OAEPWithSHA_1AndMGF1Padding.getAlgorithmName();
        public static final String RSA_ECB_OAEP_WITH_SHA_256_AND_MGF_1_PADDING = CipherAlgorithmType.RSA + "/" + CipherModeType.ECB + "/" + CipherPaddingType.OAEPWithSHA_256AndMGF1Padding.getAlgorithmName();
    }
}

/*
 * Supplies a stable AES key as Base64 text, wrapping the random key itself with
 * AES/ECB/PKCS5Padding under the key spec held by a NativeSecretKeyWrapper. The wrapped bytes live
 * in a file under the app's files directory. Each call reads and decrypts them and returns the
 * plain key, so the same key comes back until the file is removed.
 */
package ru.valvonex.tools.secure.core;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import ru.valvonex.tools.secure.vault.NativeSecretKeyWrapper;
import ru.valvonex.utils.FasterByteArrayOutputStream;

public final class NativeKeyGenerator implements KeyGenerator {
    public final File mKeyFile;

    private NativeKeyGenerator(final Context context, final String fileName) {
        mKeyFile = new File(context.getFilesDir(), fileName);
    }

    public static NativeKeyGenerator get(final Context context, final String fileName) {
        return new NativeKeyGenerator(context, fileName);
    }

    @Override
    public String loadOrGenerateKeys() throws IOException, InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException, NoSuchPaddingException {
        final NativeSecretKeyWrapper keyWrapper = new NativeSecretKeyWrapper();
        final File keyFile = mKeyFile;
        // One wrapping key serves both encryption and decryption. Decrypting with any other key
        // gives other bytes or a padding failure.
        final SecretKeySpec wrappingKey = keyWrapper.mKeySpec;

        if (!keyFile.exists()) {
            // 32 random bytes form a 256-bit AES key.
            final byte[] rawKey = new byte[32];
            final SecureRandom rand = new SecureRandom();
            rand.nextBytes(rawKey);
            final SecretKeySpec unencryptedKey = new SecretKeySpec(rawKey, "AES");

            try {
                // Wrap the generated key with the native key
                final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, wrappingKey);
                // PKCS5 padding adds a full 16-byte block to the 32-byte input, so the file holds
                // 48 bytes.
                final byte[] wrappedKeyBytes = cipher.doFinal(unencryptedKey.getEncoded());

                // Creating the file here is what makes the existence check above skip generation
                // on later calls.
                final OutputStream out = new FileOutputStream(keyFile);

                try {
                    out.write(wrappedKeyBytes);
                } finally {
                    out.close();
                }
            } catch (BadPaddingException e) {
                // The checked padding exception is rethrown as an Error, since it is not among the
                // declared exceptions.
                throw new Error("can't wrap generated key", e);
            }
        }

        final InputStream in = new FileInputStream(keyFile);

        final byte[] wrappedKey;

        try {
            // Read hidden wrapped key from file
            final FasterByteArrayOutputStream out = new FasterByteArrayOutputStream();
            int nRead;
            final byte[] data = new byte[1024];
            // Reads the entire file in 1024-byte chunks until the end of the stream.
            while ((nRead = in.read(data)) != -1) {
                out.write(data, 0, nRead);
            }
            wrappedKey = out.toByteArray();
        } finally {
            in.close();
        }

        try {
            // Unwrap the stored key with the native key
            final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Decryption strips the padding, turning the 48 stored bytes back into the 32-byte key
            // before Base64 encoding.
            cipher.init(Cipher.DECRYPT_MODE, wrappingKey);

            // base64 key
            return Base64.encodeToString(cipher.doFinal(wrappedKey), Base64.DEFAULT);
        } catch (BadPaddingException e) {
            // A padding failure here, such as from a changed wrapping key or an altered file,
            // surfaces as an Error whose message lists the stored bytes.
            throw new Error("can't unwrap bytes: " + Arrays.toString(wrappedKey), e);
        }
    }
}

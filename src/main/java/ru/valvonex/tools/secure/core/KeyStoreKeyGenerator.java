/*
 * Supplies a stable AES key as Base64 text. On first use it creates 32 random bytes, has a
 * SecretKeyWrapper wrap them, and stores the result in a file under the app's files directory. On
 * every call it reads that file back and unwraps it. The key lasts as long as the file does, and
 * deleting the file makes the next call produce a new key.
 */
package ru.valvonex.tools.secure.core;

import android.content.Context;
import android.security.KeyChain;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import ru.valvonex.tools.secure.vault.SecretKeyWrapper;
import ru.valvonex.utils.FasterByteArrayOutputStream;

@Deprecated
public final class KeyStoreKeyGenerator implements KeyGenerator {
    /**
     * Also passed to SecretKeyWrapper as its second constructor argument in loadOrGenerateKeys.
     */
    public static final String TAG = "KeyGenerator" + KeyStoreKeyGenerator.class.getName();

    public final Context mApplication;
    public final File mKeyFile;

    private KeyStoreKeyGenerator(final Context context, final String fileName) {
        mApplication = context;
        KeyChain.isBoundKeyAlgorithm("RSA");
        mKeyFile = new File(context.getFilesDir(), fileName);
    }

    public static KeyStoreKeyGenerator get(final Context context, final String fileName) {
        return new KeyStoreKeyGenerator(context, fileName);
    }

    @Override
    public String loadOrGenerateKeys() throws IOException, GeneralSecurityException {
        final SecretKeyWrapper keyWrapper = new SecretKeyWrapper(mApplication, TAG);
        final File keyFile = mKeyFile;

        if (!keyFile.exists()) {
            // 32 bytes give a 256-bit AES key.
            final byte[] rawKey = new byte[32];
            final SecureRandom rand = new SecureRandom();
            rand.nextBytes(rawKey);
            final SecretKey unencryptedKey = new SecretKeySpec(rawKey, "AES");

            // executeSerially returns Object, hence the cast; the wrap itself runs as the task
            // handed to it.
            final byte[] wrappedKeyBytes =
                    (byte[]) SecretKeyWrapper.executeSerially(() -> keyWrapper.wrap(unencryptedKey));

            final OutputStream out = new FileOutputStream(keyFile);

            try {
                out.write(wrappedKeyBytes);
            } finally {
                out.close();
            }
        }

        // This is reached both after a fresh write and on later calls, so a new key follows the
        // same read-and-unwrap path as a stored one.
        final InputStream in = new FileInputStream(keyFile);

        final byte[] wrappedKey;

        try {
            // Read hidden wrapped key from file
            final FasterByteArrayOutputStream out = new FasterByteArrayOutputStream();
            int nRead;
            final byte[] data = new byte[1024];
            // Copies the whole file in 1024-byte chunks until read returns -1.
            while ((nRead = in.read(data)) != -1) {
                out.write(data, 0, nRead);
            }
            wrappedKey = out.toByteArray();
        } finally {
            in.close();
        }

        // The unwrapped key's encoded bytes are then returned using Base64.DEFAULT, which ends the
        // text with a newline. For example, 32 bytes become 44 characters plus that newline.
        final SecretKey secretKey = (SecretKey) SecretKeyWrapper.executeSerially(
                () -> keyWrapper.unwrap(wrappedKey)
        );

        // base64 key
        return Base64.encodeToString(secretKey.getEncoded(), Base64.DEFAULT);
    }
}

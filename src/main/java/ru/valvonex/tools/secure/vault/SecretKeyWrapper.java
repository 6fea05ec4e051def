package ru.valvonex.tools.secure.vault;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

/**
 * Wraps a symmetric key with an RSA key pair kept in the Android key store under one alias (made
 * on first use), for KeyStoreKeyGenerator's key file.
 */
public final class SecretKeyWrapper {
    private static final Object LOCK = new Object();

    public final Cipher mCipher;
    public final KeyPair mPair;

    public SecretKeyWrapper(final Context context, final String alias) throws GeneralSecurityException, IOException {
        mCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (!keyStore.containsAlias(alias)) {
            generateKeyPair(context, alias);
        }
        final KeyStore.PrivateKeyEntry entry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
        mPair = new KeyPair(entry.getCertificate().getPublicKey(), entry.getPrivateKey());
    }

    private static void generateKeyPair(final Context context, final String alias) throws GeneralSecurityException {
        final Calendar start = Calendar.getInstance();
        final Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 100);
        final KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=" + alias))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        generator.initialize(spec);
        generator.generateKeyPair();
    }

    /** The key encrypted with the public key. */
    public byte[] wrap(final SecretKey key) throws GeneralSecurityException {
        mCipher.init(Cipher.WRAP_MODE, mPair.getPublic());
        return mCipher.wrap(key);
    }

    /** An AES key decrypted with the private key from bytes that wrap made. */
    public SecretKey unwrap(final byte[] wrappedKey) throws GeneralSecurityException {
        mCipher.init(Cipher.UNWRAP_MODE, mPair.getPrivate());
        return (SecretKey) mCipher.unwrap(wrappedKey, "AES", Cipher.SECRET_KEY);
    }

    /** Runs the task while no other wrapper task runs: the key store and the shared cipher take one caller at a time. */
    public static Object executeSerially(final Callable<?> task) throws GeneralSecurityException {
        synchronized (LOCK) {
            try {
                return task.call();
            } catch (GeneralSecurityException | RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new GeneralSecurityException(e);
            }
        }
    }
}

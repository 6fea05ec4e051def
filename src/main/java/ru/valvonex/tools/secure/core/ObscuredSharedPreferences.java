/*
 * Wraps another SharedPreferences so that every value written through its editor becomes text, is
 * encrypted, and is stored as a String or a set of Strings, while reads parse that text back into
 * the requested type. Keys, contains and change listeners go straight to the plain store.
 * Encryption and decryption derive the AES key again from sNewSecret on every call, so the secret
 * must be set before the first read or write, and a change to it takes effect at once.
 */
package ru.valvonex.tools.secure.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences over a plain store whose values are kept encrypted: each value is written as
 * text, encrypted with AES (CBC, a random IV before the cipher text) under a key derived from the
 * secret shared by all instances (sNewSecret) and the app's package name, and stored as Base64.
 * Keys stay readable. With obscureValues false the values pass through as they are.
 */
public class ObscuredSharedPreferences implements SharedPreferences {
    /** The secret every instance encrypts with; set before the preferences are used. */
    public static volatile char[] sNewSecret;

    /**
     * CBC needs a fresh IV for each value, and PKCS5 padding rounds the plain text up to whole
     * 16-byte blocks; decrypt relies on the same mode.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final SharedPreferences mDelegate;
    private final byte[] mSalt;
    private final boolean mObscureValues;

    public ObscuredSharedPreferences(final Context context, final SharedPreferences delegate,
                                     final boolean obscureValues) {
        mDelegate = delegate;
        // The package name is the PBKDF2 salt, so the same secret yields a different key in
        // another app, and a renamed package can no longer read stored values.
        mSalt = context.getPackageName().getBytes(StandardCharsets.UTF_8);
        mObscureValues = obscureValues;
    }

    private SecretKeySpec key() throws Exception {
        final char[] secret = sNewSecret;
        if (secret == null) {
            throw new IllegalStateException("no secret");
        }
        final SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // 1000 PBKDF2 iterations producing 256 bits give a 32-byte key, so the cipher runs as
        // AES-256.
        final byte[] key = factory.generateSecret(new PBEKeySpec(secret, mSalt, 1000, 256)).getEncoded();
        return new SecretKeySpec(key, "AES");
    }

    protected String encrypt(final String value) {
        if (value == null || !mObscureValues) {
            return value;
        }
        try {
            final byte[] iv = new byte[16];
            // A new random IV on each call means the same value encrypts to different text each
            // time, so stored strings can't be compared to find equal values.
            new SecureRandom().nextBytes(iv);
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            final byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // The layout is the IV followed by the cipher text: "hello" (5 bytes) pads to 16
            // bytes, and the 16-byte IV brings the total to 32 bytes, which Base64 writes as 44
            // characters.
            final byte[] result = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The stored text decrypted, or null when it is missing or can't be decrypted. */
    protected String decrypt(final String value) {
        if (value == null || !mObscureValues) {
            return value;
        }
        try {
            final byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 16 bytes are taken as the IV. Text shorter than that, bad Base64, or in
            // most cases a wrong key makes a call throw, and the catch returns null.
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(bytes, 0, 16));
            return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            return null;
        }
    }

    private String read(final String key) {
        return decrypt(mDelegate.getString(key, null));
    }

    @Override
    public Map<String, ?> getAll() {
        final Map<String, Object> result = new HashMap<>();
        for (final Map.Entry<String, ?> entry : mDelegate.getAll().entrySet()) {
            final Object value = entry.getValue();
            // Only String and Set entries are returned; any other type the plain store holds is
            // left out of the map.
            if (value instanceof String) {
                result.put(entry.getKey(), decrypt((String) value));
            } else if (value instanceof Set) {
                result.put(entry.getKey(), getStringSet(entry.getKey(), null));
            }
        }
        return result;
    }

    @Override
    public String getString(final String key, final String defValue) {
        final String value = read(key);
        // A value that can't be decrypted counts as missing, so the default comes back instead.
        return value != null ? value : defValue;
    }

    @Override
    public Set<String> getStringSet(final String key, final Set<String> defValues) {
        final Set<String> stored = mDelegate.getStringSet(key, null);
        if (stored == null) {
            return defValues;
        }
        final Set<String> result = new HashSet<>();
        for (final String value : stored) {
            // Members that fail to decrypt become null, and several such failures collapse into
            // one null entry in the set.
            result.add(decrypt(value));
        }
        return result;
    }

    @Override
    public int getInt(final String key, final int defValue) {
        final String value = read(key);
        try {
            // Numbers are stored as their text, so a value that decrypts but isn't a number falls
            // back to the default rather than throwing.
            return value != null ? Integer.parseInt(value) : defValue;
        } catch (final NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public long getLong(final String key, final long defValue) {
        final String value = read(key);
        try {
            return value != null ? Long.parseLong(value) : defValue;
        } catch (final NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public float getFloat(final String key, final float defValue) {
        final String value = read(key);
        try {
            return value != null ? Float.parseFloat(value) : defValue;
        } catch (final NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public boolean getBoolean(final String key, final boolean defValue) {
        final String value = read(key);
        // Boolean.parseBoolean gives true only for "true" in any letter case, so other decrypted
        // text reads as false, not as the default.
        return value != null ? Boolean.parseBoolean(value) : defValue;
    }

    @Override
    public boolean contains(final String key) {
        // Checks the plain store only, so this is true for a key whose value can't be decrypted,
        // even though getString would return the default.
        return mDelegate.contains(key);
    }

    @Override
    public Editor edit() {
        return new ObscuredEditor(mDelegate.edit());
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        mDelegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        mDelegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /** Writes every value as encrypted text to the plain store's editor. */
    public class ObscuredEditor implements Editor {
        private final Editor mEditor;

        ObscuredEditor(final Editor editor) {
            mEditor = editor;
        }

        @Override
        public Editor putString(final String key, final String value) {
            // encrypt passes null through unchanged, and the Android editor treats a null value
            // like remove for this key.
            mEditor.putString(key, encrypt(value));
            return this;
        }

        @Override
        public Editor putStringSet(final String key, final Set<String> values) {
            Set<String> encrypted = null;
            if (values != null) {
                encrypted = new HashSet<>();
                for (final String value : values) {
                    encrypted.add(encrypt(value));
                }
            }
            mEditor.putStringSet(key, encrypted);
            return this;
        }

        @Override
        public Editor putInt(final String key, final int value) {
            // Numbers and booleans are written as encrypted text to match the parsing in the
            // getters; the plain store never holds them as their own types.
            return putString(key, Integer.toString(value));
        }

        @Override
        public Editor putLong(final String key, final long value) {
            return putString(key, Long.toString(value));
        }

        @Override
        public Editor putFloat(final String key, final float value) {
            return putString(key, Float.toString(value));
        }

        @Override
        public Editor putBoolean(final String key, final boolean value) {
            return putString(key, Boolean.toString(value));
        }

        @Override
        public Editor remove(final String key) {
            mEditor.remove(key);
            return this;
        }

        @Override
        public Editor clear() {
            mEditor.clear();
            return this;
        }

        @Override
        public boolean commit() {
            return mEditor.commit();
        }

        @Override
        public void apply() {
            mEditor.apply();
        }
    }
}

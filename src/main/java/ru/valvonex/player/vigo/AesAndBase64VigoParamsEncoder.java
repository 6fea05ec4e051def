package ru.valvonex.player.vigo;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts each parameter block with AES (CBC, PKCS5 padding, a random IV sent before the cipher
 * text) and writes it as URL-safe Base64. The service's key is not in the app's code: it is read
 * from the setting (system property) "vigo.params.key", the Base64 of a 16, 24 or 32 byte key.
 * Without it the encoder is unavailable and VigoRequester URL-encodes the blocks instead.
 */
public class AesAndBase64VigoParamsEncoder extends BaseVigoParamsEncoder {
    private static final String KEY_SETTING = "vigo.params.key";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private final SecretKeySpec mKey;

    public AesAndBase64VigoParamsEncoder() {
        mKey = new SecretKeySpec(readKey(), "AES");
    }

    /**
     * True when the key is set and the platform offers the cipher.
     */
    public static boolean isAvailable() {
        try {
            return readKey() != null && Cipher.getInstance(TRANSFORMATION) != null;
        } catch (final Exception e) {
            return false;
        }
    }

    private static byte[] readKey() {
        final String key = System.getProperty(KEY_SETTING);
        if (key == null || key.isEmpty()) {
            return null;
        }
        final byte[] bytes = Base64.decode(key, Base64.DEFAULT);
        return bytes.length == 16 || bytes.length == 24 || bytes.length == 32 ? bytes : null;
    }

    @Override
    public String encodeParams(final String params) throws Exception {
        final byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, mKey, new IvParameterSpec(iv));
        final byte[] encrypted = cipher.doFinal(params.getBytes(StandardCharsets.UTF_8));
        final byte[] result = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
        return Base64.encodeToString(result, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    @Override
    public String getContentParamsName() {
        return "content";
    }

    @Override
    public String getEventParamsName() {
        return "event";
    }

    @Override
    public String getNetworkParamsName() {
        return "network";
    }

    @Override
    public String getStatsParamsName() {
        return "stats";
    }
}

package ru.valvonex.tools;

import java.nio.charset.StandardCharsets;

import javax.crypto.spec.SecretKeySpec;

/**
 * The keys requests are signed with for one app version: the key (sent as text and, as bytes,
 * the Blowfish key of the CMAC) and the two CMAC subkeys k1 and k2.
 */
public final class RequestSignatureKeys {

    public final String key;
    public final SecretKeySpec keySpec;
    public final byte[] k1;
    public final byte[] k2;

    public RequestSignatureKeys(String key, String k1, String k2) {
        this.key = key;
        this.keySpec = new SecretKeySpec(toBytes(key), "Blowfish");
        this.k1 = toBytes(k1);
        this.k2 = toBytes(k2);
    }

    /** Hex text gives its bytes; other text its UTF-8 bytes. */
    public static byte[] toBytes(String text) {
        if (text == null || text.isEmpty()) {
            return new byte[8];
        }
        if (text.length() % 2 == 0 && text.matches("[0-9a-fA-F]+")) {
            final byte[] bytes = new byte[text.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
            }
            return bytes;
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }
}

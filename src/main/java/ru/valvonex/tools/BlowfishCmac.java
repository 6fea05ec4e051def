/*
 * Computes an 8-byte CMAC over data using Blowfish in CBC mode. Each full block except the last is
 * passed through the cipher, whose CBC chaining carries the running state. The last block is
 * padded if needed, XORed with a subkey taken from the key and then encrypted.
 */
package ru.valvonex.tools;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;

public class BlowfishCmac {
    public static final IvParameterSpec IV_PARAMETER_SPEC = new IvParameterSpec(new byte[8]);


    public static byte[] calculateHash(byte[] data, RequestSignatureKeys key) {

        byte[] mac = new byte[8];

        try {
            final Cipher cipher = Cipher.getInstance("Blowfish/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key.keySpec, IV_PARAMETER_SPEC);


            int i = 0;
            // Stops while one block still remains, so the last block, even a full one, goes to the
            // final step. For 20 bytes the loop handles bytes 0..15 and leaves 4; for 16 bytes it
            // handles 0..7 and leaves 8.
            for (; i + 8 < data.length; i += 8) {
                cipher.update(data, i, 8, mac, 0);
            }
            byte[] k;
            if (i != data.length) {
                System.arraycopy(data, i, mac, 0, data.length - i);
                i = data.length - i;
            } else
                i = 0;
            k = key.k1;
            // A partial or empty last block is padded with one 0x80 byte and then zeros, and it
            // uses k2; a full last block uses k1.
            if (i < 8) {
                mac[i++] = (byte) 0x80;
                while (i < 8) mac[i++] = 0;
                k = key.k2;
            }

            for (i = 0; i < 8; ++i) mac[i] ^= k[i];
            cipher.doFinal(mac, 0, 8, mac, 0);

        } catch (ShortBufferException | IllegalBlockSizeException
                | BadPaddingException | InvalidKeyException
                | NoSuchPaddingException | NoSuchAlgorithmException
                | InvalidAlgorithmParameterException ignore) {

        }

        return mac;
    }

}

/*
 * Computes an 8-byte CMAC-style tag over data using Blowfish in CBC mode. Every full block except
 * the last goes through one cipher, so the chaining state carries from block to block. The last
 * block is then padded or left as is, XORed with a subkey from keys, and encrypted to give the
 * tag.
 */
package ru.valvonex.tools.secure;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;

import ru.valvonex.tools.RequestSignatureKeys;

/**
 * Реализация CMAC хеша используя алгоритм шифрования Blowfish в режиме CBC
 */
public class BlowfishCmac {
    /**
     * Eight zero bytes, so the first block is chained against zeros.
     */
    public final static IvParameterSpec IV_PARAMETER_SPEC = new IvParameterSpec(new byte[8]);

    public static byte[] calculateHash(byte[] data, RequestSignatureKeys keys) {
        final byte[] hash = new byte[8];
        try {
            Cipher cipher = Cipher.getInstance("Blowfish/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keys.keySpec, IV_PARAMETER_SPEC);

            byte[] k;
            int i = 0;
            int placedBytes = 8;
            // The loop stops with i at the start of the last block. For 20 bytes it processes
            // bytes 0-7 and 8-15 and leaves i at 16. For 16 bytes it processes only 0-7, which
            // leaves a full 8-byte last block.
            while (placedBytes < data.length) {
                cipher.update(data, i, 8, hash, 0);
                i += 8;
                placedBytes = i + 8;
            }
            k = keys.k1;
            int remainedBytes = 0;
            if (i != data.length) {
                remainedBytes = data.length - i;
                System.arraycopy(data, i, hash, 0, remainedBytes);
            }
            // A short or empty last block gets 0x80 followed by zeros and uses k2, while a full
            // block keeps k1. For example, 4 leftover bytes put 0x80 at index 4 and zeros at 5-7.
            if (remainedBytes < 8) {
                hash[remainedBytes] = (byte) 0x80;
                for (int j = remainedBytes + 1; j < 8; j++) {
                    hash[j] = 0x00;
                }
                k = keys.k2;
            }
            for (int j = 0; j < 8; j++) {
                hash[j] ^= k[j];
            }
            // If any of the caught exceptions occurs, the array is returned as it stands at that
            // point.
            cipher.doFinal(hash, 0, 8, hash, 0);
        } catch (ShortBufferException | IllegalBlockSizeException | BadPaddingException
                | InvalidKeyException | NoSuchPaddingException | NoSuchAlgorithmException
                | InvalidAlgorithmParameterException ignore) {
        }
        return hash;
    }
}

/*
 * Packs a one-character prefix and an integer into a fixed 8-byte field.
 */
package ru.valvonex.mapi.verimatrix;

public class VerimatrixRegistratorPOW {

    public static byte[] format(char prefix, int i) {
        byte[] tmp = String.valueOf(i).getBytes();//format laziness
        byte[] prefixx = new byte[8];
        prefixx[0] = (byte) prefix;
        for (int j = 1; j < prefixx.length; j++) {
            if (j < prefixx.length - tmp.length) {
                prefixx[j] = '0';
            } else {
                // Digits are right-aligned behind zeros, e.g. format('A', 42) gives A0000042;
                // beyond seven characters the leading ones drop, so 123456789 gives A3456789.
                prefixx[j] = tmp[j - prefixx.length + tmp.length];
            }
        }
        return prefixx;
    }

}

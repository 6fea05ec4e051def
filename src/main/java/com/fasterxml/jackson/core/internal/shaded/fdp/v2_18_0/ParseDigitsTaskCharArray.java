package com.fasterxml.jackson.core.internal.shaded.fdp.v2_18_0;

import java.math.BigInteger;
import java.util.TreeMap;

/**
 * Parses digits from a char array into a BigInteger.
 */
class ParseDigitsTaskCharArray  {
    private ParseDigitsTaskCharArray() {
    }

    /**
     * Parses digits from a char array into BigInteger iteratively.
     *
     * @param str the char array
     * @param from start index, inclusive
     * @param to end index, exclusive
     * @return the parsed value
     */
    public static BigInteger parseDigitsIterative(char[] str, int from, int to) {
        int numDigits = to - from;
        boolean allValid = true;
        BigSignificand qBig = new BigSignificand(1 + ((numDigits * 3402L) >>> 10));
        int substrOffset = from;
        int substrEndOffset = numDigits & 7;
        int endOffset = substrOffset + substrEndOffset;
        int q = -1;
        int first8 = 0;
        for (; substrOffset < endOffset; substrOffset++) {
            char c = str[substrOffset];
            allValid &= FastDoubleSwar.isDigit(c);
            first8 = first8 * 10 + (c - '0');
        }
        q = q < 0 & allValid ? first8 : -1;
        qBig.add(q);
        for (; substrOffset < to; substrOffset += 8) {
            char c0 = str[substrOffset];
            char c1 = str[substrOffset + 1];
            char c2 = str[substrOffset + 2];
            char c3 = str[substrOffset + 3];
            char c4 = str[substrOffset + 4];
            char c5 = str[substrOffset + 5];
            char c6 = str[substrOffset + 6];
            char c7 = str[substrOffset + 7];
            int digits = FastDoubleSwar.tryToParseEightDigitsUtf16(
                    c0 | ((long) c1 << 16) | ((long) c2 << 32) | ((long) c3 << 48),
                    c4 | ((long) c5 << 16) | ((long) c6 << 32) | ((long) c7 << 48));
            allValid &= digits >= 0;
            qBig.fma(digits);
        }
        if (!allValid) {
            throw new NumberFormatException("illegal syntax");
        }
        return qBig.toBigInteger();
    }

    /**
     * Parses digits from a char array into BigInteger recursively.
     *
     * @param str the char array
     * @param from start index, inclusive
     * @param to end index, exclusive
     * @param powers powers
     * @return the parsed value
     */
    public static BigInteger parseDigitsRecursive(char[] str,
                                                  int from, int to,
                                                  TreeMap<Integer, BigInteger> powers) {
        int numDigits = to - from;
        if (numDigits <= 400) {
            return parseDigitsIterative(str, from, to);
        }
        int mid = to - ((numDigits + 31) >>> 5 << 4);
        BigInteger high = parseDigitsRecursive(str, from, mid, powers);
        BigInteger low = parseDigitsRecursive(str, mid, to, powers);
        BigInteger tenPow = powers.get(to - mid);
        return low.add(FftMultiplier.multiply(high, tenPow));
    }
}

package com.fasterxml.jackson.core.internal.shaded.fdp.v2_18_0;

import java.math.BigInteger;
import java.util.TreeMap;

/**
 * Parses digits from a char sequence into a BigInteger.
 */
class ParseDigitsTaskCharSequence {


    private ParseDigitsTaskCharSequence() {
    }

    /**
     * Parses digits from a char sequence into BigInteger iteratively.
     *
     * @param from start index, inclusive
     * @param to end index, exclusive
     * @param str the char sequence
     * @return the parsed value
     */
    public static BigInteger parseDigitsIterative(int from, int to, String str) {
        int numDigits = to - from;
        boolean allValid = true;
        BigSignificand qBig = new BigSignificand(1 + ((numDigits * 3402L) >>> 10));
        int substrOffset = from;
        int substrEndOffset = numDigits & 7;// substrEndOffset = 0..7
        int endOffset = substrOffset + substrEndOffset;
        int q = FastDoubleSwar.tryToParseUpTo7Digits(substrOffset,
                endOffset,str);
        allValid &= q >= 0;
        qBig.add(q);
        for (substrOffset = endOffset; substrOffset < to; substrOffset += 8) {
            int digits = FastDoubleSwar.tryToParseEightDigits(substrOffset,str);
            allValid &= digits >= 0;
            qBig.fma(digits);
        }
        if (!allValid) {
            throw new NumberFormatException("illegal syntax");
        }
        return qBig.toBigInteger();
    }

    /**
     * Parses digits from a char sequence into BigInteger recursively.
     *
     * @param from start index, inclusive
     * @param to end index, exclusive
     * @param str the char sequence
     * @param powers powers
     * @return the parsed value
     */
    public static BigInteger parseDigitsRecursive(String str, int from, int to,
                                                  TreeMap<Integer, BigInteger> powers) {
        int numDigits = to - from;
        if (numDigits <= 400) {
            return parseDigitsIterative(from, to, str);
        }
        int mid = to - ((numDigits + 31) >>> 5 << 4);
        BigInteger high = ParseDigitsTaskCharSequence.parseDigitsRecursive(str, from, mid, powers);
        BigInteger low = ParseDigitsTaskCharSequence.parseDigitsRecursive(str, mid, to, powers);
        return low.add(FftMultiplier.multiply(high, powers.get(to - mid)));
    }
}

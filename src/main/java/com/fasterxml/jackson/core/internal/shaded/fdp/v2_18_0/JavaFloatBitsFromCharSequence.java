/*
 * Supplies the float-specific end of a shared floating-point literal parser: bit patterns for
 * special values and the final conversion of a parsed significand and exponent into float bits,
 * widened to long. Decimal and hex literals first try a fast path; when it yields NaN, the
 * characters from 0 to digitsIndex are reparsed with Float.parseFloat.
 */
package com.fasterxml.jackson.core.internal.shaded.fdp.v2_18_0;

/**
 * Provides convenient methods for decoding default float format bits from a
 * CharSequence.
 */
final class JavaFloatBitsFromCharSequence extends AbstractJavaFloatingPointBitsFromCharSequence {
    public JavaFloatBitsFromCharSequence() {
    }

    @Override
    public final long nan() {
        // Raw bits keep the exact NaN pattern; the int widens to long and callers cast back with
        // (int).
        return Float.floatToRawIntBits(Float.NaN);
    }

    @Override
    public final long negativeInfinity() {
        return Float.floatToRawIntBits(Float.NEGATIVE_INFINITY);
    }

    @Override
    public final long positiveInfinity() {
        return Float.floatToRawIntBits(Float.POSITIVE_INFINITY);
    }

    @Override
    public final long valueOfFloatLiteral(String str,
            int digitsIndex, boolean isNegative,
            long significand, int exponent, boolean isSignificandTruncated,
            int exponentOfTruncatedSignificand) {
        float v = FastFloatMath.tryDecFloatToFloatTruncated(isNegative, significand, exponent, isSignificandTruncated, exponentOfTruncatedSignificand);
        // NaN from the fast path means it gave no answer, so the JDK parser decides the value from
        // the text instead.
        return Float.floatToRawIntBits((Float.isNaN(v)) ? Float.parseFloat(str.subSequence(0, digitsIndex).toString()) : v);
    }

    @Override
    public final long valueOfHexLiteral(String str,
            int digitsIndex, boolean isNegative,
            long significand, int exponent, boolean isSignificandTruncated,
            int exponentOfTruncatedSignificand) {
        float v = FastFloatMath.tryHexFloatToFloatTruncated(isNegative, significand, exponent, isSignificandTruncated, exponentOfTruncatedSignificand);
        // Same fallback for hex literals, which Float.parseFloat also accepts.
        return Float.floatToRawIntBits((Float.isNaN(v)) ? Float.parseFloat(str.subSequence(0, digitsIndex).toString()) : v);
    }
}

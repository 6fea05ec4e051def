/*
 * Static entry points that parse text into a float by delegating to shared parser instances and
 * turning the returned bit pattern into a float with Float.intBitsToFloat.
 */
package com.fasterxml.jackson.core.internal.shaded.fdp.v2_18_0;

/**
 * This class contains implementations of {@code parseFloat} for strings and
 * char arrays.
 */
public class JavaFloatParser {

    private JavaFloatParser() {
    }


    static {
        new JavaFloatBitsFromByteArray();
    }
    public static final JavaFloatBitsFromCharArray CHAR_ARRAY_PARSER = new JavaFloatBitsFromCharArray();
    public static final JavaFloatBitsFromCharSequence CHAR_SEQUENCE_PARSER = new JavaFloatBitsFromCharSequence();

    public static float parseFloat(String in) {
        int len = in.length();
        // The parsers return float bits in a long; the int cast keeps the low 32 bits that hold
        // them, e.g. 1.0f comes back as 0x3F800000.
        return Float.intBitsToFloat((int) CHAR_SEQUENCE_PARSER.parseFloatingPointLiteral(
                len, in));
    }

    /**
     * offset and length select the slice of the array to parse.
     */
    public static float parseFloat(char[] in, int offset, int length) {
        return Float.intBitsToFloat((int) CHAR_ARRAY_PARSER.parseFloatingPointLiteral(
                in, offset, length));
    }
}

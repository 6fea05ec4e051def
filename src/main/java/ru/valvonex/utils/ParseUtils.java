package ru.valvonex.utils;

/**
 * Number and flag parsing that never throws: a null or malformed text gives the default (or
 * null for the forms without one).
 */
public final class ParseUtils {

    private ParseUtils() {
    }

    public static Integer tryParseInt(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static int tryParseInt(int def, String text) {
        final Integer value = tryParseInt(text);
        return value == null ? def : value;
    }

    /** The same with the default after the text, the order the block parameters write. */
    public static int tryParseInt(String text, int def) {
        return tryParseInt(def, text);
    }

    public static long tryParseLong(long def, String text) {
        try {
            return text == null ? def : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** 0 for a null or malformed text. */
    public static float tryParseFloat(String text) {
        return tryParsePrimitiveFloat(text);
    }

    /** 0 for a null or malformed text (its Java callers read it as a float). */
    public static Float tryParseFloat_2(String text) {
        try {
            return text == null ? 0f : Float.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static float tryParsePrimitiveFloat(String text) {
        final Float value = tryParseFloat_2(text);
        return value == null ? 0f : value;
    }

    /** "true" (any case) or "1". */
    public static boolean tryParseBoolean(String text) {
        return text != null && ("true".equalsIgnoreCase(text.trim()) || "1".equals(text.trim()));
    }
}

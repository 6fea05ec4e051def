/*
 * Gzip helpers that compress and decompress byte arrays in memory. Strings go through the platform
 * default charset plus Base64 so the compressed data can be kept as text. decompressString
 * restores the text from compressString only when both sides use the same default charset.
 */
package ru.valvonex.framework.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ru.valvonex.framework.billing.Base64;
import ru.valvonex.framework.billing.Base64DecoderException;

public class GZIPUtils {

    public static String compressString(String string) throws IOException {
        final byte[] compress = compress(string);
        return Base64.encode(compress);
    }

    public static String decompressString(String zipText) throws Base64DecoderException, IOException {
        // Malformed Base64 throws Base64DecoderException before any gunzip is attempted.
        final byte[] decode = Base64.decode(zipText);
        return decompress(decode);
    }

    private static byte[] compress(String str) throws IOException {
        return compressBytes(str.getBytes());
    }
    
    public static byte[] compressBytes(byte[] bytes) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length);
        try {
            final GZIPOutputStream gzip = new GZIPOutputStream(out);
            try {
                gzip.write(bytes);
            } finally {
                try {
                    // Closing writes the gzip trailer, so it must happen before toByteArray. A
                    // failure here is logged, not thrown.
                    gzip.close();
                } catch (final IOException ignore) {
                    L.e(ignore);
                }
            }

            return out.toByteArray();
        } finally {
            try {
                out.close();
            } catch (final IOException ignore) {
                L.e(ignore);
            }
        }
    }
    
    public static byte[] decompressBytes(byte[] bytes) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length);
        try {
            final ByteArrayInputStream in = new ByteArrayInputStream(bytes);
            GZIPInputStream gos = null;
            try {
                // The constructor reads the gzip header, so input that is not gzip throws
                // IOException here, and the finally block still closes the streams.
                gos = new GZIPInputStream(in);

                // Reads in 4096-byte chunks until end of stream. out starts sized to the
                // compressed length and grows as needed.
                final byte[] buffer = new byte[4096];
                int read;
                while ((read = gos.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }

                gos.close();
            } finally {
                in.close();
                if (gos != null) {

                    gos.close();
                }
            }

            return out.toByteArray();
        } finally {
            try {
                out.close();
            } catch (final IOException ignore) {
                L.e(ignore);
            }
        }
    }

    private static String decompress(byte[] str) throws IOException {
        // байты собираются целиком, чтобы не разрезать многобайтовые символы на границе буфера
        return new String(decompressBytes(str));
    }

}

/*
 * Compresses and decompresses whole byte arrays with gzip in memory; decompressBytes reverses
 * compressBytes.
 */
package ru.valvonex.utils;

import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GZIPUtils {

    private GZIPUtils() {
    }

    /** The bytes gzip-compressed, as decompressBytes reads them. */
    public static byte[] compressBytes(byte[] bytes) throws IOException {
        // The input length is only the buffer's starting capacity; the output grows as needed.
        FasterByteArrayOutputStream baos = new FasterByteArrayOutputStream(bytes.length);
        GZIPOutputStream gos = new GZIPOutputStream(baos);
        try {
            gos.write(bytes);
        } finally {
            // Closing writes the gzip trailer, so it comes before toByteArray.
            gos.close();
        }
        return baos.toByteArray();
    }

    public static byte[] decompressBytes(byte[] bytes) throws IOException {
        FasterByteArrayOutputStream baos = new FasterByteArrayOutputStream(bytes.length);
        FasterByteArrayInputStream bais = new FasterByteArrayInputStream(bytes);
        GZIPInputStream gis = null;
        try {
            // The constructor reads the gzip header, so input that is not gzip throws IOException
            // here, before any data is copied.
            gis = new GZIPInputStream(bais);
            byte[] buffer = new byte[4096];

            // Copies chunks of up to 4096 bytes until read returns -1 at the end of the stream; a
            // truncated stream throws IOException instead.
            while (true) {
                int count = gis.read(buffer);
                if (count == -1) {
                    break;
                }
                baos.write(buffer, 0, count);
            }
        } finally {
            // gis stays null when the header read fails, which is why it is checked before
            // closing.
            if (gis != null) {
                gis.close();
            }
        }
        return baos.toByteArray();
    }
}

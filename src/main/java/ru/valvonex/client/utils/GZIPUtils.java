/*
 * Compresses a string with GZIP and encodes the bytes as Base64 text, and decompresses such text
 * back. Both directions turn text to bytes with the platform default charset. Every stream is
 * closed in a finally block.
 */
package ru.valvonex.client.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ru.valvonex.client.billingUtils.Base64;
import ru.valvonex.client.billingUtils.Base64DecoderException;
import ru.valvonex.framework.utils.L;

public class GZIPUtils {
	static final int BUFFER_SIZE = 4096;
	
	public static String compressString(String str) throws IOException {
	    byte[] compressed;
		compressed = compress(str);
	    return Base64.encode(compressed);
	}
	
	public static String decompressString(String value) throws Base64DecoderException, IOException {
	    byte[] compressed;
		compressed = Base64.decode(value);
	    return decompress(compressed);
	}

	/**
	 * The GZIP stream has to be closed before toByteArray, because closing writes the remaining
	 * compressed data and the trailer; reading the bytes earlier would give truncated output.
	 */
	private static byte[] compress(String str) throws IOException {
		// The string length is only an initial capacity hint.
		ByteArrayOutputStream os = new ByteArrayOutputStream(str.length());
		
		try {
			GZIPOutputStream gos = new GZIPOutputStream(os);
			
			try {
				gos.write(str.getBytes());
			} finally {
				// Close errors are logged rather than rethrown, so they do not hide an exception
				// thrown by write.
				try {gos.close(); } catch (IOException e) {L.e(e); }
			}
			
			return os.toByteArray();
		} finally {
			try {os.close(); } catch (IOException e) {L.e(e); }
		}
	}

	/**
	 * Reads the data in 4096-byte chunks into a buffer until read returns -1. All bytes are
	 * decoded at once at the end, so a multi-byte character split across chunks stays intact.
	 */
	private static String decompress(byte[] compressed) throws IOException {
		StringBuilder sb = new StringBuilder();
		
		ByteArrayInputStream is = new ByteArrayInputStream(compressed);
		GZIPInputStream gis = null;
		try {
			// This constructor reads and checks the GZIP header and throws IOException for
			// non-GZIP input; gis is still null then, hence the null check in the finally block.
			gis = new GZIPInputStream(is);
			final byte[] data = new byte[BUFFER_SIZE];
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			int bytesRead;
            while ((bytesRead = gis.read(data)) != -1) {
                bos.write(data, 0, bytesRead);
            }
            sb.append(new String(bos.toByteArray()));
		} finally {
			is.close();
			if (gis != null) {
				gis.close();
			}
		}
		
		return sb.toString();
	}
}

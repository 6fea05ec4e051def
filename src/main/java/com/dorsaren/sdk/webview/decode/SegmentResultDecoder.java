/*
 * Converts a string result to bytes by a case-insensitive type name: "Base64" is decoded with
 * Android Base64, and "windows-1252" is encoded in that charset.
 */
package com.dorsaren.sdk.webview.decode;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class SegmentResultDecoder {

    public static byte[] decode(String data, String type) {
        byte[] bytes = null;
        if (type.equalsIgnoreCase("Base64")) {
            try {
                bytes = Base64.decode(data, Base64.DEFAULT);
            } catch (IllegalArgumentException ignored) {
            }
        } else if (type.equalsIgnoreCase("windows-1252")) {
            try {
                bytes = data.getBytes("windows-1252");
            } catch (UnsupportedEncodingException ignored) {
            }
        }
        // An unknown type, a decode failure or an empty result all end up here and throw
        // SegmentDecodingException.
        if (bytes == null || bytes.length == 0) {
            throw new SegmentDecodingException("Can`t decode result for type:" + type);
        }
        return bytes;
    }
}

/*
 * Adapts an OkHttp Response to PlayerResponse by reading the status, headers, body stream, media
 * type and length straight from it. When the body is absent, it falls back to an empty stream, an
 * empty MIME type or zero size.
 */
package com.dorsaren.sdk.dto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Response;

public class NativePlayerResponse implements PlayerResponse {

    /**
     * The body stream is read from this response only when getInputStream is called, so the
     * response must stay open until the caller has consumed it.
     */
    public final Response response;

    public NativePlayerResponse(Response response) {
        this.response = response;
    }

    @Override
    public final int getCode() {
        return response.code();
    }

    @Override
    public Map getHeaders() {
        Headers headers = response.headers();
        HashMap map = new HashMap<>();
        // Headers are copied by index. A header name that repeats keeps only its last value,
        // because put overwrites earlier entries.
        for (int i = 0; i < headers.size(); i++) {
            map.put(headers.name(i), headers.value(i));
        }
        return map;
    }

    @Override
    public InputStream getInputStream() {
        if (response.body() != null) {
            return response.body().byteStream();
        }
        return new ByteArrayInputStream(new byte[0]);
    }

    @Override
    public final String getMimeType() {
        if (response.body() != null) {
            MediaType contentType = response.body().contentType();
            if (contentType != null) {
                return contentType.toString();
            }
        }
        return "";
    }

    @Override
    public long getSize() {
        if (response.body() != null) {
            // OkHttp reports -1 here when the length is unknown, so callers can receive -1 as well
            // as 0.
            return response.body().contentLength();
        }
        return 0;
    }
}

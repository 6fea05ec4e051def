/*
 * Wraps an OkHttp response whose playlist body has been rewritten. The supplied bytes are served
 * in place of the network body, while the status and media type still come from the original
 * response.
 */
package com.dorsaren.sdk.dto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;

public class PlaylistNativePlayerResponse extends NativePlayerResponse {
    public final Long contentLength;
    public final ByteArrayInputStream stream;

    public PlaylistNativePlayerResponse(Response response, byte[] byteArray) {
        super(response);
        // The size is taken from the rewritten array rather than from the upstream Content-Length.
        this.contentLength = (long) byteArray.length;
        this.stream = new ByteArrayInputStream(byteArray);
    }

    @Override
    public final Map getHeaders() {
        Map headers = super.getHeaders();
        HashMap map = new HashMap<>();
        // The body was rewritten, so the original encoding and length no longer apply
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            String key = (String) entry.getKey();
            // Both names are matched without regard to case, so lower-case variants are dropped
            // too.
            if (!key.equalsIgnoreCase("Content-Encoding")
                    && !key.equalsIgnoreCase("Content-Length")) {
                map.put(key, (String) entry.getValue());
            }
        }
        return map;
    }

    @Override
    public final InputStream getInputStream() {
        // Each call returns the same stream instance, so the body can be read only once.
        return stream;
    }

    @Override
    public final long getSize() {
        return contentLength;
    }
}

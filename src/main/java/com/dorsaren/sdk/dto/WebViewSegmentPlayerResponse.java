/*
 * Presents a segment collected in an okio Buffer as a response with status 200, no headers and
 * MIME type video/mp4.
 */
package com.dorsaren.sdk.dto;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import okio.Buffer;

public class WebViewSegmentPlayerResponse implements PlayerResponse {
    public final Buffer buffer;

    public WebViewSegmentPlayerResponse(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int getCode() {
        return 200;
    }

    @Override
    public final Map getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public final InputStream getInputStream() {
        // Reading this stream consumes the buffer, so the data can be read only once and getSize
        // shrinks as bytes are read.
        return buffer.inputStream();
    }

    @Override
    public final String getMimeType() {
        return "video/mp4";
    }

    @Override
    public final long getSize() {
        return buffer.size;
    }
}

/*
 * Common view of a proxied load result: status, headers, body stream, MIME type and size.
 */
package com.dorsaren.sdk.dto;

import java.io.InputStream;
import java.util.Map;

public interface PlayerResponse {

    int getCode();

    Map getHeaders();

    InputStream getInputStream();

    String getMimeType();

    long getSize();
}

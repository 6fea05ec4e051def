/*
 * Base type for proxied player requests, holding the filtered headers and a tag chosen by each
 * subclass.
 */
package com.dorsaren.sdk.dto;

import java.util.Map;

public abstract class PlayerRequest {

    public final Map headers;

    public PlayerRequest(Map<String, String> headers, String method) {
        this.headers = headers;
    }

    public abstract String getTag();
}

package com.dorsaren.sdk.requests;

import java.util.HashMap;

/**
 * Basic request for all requests to the player.<br>
 * This class contains the {@link #headers} field.
 */
public class PlayerRequest {

    /**
     * Map with headers
     */
    public HashMap<String, String> headers;

    /**
     * Every request starts with its own empty, mutable header map.
     */
    public PlayerRequest() {
        headers = new HashMap<>();
    }
}

/*
 * Bundles a request with its raw response string, JSON and parsed model.
 */
package com.vk.sdk.api;

import org.json.JSONObject;

public final class VKResponse {
    public JSONObject json;
    public Object parsedModel;
    public VKRequest request;
    public String responseString;
}

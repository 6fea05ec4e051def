/*
 * Exposes one script-callable method that parses a JSON string and, when it has a bypassBufferSize
 * key, stores that number as a float on the shared Configuration. Malformed JSON or a non-numeric
 * value is ignored without notice.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.configuration.Configuration;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigUpdateInterface {
    public Configuration configuration;

    public ConfigUpdateInterface(Configuration configuration) {
        this.configuration = configuration;
    }

    @JavascriptInterface
    public void onConfigUpdated(String jsonConfig) {
        try {
            JSONObject configObj = new JSONObject(jsonConfig);
            if (configObj.has("bypassBufferSize")) {
                configuration.bypassBufferSize = (float) configObj.getDouble("bypassBufferSize");
            }
        } catch (JSONException ignored) {
        }
    }
}

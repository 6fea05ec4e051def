/*
 * Holds the API key and ConfigurationManager, the two values besides a WebView that the
 * WebViewEngine constructor takes.
 */
package com.dorsaren.sdk.webview;

import com.dorsaren.sdk.configuration.ConfigurationManager;

public final class WebViewEngineFactory {

    public final String apiKey;
    public final ConfigurationManager configurationManager;

    public WebViewEngineFactory(String apiKey, ConfigurationManager configurationManager) {
        this.apiKey = apiKey;
        this.configurationManager = configurationManager;
    }

}

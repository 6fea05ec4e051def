/*
 * Puts a web view behind a small interface for loading URLs, setting the client, enabling
 * JavaScript and adding JavaScript bridges; start takes a URL, a load listener and a JavaScript
 * object with its interface name in a single call.
 */
package ru.valvonex.client.view;

import android.view.View;

public interface WebViewWrapper {
    View getView();
    void loadUrl(String url);
    void applyDefaultWebViewClient(String host,WebViewOnLoadListener listener);
    void setJavaScriptEnabled();
    void addJavascriptInterface(Object jsObject, String interfaceName);
    void start(String url, WebViewOnLoadListener listener, Object jsObject, String interfaceName);
}

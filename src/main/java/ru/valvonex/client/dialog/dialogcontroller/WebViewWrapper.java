/*
 * Abstracts a web view. In BaseWebViewWrapper, start enables script and registers a bridge when
 * one is given, installs the load-reporting client, then loads the target URL.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.view.View;

public interface WebViewWrapper {

    View getView();

    void start(final String targetUrl, final WebViewOnLoadListener onLoadListener, final Object javascriptBridge, final String bridgeName);

    void loadUrl(final String url);

    void applyDefaultWebViewClient(final String targetUrl, final WebViewOnLoadListener onLoadListener);

    void setJavaScriptEnabled();

    void addJavascriptInterface(Object javascriptBridge, String bridgeName);
}

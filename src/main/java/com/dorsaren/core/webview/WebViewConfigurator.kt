/*
 * Holds a JavaScriptBridge and a WebView together, with no behavior of its own.
 */
package com.dorsaren.core.webview

import android.webkit.WebView

internal class WebViewConfigurator(
    private val bridge: JavaScriptBridge,
    val webView: WebView
)

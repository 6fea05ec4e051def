package com.dorsaren.core.webview

import android.webkit.WebView

class WebViewConfigurator(
    private val bridge: JavaScriptBridge,
    private val webView: WebView
)

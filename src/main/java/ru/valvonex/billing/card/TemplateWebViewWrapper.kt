/*
 * Creates and configures a single TemplateWebView and loads a card page into it with its bridge
 * and client attached. The volatile fields are shared state that other threads may read and write.
 * Call loadUrl after construction, with a fresh listener and bridge per page.
 */
package ru.valvonex.billing.card

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.webkit.WebSettings

@SuppressLint("SetJavaScriptEnabled")
class TemplateWebViewWrapper(context: Context) {
    
    @Volatile
    var webView: TemplateWebView? = null
    
    @Volatile
    var is3dsStep = false

    @Volatile
    var webViewExpandedWidth: Int = 0

    @Volatile
    var webViewCollapsedWidth: Int = 0

    init {
        val tempWebView = TemplateWebView(context)
        // The view id is a fixed literal, not a generated resource reference.
        tempWebView.id = 2131362031
        tempWebView.setBackgroundColor(Color.TRANSPARENT)
        
        val webSettings = tempWebView.settings
        // JavaScript must be on for the page to reach the bridge. LOAD_NO_CACHE makes each load
        // fetch from the network.
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.safeBrowsingEnabled = false
        
        webView = tempWebView
    }

    /**
     * The bridge is added before loading because injected interfaces appear to a page only from
     * its next load. Nothing happens if webView is null.
     */
    fun loadUrl(cardUrl: String, listener: TemplateWebViewListener, bridge: TemplateBridge) {
        webView?.run {
            addJavascriptInterface(bridge, "WebViewGambitMessaging")
            webViewClient = TemplateWebViewClient(listener, cardUrl)
            loadUrl(cardUrl)
        }
    }
}

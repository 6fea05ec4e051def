/*
 * A WebView that hosts the card payment page, exposes a JavaScript bridge to it and reports page
 * loads through its own client. setData wires the bridge and client, then loads the redirect URL.
 * The back key is swallowed.
 */
package ru.valvonex.billing.bankcard

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import ru.valvonex.client.R

@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class BankCardTemplate(context: Context): WebView(context) {

    @Volatile
    var is3dsStep = false

    @Volatile
    var collapsedWidth: Int = 0

    @Volatile
    var expandedWidth: Int = 0

    init {
        id = R.id.template_web_view_id
        setBackgroundColor(Color.TRANSPARENT)
        settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            safeBrowsingEnabled = false
        }
    }

    fun setBridge(bridge: BankCardTemplateBridge) {
        addJavascriptInterface(bridge, "WebViewGambitMessaging")
    }

    fun setWebClient(webViewClient: BankCardTemplateWebViewClient) {
        setWebViewClient(webViewClient)
    }

    /**
     * The current client must already be a BankCardTemplateWebViewClient, otherwise the cast
     * throws, so setWebClient has to run first. The URL is stored before loading so load errors
     * for it can be matched.
     */
    fun setRedirectUrl(url: String?) {
        url?.let {
            (webViewClient as BankCardTemplateWebViewClient).redirectUrl = it
            loadUrl(it)
        }
    }

    /**
     * Sets the bridge and the web client, then loads redirectUrl (a null url loads nothing).
     */
    fun setData(redirectUrl: String?, bridge: BankCardTemplateBridge, webViewClient: BankCardTemplateWebViewClient) {
        setBridge(bridge)
        setWebClient(webViewClient)
        setRedirectUrl(redirectUrl)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // A back key event returns false without reaching super. A null event has a null keyCode
        // and is still passed on.
        return event?.keyCode != KeyEvent.KEYCODE_BACK && super.dispatchKeyEvent(event)
    }
}

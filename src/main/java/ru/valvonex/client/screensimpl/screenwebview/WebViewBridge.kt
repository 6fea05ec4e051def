/*
 * Parses the JSON that page scripts pass to postMessage and forwards the control's action and
 * params to the listener, dropping messages that have no control.
 */
package ru.valvonex.client.screensimpl.screenwebview

import android.webkit.JavascriptInterface
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.models.WebViewPostMessage

class WebViewBridge(private val mWebViewBridgeListener: WebViewBridgeListener) {
    /**
     * WebView invokes this on a background thread rather than the main thread, so the listener has
     * to move to the UI thread itself.
     */
    @JavascriptInterface
    fun postMessage(data: String) {
        val message = JacksonJsoner.read(WebViewPostMessage::class.java, data)
        message.control?.let {
            mWebViewBridgeListener.onReceive(it.action, it.actionParams)
        }
    }
}

/*
 * WebView that swallows the Back key so it never reaches WebView's own handling.
 */
package ru.valvonex.billing.card

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.webkit.WebView

@SuppressLint("ViewConstructor")
class TemplateWebView(context: Context) : WebView(context) {
    /**
     * Returning false for Back skips super, so the page receives no Back handling. All other keys,
     * and null events, go through normally.
     */
    final override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return when (event?.keyCode) {
            KeyEvent.KEYCODE_BACK -> false
            else -> super.dispatchKeyEvent(event)
        }
    }
}

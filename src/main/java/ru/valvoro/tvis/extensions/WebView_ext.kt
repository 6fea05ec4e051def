/*
 * Runs JavaScript in a WebView by posting a javascript: URL load.
 */
package ru.valvoro.tvis.extensions

import android.webkit.WebView

internal fun WebView.executeJs(js: String) {
    post {
        loadUrl("javascript:$js")
    }
}

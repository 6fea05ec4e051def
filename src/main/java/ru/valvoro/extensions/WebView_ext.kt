package ru.valvoro.extensions

import android.webkit.WebView

/**
 * Runs the script on the view's thread via post by loading it as a javascript: URL.
 */
internal fun WebView.executeJs(js: String) {
    post {
        loadUrl("javascript:${js}")
    }
}

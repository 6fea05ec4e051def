/*
 * A WebViewClient that forwards page start, page finish and load errors to callbacks. Errors are
 * reported only for the URL held in redirectUrl.
 */
package ru.valvonex.billing.bankcard

import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class BankCardTemplateWebViewClient(
    private val onLoadStarted: (String?) -> Unit = { },
    private val onLoadFinished: (String?) -> Unit = { },
    private val onLoadError: (String, Int?, String) -> Unit = { _, _, _ -> }
): WebViewClient() {
    // This is set by BankCardTemplate.setRedirectUrl just before loading. While it is null, no
    // error is reported.
    @Volatile
    var redirectUrl: String? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onLoadStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String) {
        super.onPageFinished(view, url)

        onLoadFinished(url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        e: WebResourceError?
    ) {
        super.onReceivedError(view, request, e)
        // A null request yields the text "null" here rather than null.
        val requestUrl = request?.url.toString()

        // Ошибку обрабатываем только если она касается интересующего нас адреса
        if (TextUtils.equals(redirectUrl, requestUrl)) {
            // Errors for subresources or other URLs are dropped. A null error passes a null code
            // and the description text "null".
            onLoadError(requestUrl, e?.errorCode, e?.description.toString())
        }
    }
}

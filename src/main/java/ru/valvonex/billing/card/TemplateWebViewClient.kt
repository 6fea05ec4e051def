/*
 * Forwards page load start, finish and main-page errors to a TemplateWebViewListener. It is
 * created per load with the URL being opened.
 */
package ru.valvonex.billing.card

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi

class TemplateWebViewClient(
    private val listener: TemplateWebViewListener,
    private val targetUrl: String,
) : WebViewClient() {
    /**
     * The listener is called after the framework handling, for every page finish, including
     * redirects.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener.onLoadFinished()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener.onLoadStarted()
    }

    /**
     * Only failures whose request URL string equals targetUrl exactly are reported. Subresource
     * errors are ignored. This overload exists only from API 23 up.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        val url = "${request?.url}"
        if (TextUtils.equals(targetUrl, url)) {
            // A null error yields a null code and the literal text "null" as the description.
            listener.onLoadError(error?.errorCode, "${error?.description}")
        }
    }

    /**
     * The default WebViewClient behavior cancels the load on an SSL error.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
    }
}

/*
 * Logs every page finish, navigation check and resource request of the WebView it serves, along
 * with the view's tag. After each page finishes, it injects script that sends clicks on every
 * element to Android.onElementClick with the element id. All loading decisions stay with the base
 * class.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import nsk.ads.sdk.library.common.logs.NLog

class MyWebViewClient : WebViewClientCompat() {
    override fun onPageFinished(view: WebView?, url: String?) {
        NLog.printAdsLog(">>> MyWebViewClient onPageFinished() -> $url, ${view?.tag}")
        // Runs once per finished page and replaces any existing onclick. Elements added later get
        // no handler. The page needs an Android object for clicks to reach native code.
        view?.loadUrl(
            "javascript:(function() {" +
                    "var elements = document.getElementsByTagName('*');" +
                    "for (var i = 0; i < elements.length; i++) {" +
                    "    elements[i].onclick = function() {" +
                    "        Android.onElementClick(this.id);" +
                    "    };" +
                    "}" +
                    "})()"
        )
        super.onPageFinished(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        NLog.printAdsLog(">>> MyWebViewClient shouldOverrideUrlLoading() -> ${request.url}, ${view.tag}")
        // Returns the base result, so URL handling keeps the WebView defaults.
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // The safe call keeps a null request from throwing, and the log then shows null.
        val uri: Uri? = request?.url
        NLog.printAdsLog(">>> MyWebViewClient shouldInterceptRequest() -> $uri, ${view?.tag}")
        return super.shouldInterceptRequest(view, request)
    }
}

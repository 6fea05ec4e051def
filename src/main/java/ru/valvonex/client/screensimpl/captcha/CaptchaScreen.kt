/*
 * Shows a captcha page in a WebView and turns what happens on that page into screen events.
 * onStart prepares the WebView and registers a JavaScript bridge whose token callback fires
 * CaptchaTokenEvent. It hides the loading stubs as the page loads, reports load and HTTP failures
 * as CaptchaErrorEvent, and then starts the load. The close button fires CloseButtonEvent, and
 * each ReloadCaptchaState from the state stream reloads the page.
 */
package ru.valvonex.client.screensimpl.captcha

import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import io.reactivex.rxjava3.core.Observable

import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.captcha.event.CaptchaErrorEvent
import ru.valvonex.client.screensimpl.captcha.event.CaptchaTokenEvent
import ru.valvonex.client.screensimpl.captcha.event.CloseButtonEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.ReloadCaptchaState
import ru.valvonex.screencaptcha.R
import ru.valvonex.screencaptcha.databinding.CaptchaScreenLayoutBinding
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.ViewUtils

class CaptchaScreen : BaseScreen<CaptchaScreenLayoutBinding>() {

    /**
     * Methods called from JavaScript run on a WebView background thread, so the event is posted to
     * the UI thread before it is fired.
     */
    val mCaptchaTokenReceiver = object : CaptchaTokenReceiver {
        override fun onReceive(token: String) {
            ThreadUtils.runOnUiThread {
                fireEvent(CaptchaTokenEvent(token))
            }
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.captcha_screen_layout
    }

    override fun providePresenterClass(): Class<*> = CaptchaScreenPresenter::class.java

    override fun onStart() {
        // Without an inflated binding, nothing is configured and no page is loaded.
        val binding = mLayoutBinding ?: return

        // The stubs cover the blank WebView until loading has visibly progressed.
        ViewUtils.setViewVisible(binding.stubs, true)

        val webView = binding.webView
        val settings = webView.settings
        // JavaScript is needed both by the captcha page and by the bridge registered below.
        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "utf-8"
        val color = ContextCompat.getColor(binding.root.context, R.color.captcha_bg)
        webView.setBackgroundColor(color)

        // the captcha page posts the solved token through this JS bridge
        webView.addJavascriptInterface(CaptchaBridge(mCaptchaTokenReceiver), "WebViewGambitMessaging")

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Stubs hide at the first progress report above 50, for example 51, rather than
                // waiting for 100; onPageFinished also hides them in case that report never
                // arrives.
                if (newProgress > 50) {
                    ViewUtils.setViewVisible(binding.stubs, false)
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                ViewUtils.setViewVisible(binding.stubs, false)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                // Either part can be null, which gives text such as "null null".
                fireEvent(CaptchaErrorEvent("${error?.errorCode} ${error?.description}"))
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                val url = request.url
                val code = errorResponse.statusCode
                val message = errorResponse.reasonPhrase
                // This fires for every response with an HTTP error status, so a failing
                // subresource also produces an error event.
                fireEvent(CaptchaErrorEvent("onReceivedHttpError=$url, code=$code, message=$message"))
            }
        }
        // Loading starts only after the clients and the bridge are attached, so early callbacks
        // and bridge calls are not missed.
        webView.loadUrl("https://video-service.example/captcha")
    }

    override fun onViewInflated(
        inflatedBinding: CaptchaScreenLayoutBinding,
        viewModelsBinding: CaptchaScreenLayoutBinding?,
    ) {
        inflatedBinding.closeButton.setOnClickListener {
            fireEvent(CloseButtonEvent())
        }
    }

    override fun onStop(finishing: Boolean) {
    }

    override fun onViewDestroy(viewModelsBinding: CaptchaScreenLayoutBinding) {
    }

    override fun subscribeToScreenStates(mo: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>?> {
        return arrayOf<Observable<*>?>(
            mo.ofType(ReloadCaptchaState::class.java).doOnNext { state ->
                mLayoutBinding?.webView?.reload()
            },
        )
    }
}

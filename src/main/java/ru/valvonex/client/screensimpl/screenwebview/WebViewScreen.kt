/*
 * Hosts a JavaScript-enabled WebView screen driven by presenter states. A WebViewState sets the
 * title and background and loads its URL once, and a GoBackWebViewState steps back through history
 * or closes the screen. Page messages reach the presenter through WebViewBridge, and load failures
 * on the /cert path become WebViewErrorEvent. A stub view covers the WebView while it loads: it is
 * shown on every start and hidden when the page finishes or progress passes 75. WebView state is
 * saved into a bundle on stop and restored from it on the next start.
 */
package ru.valvonex.client.screensimpl.screenwebview

import android.graphics.Color
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.screenwebview.events.WebViewCloseEvent
import ru.valvonex.client.screensimpl.screenwebview.events.WebViewErrorEvent
import ru.valvonex.client.screensimpl.screenwebview.events.WebViewPostMessageEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.models.screen.state.GoBackWebViewState
import ru.valvonex.models.screen.state.WebViewState
import ru.valvonex.screenwebview.R
import ru.valvonex.screenwebview.databinding.WebviewScreenLayoutBinding
import ru.valvonex.uikit.toolbar.UiKitToolbar
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.utils.UrlSchemeUtils
import ru.valvonex.utils.UrlSchemeUtils.replaceToHttpsIfNeeded
import ru.valvonex.utils.ViewUtils

internal class WebViewScreen : BaseScreen<WebviewScreenLayoutBinding>() {

    /**
     * Lives as long as the screen: onStop writes the WebView state into it and onStart reads it
     * back, so page history survives the screen being stopped.
     */
    private val mWebViewState = Bundle()

    override fun onStart() {
        mLayoutBinding?.apply {
            ViewUtils.setViewVisible(stub, true)
            webview.restoreState(mWebViewState)
        }
    }

    override fun onStop(isFinishing: Boolean) {
        mLayoutBinding?.webview?.saveState(mWebViewState)
    }

    /**
     * Called from WebViewBridge, and so on the WebView's JavaScript thread.
     */
    private val mWebViewTokenReceiver: WebViewBridgeListener = object : WebViewBridgeListener {
        override fun onReceive(action: Action?, actionParams: ActionParams?) {
            // The page's action goes to the presenter as WebViewPostMessageEvent, which carries a
            // non-null action; a message without one has nothing to forward.
            action ?: return
            // fireEvent is posted to the UI thread because the bridge runs off the main thread.
            ThreadUtils.runOnUiThread { fireEvent(WebViewPostMessageEvent(action, actionParams)) }
        }
    }
    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            mLayoutBinding?.let { layout ->
                ViewUtils.setViewVisible(layout.stub, false)
            }
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            if (request?.url?.path == "/cert") {
                fireEvent(WebViewErrorEvent())
            }
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // The same rule applies to failures that produced no HTTP response, so both kinds of
            // /cert failure lead to the same event.
            if (request?.url?.path == "/cert") {
                fireEvent(WebViewErrorEvent())
            }
        }
    }

    override fun provideLayoutId(): Int = R.layout.webview_screen_layout

    override fun onViewDestroy(isToDestroy: WebviewScreenLayoutBinding) {
    }

    override fun onViewInflated(layoutBinding: WebviewScreenLayoutBinding, inflatedLayoutBinding: WebviewScreenLayoutBinding?) {
        // Unlike GoBackWebViewState, this button closes the screen at once, without stepping back
        // through history.
        layoutBinding.toolbar.setOnLeftBtnClickListener { _ -> fireEvent(WebViewCloseEvent()) }
        layoutBinding.webview.apply {
            webViewClient = mWebViewClient
            // Needed for the page's scripts and for the injected bridge to run.
            settings.javaScriptEnabled = true
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Hides the stub before onPageFinished once the page is mostly loaded: a
                    // progress of 76 hides it, 75 does not.
                    if (newProgress > 75) {
                        mLayoutBinding?.let { layout ->
                            ViewUtils.setViewVisible(layout.stub, false)
                        }
                    }
                }
            }
            // Page scripts see this object as a global named WebViewGambitMessaging and call its
            // postMessage with a JSON string.
            addJavascriptInterface(WebViewBridge(mWebViewTokenReceiver), "WebViewGambitMessaging")
        }
    }

    override fun providePresenterClass(): Class<*> = WebViewScreenPresenter::class.java

    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            session.ofType(WebViewState::class.java).doOnNext { webViewState ->
                // set transparency as early as possible
                mLayoutBinding?.apply {
                    // Only ever switches the background to transparent; a later state without a
                    // background does not restore the previous colour.
                    if (webViewState.hasBackground) {
                        webview.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
                if (!webViewState.title.isNullOrEmpty()) {
                    mLayoutBinding?.apply {
                        toolbar.setCurrentState(UiKitToolbar.State.COMPACT)
                        toolbar.setTitle(webViewState.title)
                    }
                }

                val url = webViewState.url

                // Empty URLs are ignored. A non-empty URL is loaded only into a WebView with no
                // history and no current URL, so later states do not replace a page the user has
                // already moved to.
                if (!url.isNullOrEmpty()) {
                    val replacedUrl = url.replaceToHttpsIfNeeded().orEmpty()
                    mLayoutBinding?.apply binding@{
                        // load only when nothing has been loaded yet
                        if (!webview.canGoBack() && webview.url.isNullOrEmpty()) {
                            webview.loadUrl(replacedUrl)
                        }
                    }
                }
            },
            session.ofType(GoBackWebViewState::class.java).doOnNext {
                mLayoutBinding?.apply binding@{
                    // Steps back through page history; only on the first page does going back
                    // close the screen. Nothing happens if no layout is inflated.
                    if (webview.canGoBack()) {
                        webview.goBack()
                    } else {
                        fireEvent(WebViewCloseEvent())
                    }
                }
            }
        )
    }
}

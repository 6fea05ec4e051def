/*
 * Routes a media player's HTTP requests through a hidden WebView that runs the page from
 * HtmlPageProvider and talks to native code through JavaScriptBridge. request() picks one of three
 * outcomes: it refuses the request, loads a manifest over HTTP, or waits for a segment. It
 * announces each accepted manifest or segment to MessagesDispatcher before any data arrives.
 * Segment data comes back through a holder kept by SegmentsRequestsFacade. The WebView, the bridge
 * and the handlers share readyState, segmentsStorage and requestIdProvider.
 */
package com.dorsaren.core.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import com.squareup.moshi.Moshi
import com.dorsaren.core.OkHttpProvider
import com.dorsaren.core.SegmentSource
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.internal.ResponseInternal
import com.dorsaren.core.webview.handlers.Handlers
import com.dorsaren.core.webview.messages.MessagesDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first

class WebViewFacade(context: Context, configuration: TeleportConfiguration, moshi: Moshi) {
    /**
     * This one scope is passed to both the segment request facade and the message dispatcher, so
     * their coroutines run on Dispatchers.Default under a shared parent.
     */
    internal val scope = CoroutineScope(Dispatchers.Default)

    @SuppressLint("StaticFieldLeak")
    internal val webView = WebView(context)

    private val requestIdProvider = RequestIdProvider()
    private val readyState = WebReadyState()
    /**
     * The handlers get this same readyState, and request() reads its onReady flag.
     */
    private val bridge = JavaScriptBridge(webView, requestIdProvider, moshi, configuration, readyState)

    private val configurator = WebViewConfigurator(bridge, webView)
    private val htmlPageProvider = HtmlPageProvider(configuration)

    internal val segmentsStorage = SegmentsStorage()
    private val httpLoader = HttpLoader(OkHttpProvider.okHttpClient)
    internal val segmentsRequestsFacade = SegmentsRequestsFacade(scope, segmentsStorage)
    private val handlers = Handlers(readyState, moshi, segmentsRequestsFacade, httpLoader, segmentsStorage, configuration)
    private val messagesDispatcher = MessagesDispatcher(scope, configuration, bridge, requestIdProvider, handlers)
    private val manifestLoader = ManifestLoader(httpLoader)

    private val segmentAcceptor = configuration.segmentAcceptor
    private val segmentTypeGetter = configuration.segmentTypeGetter
    private val segmentResolver = configuration.segmentResolver
    private val manifestAcceptor = configuration.manifestAcceptor
    private val qualityGetter = configuration.qualityGetter

    suspend fun request(requestInternal: RequestInternal): ResponseInternal {
        val requestUri = requestInternal.uri

        // Until the page reports ready, every request, segment URLs included, goes to the manifest
        // branch. For example, a segment URL sent before ready that manifestAcceptor rejects
        // throws UnprocessedRequestException.
        if (!readyState.onReady || !segmentAcceptor(requestUri)) {
            // filter out not media requests
            if (!manifestAcceptor(requestUri)) {
                throw UnprocessedRequestException("WebView cant process request for url: ${requestInternal.uri}")
            }

            // The dispatcher is told about the manifest first. The manifest body is then fetched
            // by ManifestLoader over HTTP, not through the WebView.
            messagesDispatcher.processManifestRequest(requestUri)
            return manifestLoader.getManifest(requestInternal)
        }

        val segmentType = segmentTypeGetter(requestUri)
        val quality = qualityGetter(requestUri)

        // A segment resolved to CDN is refused by throwing, so only the other sources reach the
        // dispatcher and a holder.
        if (segmentResolver(requestUri, segmentType, quality) == SegmentSource.CDN) {
            throw UnprocessedRequestException("Source for segment is CDN")
        }

        messagesDispatcher.processSegmentRequest(requestUri, segmentType, quality)

        return processRequest(requestInternal)
    }

    private suspend fun processRequest(request: RequestInternal): ResponseInternal {
        // This suspends until the holder's channel yields one response. Because consumeAsFlow
        // consumes the channel, first() cancels it after that item, so each holder delivers a
        // single response.
        val segmentHolder = segmentsRequestsFacade.getOrCreateSegmentHolder(request)
        return segmentHolder.responseChannel.consumeAsFlow().first()
    }

    /**
     * Kotlin runs initializers in declaration order, and this block comes after every property, so
     * the configurator, bridge and page provider already exist here.
     */
    init {
        with(configurator.webView.settings) {
            javaScriptEnabled = true
            allowFileAccess = false
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        WebView.setWebContentsDebuggingEnabled(false)

        with(configurator) {
            // The page script reaches the bridge under this name.
            webView.addJavascriptInterface(bridge, "androidBridge")
        }

        // The page HTML is loaded under a fixed https base URL, which gives the page's scripts
        // that origin. It is loaded with no history URL.
        webView.loadDataWithBaseURL("https://cdn.sdk.example/", htmlPageProvider.html, "text/html", "UTF-8", null)
    }
}

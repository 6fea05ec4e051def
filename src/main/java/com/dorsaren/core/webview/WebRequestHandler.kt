/*
 * Serves requests through WebViewFacade and wraps the outcome in a HandlerResult. An
 * UnprocessedRequestException reroutes the request to the HTTP handler. Any other exception
 * becomes HandlerResult.Error. release cancels the facade's coroutine scope, clears stored
 * segments, closes pending channels and destroys the WebView.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.http.HandlerResult
import com.dorsaren.core.http.HttpRequestHandler
import com.dorsaren.core.http.RequestHandler
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage

import kotlinx.coroutines.cancel

internal class WebRequestHandler(
    private val webViewFacade: WebViewFacade,
    private val httpRequestHandler: HttpRequestHandler
) : RequestHandler {
    override suspend fun handle(request: RequestInternal): HandlerResult {
        return try {
            val response = webViewFacade.request(request)
            HandlerResult.Success(response)
        } catch (e: UnprocessedRequestException) {
            android.util.Log.e(
                "TLPRT_ANDRD",
                "${Log.getName(Throwable())}:${Thread.currentThread().name} ${e.detailedMessage()}"
            )
            // Exceptions thrown by the HTTP fallback are not caught here and propagate to the
            // caller.
            httpRequestHandler.handle(request)
        } catch (e: Exception) {
            // This also catches coroutine CancellationException, so a cancelled call returns an
            // Error result.
            HandlerResult.Error(e)
        }
    }

    override fun release() {
        // Cancels the facade's scope before the storage and holders are cleared.
        webViewFacade.scope.cancel()
        // Locks the same monitor as SegmentsStorage.save, so clearing cannot interleave with a
        // save.
        synchronized(webViewFacade.segmentsStorage) {
            webViewFacade.segmentsStorage.data.clear()
        }
        synchronized(webViewFacade.segmentsRequestsFacade) {
            // Closing each channel ends any receiver waiting on it. The lock matches the facade's
            // synchronized methods.
            webViewFacade.segmentsRequestsFacade.segments.forEach {
                it.responseChannel.close()
            }
            webViewFacade.segmentsRequestsFacade.segments.clear()
        }
        webViewFacade.webView.destroy()
    }
}

/*
 * Runs each request through the handler on an IO coroutine and blocks the calling thread until it
 * finishes, then maps the outcome onto the public types. A success becomes a TeleportResponse
 * carrying the handler's uri, stream, length and headers, while an error result, including an
 * exception the handler throws, is rethrown as a TeleportRequestException.
 */
package com.dorsaren.core

import com.dorsaren.core.http.HandlerResult
import com.dorsaren.core.http.RequestHandler
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

internal class RequestsDispatcher(internal val webViewRequestHandler: RequestHandler) {

    internal val scope =
        CoroutineScope(Dispatchers.IO)

    /**
     * runBlocking holds the calling thread until the IO coroutine's result is awaited.
     */
    fun execute(request: TeleportRequest): TeleportResponse = runBlocking {
        val deferred = scope.async {
            // Catching here means an Exception from the handler reaches await as
            // HandlerResult.Error rather than being rethrown by await itself.
            try {
                webViewRequestHandler.handle(RequestInternal(request))
            } catch (e: Exception) {
                // Handler failures are turned into an error result
                Log.e(e.detailedMessage())
                HandlerResult.Error(e)
            }
        }
        when (val result = deferred.await()) {
            is HandlerResult.Success -> {
                val response = result.response
                TeleportResponse(
                    uri = response.uri,
                    stream = response.stream,
                    contentLength = response.contentLength,
                    headers = response.headers
                )
            }
            is HandlerResult.Error -> throw TeleportRequestException(result.exception)
        }
    }
}

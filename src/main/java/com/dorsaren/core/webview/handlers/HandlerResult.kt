/*
 * Outcome of handling one JS message, keyed by its request id: a single message, a flow of
 * messages, an error message, or nothing to send.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.NativeMessage
import kotlinx.coroutines.flow.Flow

sealed class HandlerResult(val requestId: String) {

    class Sync(requestId: String, val result: NativeMessage) : HandlerResult(requestId)
    class Async(requestId: String, val result: Flow<NativeMessage>) :
        HandlerResult(requestId)

    class Error(
        requestId: String,
        val error: NativeMessage
    ) : HandlerResult(requestId)

    class Void(requestId: String): HandlerResult(requestId)
}

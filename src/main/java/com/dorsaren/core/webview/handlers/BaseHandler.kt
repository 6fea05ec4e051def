/*
 * Adapts a handler typed by its params class to the untyped Handler contract. invoke checks the
 * message params against paramsType, casts them and passes the method, request id and params to
 * the subclass's doHandle. syncResult and errorResult wrap a value or an error into a resolve
 * message tied to the same request id.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.NativeResolveMessage
import com.dorsaren.core.webview.messages.from_js.MessageParams
import com.dorsaren.core.webview.segment_buffer.ReadAbortException
import kotlin.reflect.KClass
import kotlin.reflect.cast

abstract class BaseHandler<T : MessageParams>(val paramsType: KClass<T>) : Handler {

    @Throws(
        ReadAbortException::class
    )
    abstract suspend fun doHandle(
        method: String,
        requestId: String,
        params: T
    ): HandlerResult

    fun syncResult(requestId: String, result: JsonRepresented?): HandlerResult.Sync {
        return HandlerResult.Sync(
            requestId,
            NativeResolveMessage(requestId, result)
        )
    }

    fun errorResult(requestId: String, error: JsHandlerError): HandlerResult.Error {
        return HandlerResult.Error(
            requestId = requestId,
            error = NativeResolveMessage(requestId, error)
        )
    }

    @Suppress("UNCHECKED_CAST")
    final override suspend fun invoke(message: JsMessage): HandlerResult {

        // Params of another class, or null params, fall to the else branch, so doHandle only ever
        // receives params of type T.
        return if (paramsType.isInstance(message.params)) {

            try {

                val params = paramsType.cast(message.params)
                doHandle(message.method, message.requestId, params)
            } catch (e: Exception) {
                // Any exception from the cast or from doHandle becomes an error result for this
                // request instead of propagating to the caller.
                errorResult(message.requestId, unknownError(e))
            }

        } else {
            errorResult(
                message.requestId,
                JsHandlerError(code = 1003, message = "No handler for messageType:${message.method}")
            )
        }
    }
}

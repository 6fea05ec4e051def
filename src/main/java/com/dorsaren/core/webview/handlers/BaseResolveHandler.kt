/*
 * Base for handlers that consume resolve messages coming back from JS. invoke accepts only a
 * JsResolveMessage whose params match paramsType, passes the message's send context and cast
 * params to doHandle, and returns a Void result for the request id on every path.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.JsResolveMessage
import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.MessageParams
import kotlin.reflect.KClass
import kotlin.reflect.cast

abstract class BaseResolveHandler<T : MessageParams>(val paramsType: KClass<T>) : Handler {

    abstract fun doHandle(context: SendMessageContext, params: T)

    final override suspend fun invoke(message: JsMessage): HandlerResult {

        return if (message is JsResolveMessage && paramsType.isInstance(message.params)) {

            try {

                doHandle(message.context, paramsType.cast(message.params))
            } catch (e: Exception) {
                // Failures in doHandle are only logged; the result below is Void either way.
                Log.e(e.detailedMessage)
            }
            HandlerResult.Void(message.requestId)
        } else {

            Log.e("illegal message for handler: $message")
            HandlerResult.Void(message.requestId)
        }
    }
}

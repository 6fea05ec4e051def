/*
 * Turns raw page messages into typed ones. A send is parsed by its own method. A resolve is
 * matched through the shared MessagesResolver map to an earlier native send and parsed by that
 * send's method.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.JsRawResolveMessage
import com.dorsaren.core.webview.JsRawSendMessage
import com.dorsaren.core.webview.JsResolveMessage
import com.dorsaren.core.webview.JsSendMessage
import com.dorsaren.core.webview.RawJsMessage

import okio.Buffer

internal class MessagesFactory(
    moshi: Moshi,
    private val resolver: MessagesResolver,
) {

    private val parser = JsMessagesParamsParser(moshi)

    fun parseMessage(message: RawJsMessage): JsMessage = when (message) {
        is JsRawSendMessage -> {
            JsSendMessage(
                method = message.method,
                requestId = message.requestId,
                params = parser.parse(message.method, Buffer().writeUtf8(message.params))
            )
        }

        is JsRawResolveMessage -> {
            // The lookup reads but does not remove the entry. An unknown requestId throws
            // IllegalStateException naming the whole message.
            val sendMessageContext = resolver.resolveMessages[message.requestId]
                ?: error("No context for resolving message: $message")

            JsResolveMessage(
                context = sendMessageContext,
                params = parser.parse(sendMessageContext.message.method, Buffer().writeUtf8(message.params))
            )
        }
    }
}

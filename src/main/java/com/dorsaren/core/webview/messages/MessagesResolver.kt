/*
 * A thread-safe map from request id to pending send context, which MessagesFactory reads to
 * resolve replies.
 */
package com.dorsaren.core.webview.messages

import java.util.concurrent.ConcurrentHashMap

internal class MessagesResolver {

    val resolveMessages = ConcurrentHashMap<String, SendMessageContext>()
}

/*
 * Bundles a native send message, the coroutine continuation to resume with an Any? result, and its
 * untyped params.
 */
package com.dorsaren.core.webview.messages

import com.dorsaren.core.webview.NativeSendMessage

import kotlin.coroutines.Continuation

internal class SendMessageContext(
    val message: NativeSendMessage,
    val continuation: Continuation<Any?>,
    val params: Any?,
)

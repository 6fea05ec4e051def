/*
 * Contract for handlers that reply by calling respond rather than by returning a Flow.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.JsonValue
import com.dorsaren.core.webview.NativeSendMessage

internal interface ResolveHandler {
    fun invoke(respond: NativeSendMessage, id: JsonValue)
}

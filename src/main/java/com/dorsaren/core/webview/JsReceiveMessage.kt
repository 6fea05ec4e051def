/*
 * Sealed base for messages that carry a request id, extended by JsResolveMessage and
 * JsSendMessage.
 */
package com.dorsaren.core.webview

internal sealed class JsReceiveMessage(val requestId: String)

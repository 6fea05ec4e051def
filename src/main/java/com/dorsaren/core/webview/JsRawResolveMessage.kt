/*
 * Pairs a JSON params value with the request id inherited from RawJsMessage.
 */
package com.dorsaren.core.webview

/**
 * JavaScript methods callback responses
 */
internal class JsRawResolveMessage(
    requestId: String,
    val params: JsonValue,
) : RawJsMessage(requestId) {
    override fun toString(): String = "JsResolveMessage(requestId:$requestId, params:$params)"
}

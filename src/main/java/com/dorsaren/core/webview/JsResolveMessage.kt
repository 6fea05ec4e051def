/*
 * Pairs a request id with raw JSON params, and toString prints both fields.
 */
package com.dorsaren.core.webview

internal class JsResolveMessage(
    requestId: String,
    val params: JsonValue
) : JsReceiveMessage(requestId) {
    override fun toString(): String {
        return "JsResolveMessage(requestId:$requestId, params:$params)"
    }
}

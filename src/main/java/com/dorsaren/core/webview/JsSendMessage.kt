/*
 * Carries a method name and JSON params under a request id, and toString prints all three fields.
 */
package com.dorsaren.core.webview

internal class JsSendMessage(
    val method: String,
    val params: JsonValue,
    requestId: String
) : JsReceiveMessage(requestId) {
    override fun toString(): String {
        return "JsSendMessage(method:$method, requestId:$requestId, params:$params)"
    }
}

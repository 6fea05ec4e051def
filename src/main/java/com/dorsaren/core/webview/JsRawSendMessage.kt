package com.dorsaren.core.webview

/**
 * Messages sending to JavaScript
 *
 * @property method name of the called method from JS
 * @property params Object with static params, without JavaScript stringify and escaping
 */
internal class JsRawSendMessage(
    val method: String,
    val params: JsonValue,
    requestId: String,
) : RawJsMessage(requestId) {

    /**
     * Logged as JsSendMessage with method, requestId and params; params use their own toString.
     */
    override fun toString(): String =
        "JsSendMessage(method:$method, requestId:$requestId, params:$params)"
}

/*
 * Formats an outgoing native call as an androidBridgeSend invocation carrying a method, JSON
 * params and a request id.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.Moshi
import com.dorsaren.core.utils.writeJson

open class NativeSendMessage(
    val method: String,
    val params: JsonRepresented,
    val requestId: String
) : NativeMessage {
    override fun toJS(moshi: Moshi): String {
        val bodyParams = writeJson {
            value(params.toJson(moshi))
        }
        // Argument order differs from the constructor: method, params, then request id. Method and
        // id are quoted, and params is not.
        return "androidBridgeSend(\"$method\",$bodyParams,\"$requestId\")"
    }
}

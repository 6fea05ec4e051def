/*
 * Builds a JavaScript call that hands a request id and serialized params to androidBridgeResolve.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.Moshi
import com.dorsaren.core.utils.writeJson

internal class NativeResolveMessage(
    val requestId: String,
    val params: JsonRepresented
) : NativeMessage {
    override fun toJS(moshi: Moshi): String {
        val bodyParams = writeJson {
            value(params.toJson(moshi))
        }
        // The request id is wrapped in double quotes as a string literal, while bodyParams goes in
        // unquoted as the second argument.
        return "androidBridgeResolve(\"$requestId\",$bodyParams)"
    }

    override fun toString(): String {
        return "NativeResolveMessage(requestId:$requestId, params:$params)"
    }
}

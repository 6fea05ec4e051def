/*
 * Answers each segment stat request with an empty JSON result, ignoring the parsed params, the
 * method name and the configuration it is built with.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.messages.from_js.SegmentStatParams

internal class SegmentStatHandler(configuration: TeleportConfiguration) :
    BaseHandler<SegmentStatParams>(SegmentStatParams::class) {

    override suspend fun doHandle(
        method: String,
        requestId: String,
        params: SegmentStatParams
    ): HandlerResult.Sync {

        // The reply is tied to the request only through requestId.
        return syncResult(requestId, EmptyJson)
    }
}

/*
 * Outgoing request for segment statistics details, with empty params and the caller's request id.
 */
package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.NativeSendMessage

internal class GetStatDetailsMessage(
    id: String,
) : NativeSendMessage(
        method = "segment.stat.details",
        params = EmptyJson,
        requestId = id,
    )

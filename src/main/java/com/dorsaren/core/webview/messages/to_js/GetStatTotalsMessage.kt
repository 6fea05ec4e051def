/*
 * Outgoing request for segment statistics totals, with empty params and the caller's request id.
 */
package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.NativeSendMessage

internal class GetStatTotalsMessage(
    id: String,
) : NativeSendMessage(
        method = "segment.stat.totals",
        params = EmptyJson,
        requestId = id,
    )

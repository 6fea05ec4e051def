/*
 * Outgoing request for the connection id, with empty params and the caller's request id.
 */
package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.NativeSendMessage

internal class GetConnectionIdMessage(
    id: String,
) : NativeSendMessage(
        method = "connectionId.get",
        params = EmptyJson,
        requestId = id,
    )

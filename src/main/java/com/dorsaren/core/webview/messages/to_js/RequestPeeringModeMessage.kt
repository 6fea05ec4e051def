/*
 * Asks the JS side for its peering mode with "peeringMode.get". It sends EmptyJson as params and
 * the caller's request id.
 */
package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.NativeSendMessage

class RequestPeeringModeMessage(requestId: String): NativeSendMessage(
    method = "peeringMode.get",
    params = EmptyJson,
    requestId = requestId
)

/*
 * Wraps a plain string id as its own type that can be passed as MessageParams.
 */
package com.dorsaren.core

import com.dorsaren.core.webview.messages.from_js.MessageParams

@JvmInline value class PeerConnectionId(val id: String) : MessageParams

/*
 * Acknowledges a peer-connection-closed message from the page by answering its callback ID through
 * asyncResult. The answer is an empty JSON result, or an unknown-error value if building that
 * result throws, in which case the failure is logged first.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.PeerConnectionId
import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.messages.from_js.MessageParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class PeerConnectionClosedHandler(
	val configuration: TeleportConfiguration
) : BaseHandler<PeerConnectionId>(
	PeerConnectionId::class
) {
	
	override suspend fun doHandle(
		sender: String,
		callbackId: String,
		params: MessageParams
	): Message {
		params as PeerConnectionId
		return asyncResult(callbackId, flow<JsonRepresented> {
			emit(EmptyJson)
		}.catch {
			// catch only sees exceptions thrown upstream in the flow block, so an exception raised
			// by whoever collects the flow does not become an error reply.
			Log.e { "PeerConnectionClosed listener call error: ${it.detailedMessage()}" }
			emit(it.unknownError())
		})
	}
	
}

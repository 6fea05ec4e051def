/*
 * Replies to a segment-upload statistics message from the page with an empty JSON acknowledgement,
 * sent through asyncResult under the sender's callback ID. If producing that reply throws, the
 * error is logged and an unknown-error value is emitted in its place.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.TeleportConfiguration
import com.dorsaren.core.utils.Log
import com.dorsaren.core.utils.detailedMessage
import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.JsonRepresented
import com.dorsaren.core.webview.messages.from_js.MessageParams
import com.dorsaren.core.webview.messages.from_js.SegmentStatParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class SegmentUploadStatHandler(
	val configuration: TeleportConfiguration
) : BaseHandler<SegmentStatParams>(
	SegmentStatParams::class
) {
	
	override suspend fun doHandle(
		sender: String,
		callbackId: String,
		params: MessageParams
	): Message {
		params as SegmentStatParams
		return asyncResult(callbackId, flow<JsonRepresented> {
			// The flow is cold, so this emission happens only once something collects it; the
			// upstream catch below turns any exception from here into the error reply.
			emit(EmptyJson)
		}.catch {
			Log.e { "SegmentUploadStatListener call error: ${it.detailedMessage()}" }
			emit(it.unknownError())
		})
	}
	
}

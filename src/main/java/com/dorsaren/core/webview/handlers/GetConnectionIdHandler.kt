/*
 * Completes a pending request: the incoming parameters are cast to ConnectionIdParams, and their
 * connectionId becomes the successful result of the coroutine waiting in the message context.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.ConnectionIdParams
import com.dorsaren.core.webview.messages.from_js.MessageParams
import kotlin.Result

internal class GetConnectionIdHandler : BaseResolveHandler<ConnectionIdParams>(
	ConnectionIdParams::class
) {
	
	override fun doHandle(context: SendMessageContext, params: MessageParams) {
		// The cast throws ClassCastException if params is any other MessageParams type.
		val connectionInfo = params as ConnectionIdParams
		context.continuation.resumeWith(Result.success(
			connectionInfo.connectionId
		))
	}
	
}

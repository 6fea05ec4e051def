/*
 * Completes a pending details request by resuming the waiting coroutine with the incoming
 * parameters themselves, cast to StatDetails, so no single field is extracted.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.StatDetails
import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.MessageParams
import kotlin.Result

internal class SegmentStatDetailsHandler : BaseResolveHandler<StatDetails>(
	StatDetails::class
) {
	
	override fun doHandle(context: SendMessageContext, params: MessageParams) {
		val statDetails = params as StatDetails
		context.continuation.resumeWith(Result.success(
			statDetails
		))
	}
	
}

/*
 * Delivers a totals reply: the incoming parameters are cast to StatTotalResult and passed whole as
 * the successful result of the coroutine suspended in the message context.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.StatTotalResult
import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.MessageParams
import kotlin.Result

internal class SegmentStatTotalsHandler : BaseResolveHandler<StatTotalResult>(
	StatTotalResult::class
) {
	
	override fun doHandle(context: SendMessageContext, params: MessageParams) {
		val totalResult = params as StatTotalResult
		context.continuation.resumeWith(Result.success(
			totalResult
		))
	}
	
}

/*
 * Pairs each sync request with an optional continuation: Data and CommandWithContinuation carry
 * one expecting a Try of tickets or of a command result, while Command carries none.
 */
package com.zenviren.pyrusservicedesk.sdk.sync

import com.zenviren.pyrusservicedesk._ref.utils.Try
import com.zenviren.pyrusservicedesk.sdk.data.intermediate.TicketsDto
import kotlin.coroutines.Continuation

internal sealed interface SyncReqRes {

	val request: SyncRequest

	class Data(
		override val request: SyncRequest.Data,
		override val continuation: Continuation<Try<TicketsDto>>
	) : SyncReqRes, WithContinuation<TicketsDto>

	class Command(
		override val request: SyncRequest.Command
	) : SyncReqRes

	class CommandWithContinuation(
		override val request: SyncRequest.Command,
		override val continuation: Continuation<Try<TicketCommandResultDto>>
	) : SyncReqRes, WithContinuation<TicketCommandResultDto>
}

/*
 * Describes one command result as five nullable fields, each bound to a snake_case JSON key;
 * generateAdapter makes Moshi use TicketCommandResultDtoJsonAdapter instead of reflection.
 */
package com.zenviren.pyrusservicedesk.sdk.sync

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TicketCommandResultDto(
    @Json(name = "command_id")
    val commandId: String?,
    @Json(name = "comment_id")
    val commentId: Long?,
    @Json(name = "ticket_id")
    val ticketId: Long?,
    @Json(name = "error")
    val error: ErrorDto?,
    @Json(name = "operator_response_time_message")
    val operatorResponseTimeMessage: String?,
)

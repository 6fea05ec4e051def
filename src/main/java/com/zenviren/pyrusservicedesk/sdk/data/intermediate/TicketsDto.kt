/*
 * Holds a tickets response: applications, tickets, command results and author_access_denied
 * strings. Every field is nullable, so a missing or null key leaves it null; generateAdapter =
 * true has Moshi provide a dedicated adapter instead of reflection.
 */
package com.zenviren.pyrusservicedesk.sdk.data.intermediate

import com.zenviren.pyrusservicedesk.sdk.data.ApplicationDto
import com.zenviren.pyrusservicedesk.sdk.data.TicketDto
import com.zenviren.pyrusservicedesk.sdk.sync.TicketCommandResultDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TicketsDto(
    @Json(name = "applications") val applications: List<ApplicationDto>?,
    @Json(name = "tickets") val tickets: List<TicketDto>?,
    @Json(name = "commands_result") val commandsResult: List<TicketCommandResultDto>?,
    @Json(name = "author_access_denied") val authorAccessDenied: List<String>?)

/*
 * Converts TicketCommandResultDto to and from a JSON object with Moshi. fromJson matches each key
 * against options by index and hands its value to one of three shared child adapters, and toJson
 * writes the same five keys in a fixed order. No key is required, so {} yields a result with every
 * field null.
 */
package com.zenviren.pyrusservicedesk.sdk.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class TicketCommandResultDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketCommandResultDto>() {
    /**
     * Indexes in this list are the numbers that fromJson's when matches, so its order must stay in
     * step with those branches.
     */
    private val options: Options = Options.of(
        "command_id",
        "comment_id",
        "ticket_id",
        "error",
        "operator_response_time_message",
    )

    /**
     * Serves both String? fields, and the Long adapter below serves both comment_id and ticket_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "commandId")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "commentId")

    private val nullableErrorDtoAdapter: JsonAdapter<ErrorDto?> =
        moshi.adapter(ErrorDto::class.java, emptySet(), "error")


    override fun fromJson(reader: JsonReader): TicketCommandResultDto {
        var commandId: String? = null
        var commentId: Long? = null
        var ticketId: Long? = null
        var error: ErrorDto? = null
        var operatorResponseTimeMessage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null sets the field to null.
            when (reader.selectName(options)) {
                0 -> commandId = nullableStringAdapter.fromJson(reader)
                1 -> commentId = nullableLongAdapter.fromJson(reader)
                2 -> ticketId = nullableLongAdapter.fromJson(reader)
                3 -> error = nullableErrorDtoAdapter.fromJson(reader)
                4 -> operatorResponseTimeMessage = nullableStringAdapter.fromJson(reader)
                else -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TicketCommandResultDto(
            commandId = commandId,
            commentId = commentId,
            ticketId = ticketId,
            error = error,
            operatorResponseTimeMessage = operatorResponseTimeMessage,
        )
    }


    override fun toJson(writer: JsonWriter, value_: TicketCommandResultDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its field is null; whether a null appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("command_id")
        nullableStringAdapter.toJson(writer, value_.commandId)
        writer.name("comment_id")
        nullableLongAdapter.toJson(writer, value_.commentId)
        writer.name("ticket_id")
        nullableLongAdapter.toJson(writer, value_.ticketId)
        writer.name("error")
        nullableErrorDtoAdapter.toJson(writer, value_.error)
        writer.name("operator_response_time_message")
        nullableStringAdapter.toJson(writer, value_.operatorResponseTimeMessage)
        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(TicketCommandResultDto)"
}

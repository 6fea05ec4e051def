/*
 * Converts the mark-ticket-as-read command parameters to and from a JSON object with the keys
 * ticket_id, user_id, app_id and comment_id. The per-value work is done by delegate adapters,
 * which are taken from the Moshi instance at construction. fromJson collects each field into a
 * local variable and builds the object after the closing brace. toJson writes the four keys in a
 * fixed order.
 */
package com.zenviren.pyrusservicedesk.sdk.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommandParamsDto_MarkTicketAsReadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommandParamsDto.MarkTicketAsRead>() {
  /**
   * The order of these names sets the indexes that selectName returns, and the when branches in
   * fromJson match on those indexes, so reordering the names means changing the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ticket_id", "user_id", "app_id",
      "comment_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "ticketId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "commentId")


  override fun fromJson(reader: JsonReader): CommandParamsDto.MarkTicketAsRead {
    var ticketId: Long? = null
    var userId: String? = null
    var appId: String? = null
    var commentId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for ticket_id fails here, while a missing ticket_id key fails later when the
        // object is built. If a key appears more than once, its last value is kept.
        0 -> ticketId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId",
            "ticket_id", reader)
        1 -> userId = nullableStringAdapter.fromJson(reader)
        2 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id",
            reader)
        3 -> commentId = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only ticket_id and app_id are required here; user_id and comment_id stay null when they are
    // absent from the input.
    return CommandParamsDto.MarkTicketAsRead(
        ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
        userId = userId,
        appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
        commentId = commentId
    )
  }

  override fun toJson(writer: JsonWriter, value: CommandParamsDto.MarkTicketAsRead?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticket_id")
    longAdapter.toJson(writer, value.ticketId)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("app_id")
    stringAdapter.toJson(writer, value.appId)
    writer.name("comment_id")
    nullableLongAdapter.toJson(writer, value.commentId)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("CommandParamsDto.MarkTicketAsRead").append(')')
  }
}

/*
 * Converts CalcOperatorTime to and from a JSON object keyed ticket_id, user_id and app_id, using
 * Moshi. Reading walks the object's keys once, matches each key to an index in the options table
 * and hands its value to the adapter for that field's type. Writing emits all three keys in a
 * fixed order. The delegate adapters are resolved once, from the Moshi instance given to the
 * constructor, and reused on every call.
 */
package com.zenviren.pyrusservicedesk.sdk.sync

import com.zenviren.pyrusservicedesk.sdk.sync.CommandParamsDto.CalcOperatorTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommandParamsDto_CalcOperatorTimeJsonAdapter(moshi: Moshi) : JsonAdapter<CalcOperatorTime>() {
  /**
   * selectName returns a position in this list, and the when branches in fromJson depend on it, so
   * a new key must be appended here and given a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ticket_id", "user_id", "app_id")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "ticketId")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "userId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "appId")

  override fun fromJson(reader: JsonReader): CalcOperatorTime {
    // Locals start as null so that a key that never appears can be told apart; for example
    // {"app_id":"a"} leaves ticketId null, and building the result then throws missingProperty for
    // ticket_id.
    var ticketId: Long? = null
    var userId: String? = null
    var appId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for ticket_id fails here at once with unexpectedNull, which is a
        // different error from the missing-key check at the end.
        0 -> ticketId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId",
            "ticket_id", reader)
        // user_id may be null or absent, and either case leaves userId null.
        1 -> userId = nullableStringAdapter.fromJson(reader)
        2 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
            "app_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after the whole object is read, so if a key appears twice
    // the last value wins.
    reader.endObject()
    return CalcOperatorTime(
        ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
        userId = userId,
        appId = appId ?: throw Util.missingProperty("appId", "app_id", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; a nullable value has to go through
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CalcOperatorTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticket_id")
    longAdapter.toJson(writer, value_.ticketId)
    writer.name("user_id")
    // When userId is null, the pair is written as null or dropped, depending on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("app_id")
    stringAdapter.toJson(writer, value_.appId)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CommandParamsDto.CalcOperatorTime").append(')') }
}

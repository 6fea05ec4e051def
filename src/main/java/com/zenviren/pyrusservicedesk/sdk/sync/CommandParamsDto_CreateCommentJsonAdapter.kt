/*
 * Converts CreateComment to and from a JSON object with nine snake_case keys, using Moshi.
 * fromJson reads the keys in any order into nullable locals. It then builds the value and fails if
 * request_new_ticket, app_id or ticket_id is missing. toJson writes every key in the same fixed
 * order as the options table. Typed delegate adapters are resolved once in the constructor. The
 * three nullable text fields share a single string adapter.
 */
package com.zenviren.pyrusservicedesk.sdk.sync

import com.zenviren.pyrusservicedesk.sdk.data.AttachmentDataDto
import com.zenviren.pyrusservicedesk.sdk.sync.CommandParamsDto.CreateComment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommandParamsDto_CreateCommentJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateComment>() {
  /**
   * The index of each name here is the branch number in fromJson, from 0 to 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("request_new_ticket", "user_id", "app_id",
      "comment", "attachments", "ticket_id", "rating", "rating_comment", "extra_fields")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "requestNewTicket")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "userId")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "appId")
  private val nullableListOfAttachmentDataDtoAdapter: JsonAdapter<List<AttachmentDataDto>?> =
      moshi.adapter<List<AttachmentDataDto>?>(Types.newParameterizedType(List::class.java,
      AttachmentDataDto::class.java), emptySet(), "attachments")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "ticketId")
  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null for rating comes back as
   * null and is not rejected.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "rating")
  /**
   * extra_fields must be an object whose values are strings.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "extraFields")

  override fun fromJson(reader: JsonReader): CreateComment {
    // Every local starts as null, so any key left out of the payload can be detected once the
    // object has been read.
    var requestNewTicket: Boolean? = null
    var userId: String? = null
    var appId: String? = null
    var comment: String? = null
    var attachments: List<AttachmentDataDto>? = null
    var ticketId: Long? = null
    var rating: Int? = null
    var ratingComment: String? = null
    var extraFields: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // request_new_ticket must be a non-null boolean, and an explicit null fails here.
        0 -> requestNewTicket = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestNewTicket", "request_new_ticket", reader)
        1 -> userId = nullableStringAdapter.fromJson(reader)
        2 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
            "app_id", reader)
        3 -> comment = nullableStringAdapter.fromJson(reader)
        // Each attachment element is parsed by the AttachmentDataDto adapter that Moshi supplies.
        // A null or absent list stays null.
        4 -> attachments = nullableListOfAttachmentDataDtoAdapter.fromJson(reader)
        // ticket_id is required in every payload, whatever request_new_ticket holds.
        5 -> ticketId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId",
            "ticket_id", reader)
        6 -> rating = nullableIntAdapter.fromJson(reader)
        7 -> ratingComment = nullableStringAdapter.fromJson(reader)
        8 -> extraFields = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked in the order requestNewTicket, appId, ticketId, and the
    // first one missing throws; for example, a payload with only user_id reports
    // request_new_ticket.
    return CreateComment(
        requestNewTicket = requestNewTicket ?: throw Util.missingProperty("requestNewTicket",
            "request_new_ticket", reader),
        userId = userId,
        appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
        comment = comment,
        attachments = attachments,
        ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
        rating = rating,
        ratingComment = ratingComment,
        extraFields = extraFields
    )
  }

  /**
   * A null value is rejected rather than written as JSON null, so nullable values have to go
   * through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CreateComment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The keys are written in the same order as the options table. Whether null fields appear
    // depends on the writer's serializeNulls setting.
    writer.name("request_new_ticket")
    booleanAdapter.toJson(writer, value_.requestNewTicket)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("app_id")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.name("attachments")
    nullableListOfAttachmentDataDtoAdapter.toJson(writer, value_.attachments)
    writer.name("ticket_id")
    longAdapter.toJson(writer, value_.ticketId)
    writer.name("rating")
    nullableIntAdapter.toJson(writer, value_.rating)
    writer.name("rating_comment")
    nullableStringAdapter.toJson(writer, value_.ratingComment)
    writer.name("extra_fields")
    nullableMapOfStringStringAdapter.toJson(writer, value_.extraFields)
    writer.endObject()
  }

  /**
   * Gives a readable name for the adapter and its target type in logs and debugging output.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CommandParamsDto.CreateComment").append(')') }
}

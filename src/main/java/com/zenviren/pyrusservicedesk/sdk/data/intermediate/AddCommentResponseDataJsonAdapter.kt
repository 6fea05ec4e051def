/*
 * Converts AddCommentResponseData to and from a JSON object with the keys comment_id, attachments
 * and sentAttachments, delegating each value to an adapter that the Moshi instance builds once in
 * the constructor. fromJson walks the object's names, matches each one to an index in the options
 * table, and fills locals that start as null, so a missing key leaves its field null. toJson
 * writes the three names in a fixed order.
 */
package com.zenviren.pyrusservicedesk.sdk.data.intermediate

import com.zenviren.pyrusservicedesk.sdk.data.AttachmentDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AddCommentResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCommentResponseData>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the 0/1/2
   * branches in fromJson; the JSON key "attachments" fills attachmentIds.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment_id", "attachments",
      "sentAttachments")

  /**
   * Long::class.javaObjectType asks for the boxed Long, so a JSON null reads as null instead of
   * failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "commentId")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "attachmentIds")

  private val nullableListOfAttachmentDtoAdapter: JsonAdapter<List<AttachmentDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentDto::class.java),
      emptySet(), "sentAttachments")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AddCommentResponseData").append(')')
    }

  override fun fromJson(reader: JsonReader): AddCommentResponseData {
    var commentId: Long? = null
    var attachmentIds: List<Long>? = null
    var sentAttachments: List<AttachmentDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> commentId = nullableLongAdapter.fromJson(reader)
        1 -> attachmentIds = nullableListOfLongAdapter.fromJson(reader)
        2 -> sentAttachments = nullableListOfAttachmentDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested arrays and objects included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddCommentResponseData(
        commentId = commentId,
        attachmentIds = attachmentIds,
        sentAttachments = sentAttachments
    )
  }

  override fun toJson(writer: JsonWriter, value: AddCommentResponseData?) {
    // A null value throws; callers that need to write null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment_id")
    nullableLongAdapter.toJson(writer, value.commentId)
    writer.name("attachments")
    nullableListOfLongAdapter.toJson(writer, value.attachmentIds)
    writer.name("sentAttachments")
    nullableListOfAttachmentDtoAdapter.toJson(writer, value.sentAttachments)
    writer.endObject()
  }
}

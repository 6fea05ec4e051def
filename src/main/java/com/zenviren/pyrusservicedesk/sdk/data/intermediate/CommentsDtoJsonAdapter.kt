/*
 * Converts CommentsDto to and from a JSON object with the keys comments, show_rating,
 * show_rating_text and rating_settings. fromJson clears one bit of mask0 for each key it reads.
 * When all four keys were seen, it calls the primary constructor. Otherwise it calls a reflective
 * constructor that also takes the mask, so CommentsDto supplies its own defaults for the missing
 * keys. That constructor is looked up once and cached in constructorRef.
 */
package com.zenviren.pyrusservicedesk.sdk.data.intermediate

import com.zenviren.pyrusservicedesk.sdk.data.CommentDto
import com.zenviren.pyrusservicedesk.sdk.data.RatingSettingsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CommentsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CommentsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comments", "show_rating",
      "show_rating_text", "rating_settings")

  private val listOfCommentDtoAdapter: JsonAdapter<List<CommentDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentDto::class.java),
      emptySet(), "comments")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "showRating")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "showRatingText")

  private val nullableRatingSettingsDtoAdapter: JsonAdapter<RatingSettingsDto?> =
      moshi.adapter(RatingSettingsDto::class.java, emptySet(), "ratingSettings")

  @Volatile
  private var constructorRef: Constructor<CommentsDto>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CommentsDto").append(')')
    }

  override fun fromJson(reader: JsonReader): CommentsDto {
    var comments: List<CommentDto>? = null
    // Starts as false rather than null so the primitive Boolean slot of the reflective constructor
    // receives a value when show_rating is absent.
    var showRating: Boolean? = false
    var showRatingText: String? = null
    var ratingSettings: RatingSettingsDto? = null
    // All bits start set; comments clears bit 0, show_rating bit 1, show_rating_text bit 2 and
    // rating_settings bit 3. For example, with only comments and show_rating present, the mask
    // ends as 0xFFFFFFFC.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a non-null field throws, naming both the Kotlin property and
          // the JSON key.
          comments = listOfCommentDtoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("comments", "comments", reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          showRating = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("showRating", "show_rating", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          showRatingText = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("showRatingText", "show_rating_text", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // An explicit null here still clears bit 3, so null is passed through instead of the
          // constructor's default.
          ratingSettings = nullableRatingSettingsDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 means all four low bits were cleared, so every non-null local was either assigned
    // or the read threw, and the !! below cannot fail.
    if (mask0 == 0xfffffff0.toInt()) {
      return CommentsDto(
          comments = comments!!,
          showRating = showRating!!,
          showRatingText = showRatingText!!,
          ratingSettings = ratingSettings
      )
    } else {
      // The parameter types are the four fields, the Int mask and the marker type that selects the
      // defaults-aware constructor.
      val localConstructor: Constructor<CommentsDto> = this.constructorRef ?:
          CommentsDto::class.java.getDeclaredConstructor(List::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, RatingSettingsDto::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(comments, showRating, showRatingText, ratingSettings,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CommentsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comments")
    listOfCommentDtoAdapter.toJson(writer, value.comments)
    writer.name("show_rating")
    booleanAdapter.toJson(writer, value.showRating)
    writer.name("show_rating_text")
    stringAdapter.toJson(writer, value.showRatingText)
    writer.name("rating_settings")
    nullableRatingSettingsDtoAdapter.toJson(writer, value.ratingSettings)
    writer.endObject()
  }
}

/*
 * Converts TicketDto to and from a JSON object with eleven snake_case keys, using one adapter per
 * value type obtained from Moshi when this adapter is built. fromJson collects each recognised key
 * into a local variable, skips unknown keys and then constructs the DTO. Only ticket_id and
 * subject are required, and every other field stays null when its key is absent. toJson writes all
 * eleven keys in the same fixed order, so both directions cover the same field set.
 */
package com.zenviren.pyrusservicedesk.sdk.data

import com.zenviren.pyrusservicedesk.sdk.data.json.DateJ
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [TicketDto].
 */
public class TicketDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketDto>() {
    /**
     * Positions here must match the numbered branches in fromJson, so for example index 8 is
     * created_at and goes to the DateJ adapter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ticket_id",
            "user_id",
            "subject",
            "author",
            "is_read",
            "last_comment",
            "comments",
            "is_active",
            "created_at",
            "show_rating",
            "show_rating_text",
        )

    /**
     * Primitive long adapter for the required ticket_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "ticketId")

    /**
     * Reused for user_id, author and show_rating_text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "subject")

    /**
     * Reused for is_read, is_active and show_rating, and the boxed Boolean lets JSON null decode
     * to null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRead")

    private val nullableCommentDtoAdapter: JsonAdapter<CommentDto?> =
        moshi.adapter(CommentDto::class.java, emptySet(), "lastComment")

    private val nullableListOfCommentDtoAdapter: JsonAdapter<List<CommentDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CommentDto::class.java),
            emptySet(),
            "comments",
        )

    /**
     * The DateJ qualifier makes Moshi choose the adapter registered for DateJ-annotated Long
     * values, so created_at is not read with the plain number adapter. Construction fails if the
     * Moshi instance has no such adapter.
     */
    private val nullableLongAtDateJAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            setOf(DateJ()),
            "createdAt",
        )

    override fun fromJson(reader: JsonReader): TicketDto {
        // Nullable locals keep a missing key distinct from a present one until the DTO is built.
        var ticketId: Long? = null
        var userId: String? = null
        var subject: String? = null
        var author: String? = null
        var isRead: Boolean? = null
        var lastComment: CommentDto? = null
        var comments: List<CommentDto>? = null
        var isActive: Boolean? = null
        var createdAt: Long? = null
        var showRating: Boolean? = null
        var showRatingText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for ticket_id is rejected with a JsonDataException that names both
                // the Kotlin property and the JSON key.
                0 -> ticketId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId", "ticket_id", reader)
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject", "subject", reader)
                3 -> author = nullableStringAdapter.fromJson(reader)
                4 -> isRead = nullableBooleanAdapter.fromJson(reader)
                5 -> lastComment = nullableCommentDtoAdapter.fromJson(reader)
                6 -> comments = nullableListOfCommentDtoAdapter.fromJson(reader)
                7 -> isActive = nullableBooleanAdapter.fromJson(reader)
                8 -> createdAt = nullableLongAtDateJAdapter.fromJson(reader)
                9 -> showRating = nullableBooleanAdapter.fromJson(reader)
                10 -> showRatingText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys are checked only after the whole object has been consumed, so an object
        // lacking ticket_id or subject fails here through missingProperty rather than inside the
        // loop.
        return TicketDto(
            ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticket_id", reader),
            userId = userId,
            subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
            author = author,
            isRead = isRead,
            lastComment = lastComment,
            comments = comments,
            isActive = isActive,
            createdAt = createdAt,
            showRating = showRating,
            showRatingText = showRatingText,
        )
    }

    override fun toJson(writer: JsonWriter, value: TicketDto?) {
        if (value == null) {
            // Writing a null ticket throws, so wrap this adapter with nullSafe() to emit JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticket_id")
        longAdapter.toJson(writer, value.ticketId)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("subject")
        stringAdapter.toJson(writer, value.subject)
        writer.name("author")
        nullableStringAdapter.toJson(writer, value.author)
        writer.name("is_read")
        nullableBooleanAdapter.toJson(writer, value.isRead)
        // The last comment and the comments list go through the CommentDto adapters looked up from
        // the same Moshi instance.
        writer.name("last_comment")
        nullableCommentDtoAdapter.toJson(writer, value.lastComment)
        writer.name("comments")
        nullableListOfCommentDtoAdapter.toJson(writer, value.comments)
        writer.name("is_active")
        nullableBooleanAdapter.toJson(writer, value.isActive)
        writer.name("created_at")
        nullableLongAtDateJAdapter.toJson(writer, value.createdAt)
        writer.name("show_rating")
        nullableBooleanAdapter.toJson(writer, value.showRating)
        writer.name("show_rating_text")
        // The nullable adapters write JSON null for null fields, and whether those keys then
        // appear depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.showRatingText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketDto)"
}

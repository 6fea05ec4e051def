/*
 * Reads and writes AddCommentRequestBody as a JSON object with Moshi. fromJson gathers each key
 * into a local and rejects JSON null for app_id, version and user_name; after the object closes,
 * it fails if any of those three never appeared. A bitmask notes which of comment, attachments and
 * rating were present. With all three present it calls the constructor directly; otherwise it
 * calls the Kotlin default-arguments constructor, looked up by reflection and cached, so the
 * absent ones get their defaults. toJson writes all ten keys in a fixed order.
 */
package com.zenviren.pyrusservicedesk.sdk.web.request_body

import com.zenviren.pyrusservicedesk.sdk.data.AttachmentDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class AddCommentRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddCommentRequestBody>() {
    /**
     * Each key's position is the index that fromJson's when branches on, so the list and the
     * branches must change together.
     */
    private val options: Options = Options.of(
        "app_id",
        "user_id",
        "security_key",
        "instance_id",
        "version",
        "comment",
        "attachments",
        "user_name",
        "rating",
        "extra_fields",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * version uses the primitive int adapter while rating, below, uses the boxed Integer one, so
     * only rating's adapter can yield null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "version")

    private val nullableListOfAttachmentDtoAdapter: JsonAdapter<List<AttachmentDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentDto::class.java),
            emptySet(),
            "attachments")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType,
            emptySet(),
            "rating")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "extraFields")

    @Volatile
    private var constructorRef: Constructor<AddCommentRequestBody>? = null

    override fun fromJson(reader: JsonReader): AddCommentRequestBody {
        var appId: String? = null
        var userId: String? = null
        var securityKey: String? = null
        var instanceId: String? = null
        var version: Int? = null
        var comment: String? = null
        var attachments: List<AttachmentDto>? = null
        var userName: String? = null
        var rating: Int? = null
        var extraFields: Map<String, String>? = null
        // Cleared bits mark optional parameters that were present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("appId", "app_id", reader)
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> securityKey = nullableStringAdapter.fromJson(reader)
                3 -> instanceId = nullableStringAdapter.fromJson(reader)
                4 -> version = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("version", "version", reader)
                5 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    // Bit 0x20 is comment's parameter position 5 (1 shl 5); it is cleared even
                    // when the value is JSON null, because presence, not value, decides whether
                    // the default is used.
                    mask0 = mask0 and (0x20.inv())
                }
                6 -> {
                    attachments = nullableListOfAttachmentDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40.inv())
                }
                7 -> userName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("userName", "user_name", reader)
                8 -> {
                    rating = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x100.inv())
                }
                // extra_fields has no mask bit, so when the key is absent, null is passed rather
                // than any default.
                9 -> extraFields = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x161 equals -1 with bits 0x20, 0x40 and 0x100 cleared, meaning all three optional keys
        // were seen. For example, a body with comment and rating but no attachments leaves mask0
        // at -0x121 and falls through to the reflective path.
        if (mask0 == -0x161) {
            return AddCommentRequestBody(
                appId = appId ?: throw missingProperty("appId", "app_id", reader),
                userId = userId,
                securityKey = securityKey,
                instanceId = instanceId,
                version = version ?: throw missingProperty("version", "version", reader),
                comment = comment,
                attachments = attachments,
                userName = userName ?: throw missingProperty("userName", "user_name", reader),
                rating = rating,
                extraFields = extraFields
            )
        }

        // Required fields are checked again here because this path skips the direct call above;
        // mask0 is passed so that its set bits select defaults, and the trailing null fills the
        // marker slot.
        @Suppress("UNCHECKED_CAST")
        return constructorRef.let {
            if (it == null) {
                // These parameter types must match AddCommentRequestBody's constructor order
                // exactly, followed by the Int mask and the constructor marker; a mismatch makes
                // getDeclaredConstructor throw NoSuchMethodException.
                val constructor = AddCommentRequestBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )

                constructorRef = constructor
                constructor
            } else it
        }.newInstance(
            appId ?: throw missingProperty("appId", "app_id", reader),
            userId,
            securityKey,
            instanceId,
            version ?: throw missingProperty("version", "version", reader),
            comment,
            attachments,
            userName ?: throw missingProperty("userName", "user_name", reader),
            rating,
            extraFields,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddCommentRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written, including null optionals, subject to the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("app_id")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("security_key")
        nullableStringAdapter.toJson(writer, value_.securityKey)
        writer.name("instance_id")
        nullableStringAdapter.toJson(writer, value_.instanceId)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("attachments")
        nullableListOfAttachmentDtoAdapter.toJson(writer, value_.attachments)
        writer.name("user_name")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value_.rating)
        writer.name("extra_fields")
        nullableMapOfStringStringAdapter.toJson(writer, value_.extraFields)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddCommentRequestBody)"
}

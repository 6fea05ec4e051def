/*
 * Converts RequestBodyBase objects to and from JSON objects with snake_case keys through Moshi.
 * The supplied Moshi instance provides one delegate adapter per value type, and every field of
 * that type reuses it, as the seven optional string fields all share one nullable string adapter.
 * Reading matches each key by its index in a fixed name table and keeps values in local variables.
 * The object is built only after the closing brace. Writing emits all thirteen keys in one fixed
 * order. need_full_info, app_id and version are required when reading.
 */
package com.zenviren.pyrusservicedesk.sdk.web.request_body

import com.zenviren.pyrusservicedesk.sdk.data.UserDataDto
import com.zenviren.pyrusservicedesk.sdk.sync.TicketCommandDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RequestBodyBaseJsonAdapter(moshi: Moshi) : JsonAdapter<RequestBodyBase>() {

    /**
     * selectName returns a name's position in this list, and the numbered branches in fromJson
     * depend on that position. Inserting or moving a name without renumbering those branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("need_full_info",
            "additional_users",
            "last_note_id",
            "commands",
            "author_id",
            "author_name",
            "app_id",
            "user_id",
            "security_key",
            "instance_id",
            "version",
            "api_sign",
            "locale")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "needFullInfo")

    private val nullableListOfUserDataDtoAdapter: JsonAdapter<List<UserDataDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, UserDataDto::class.java),
            emptySet(), "additionalUsers")

    /**
     * The boxed Long type lets a JSON null for last_note_id come back as a Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "lastNoteId")

    private val nullableListOfTicketCommandDtoAdapter: JsonAdapter<List<TicketCommandDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TicketCommandDto::class.java),
            emptySet(), "commands")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "authorId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "appId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "version")

    override fun fromJson(reader: JsonReader): RequestBodyBase {
        // Every local starts as null, so after the loop null means the key never appeared or, for
        // optional fields, held null. A repeated key overwrites the earlier value, so the last one
        // wins.
        var needFullInfo: Boolean? = null
        var additionalUsers: List<UserDataDto>? = null
        var lastNoteId: Long? = null
        var commands: List<TicketCommandDto>? = null
        var authorId: String? = null
        var authorName: String? = null
        var appId: String? = null
        var userId: String? = null
        var securityKey: String? = null
        var instanceId: String? = null
        var version: Int? = null
        var apiSign: String? = null
        var locale: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from options yields -1 and goes to the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for this required key fails right away, at the point where
                    // it is read.
                    needFullInfo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needFullInfo", "need_full_info", reader)
                }
                1 -> {
                    additionalUsers = nullableListOfUserDataDtoAdapter.fromJson(reader)
                }
                2 -> {
                    lastNoteId = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    commands = nullableListOfTicketCommandDtoAdapter.fromJson(reader)
                }
                4 -> {
                    authorId = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    authorName = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id", reader)
                }
                7 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    securityKey = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    instanceId = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                }
                11 -> {
                    apiSign = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key is dropped together with its whole value. For example,
                    // "extra": {"a": [1, 2]} is skipped entirely and reading resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields missing from the object throw missingProperty here, after endObject has
        // consumed the object. For example, input without app_id fails on appId, while absent
        // optional fields pass through as null.
        return RequestBodyBase(
                needFullInfo = needFullInfo ?: throw Util.missingProperty("needFullInfo", "need_full_info", reader),
                additionalUsers = additionalUsers,
                lastNoteId = lastNoteId,
                commands = commands,
                authorId = authorId,
                authorName = authorName,
                appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
                userId = userId,
                securityKey = securityKey,
                instanceId = instanceId,
                version = version ?: throw Util.missingProperty("version", "version", reader),
                apiSign = apiSign,
                locale = locale
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestBodyBase?) {
        // Null input is rejected. A caller that needs to write null must wrap this adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written in the same order as options on every call. By default, Moshi's writer
        // drops both the name and the value for a null optional field unless serializeNulls is
        // enabled.
        writer.name("need_full_info")
        booleanAdapter.toJson(writer, value_.needFullInfo)
        writer.name("additional_users")
        nullableListOfUserDataDtoAdapter.toJson(writer, value_.additionalUsers)
        writer.name("last_note_id")
        nullableLongAdapter.toJson(writer, value_.lastNoteId)
        writer.name("commands")
        nullableListOfTicketCommandDtoAdapter.toJson(writer, value_.commands)
        writer.name("author_id")
        nullableStringAdapter.toJson(writer, value_.authorId)
        writer.name("author_name")
        nullableStringAdapter.toJson(writer, value_.authorName)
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
        writer.name("api_sign")
        nullableStringAdapter.toJson(writer, value_.apiSign)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.endObject()
    }

    /**
     * The label "GeneratedJsonAdapter(RequestBodyBase)" is 21 + 15 + 1 = 37 characters, so the
     * builder's initial capacity fits it exactly.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RequestBodyBase").append(')')
    }
}

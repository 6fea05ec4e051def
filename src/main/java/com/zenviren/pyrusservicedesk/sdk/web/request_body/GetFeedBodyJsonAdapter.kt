/*
 * Reads and writes GetFeedBody as a JSON object with Moshi. fromJson stores each recognized key in
 * a local and rejects JSON null for app_id, version and keep_unread; after the object closes, it
 * fails if any of those three was absent. The remaining four fields are nullable and are null when
 * missing. Every value is passed straight to the constructor, so no bitmask or reflection is
 * involved. toJson writes all seven keys in a fixed order.
 */
package com.zenviren.pyrusservicedesk.sdk.web.request_body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class GetFeedBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetFeedBody>() {
    /**
     * Positions in this list are the indexes matched by fromJson's when, so their order matters.
     */
    private val options: Options = Options.of(
        "app_id",
        "user_id",
        "security_key",
        "instance_id",
        "version",
        "keep_unread",
        "api_sign",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "version")

    /**
     * This is the primitive boolean adapter, so keep_unread must hold a JSON boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "keepUnread")


    override fun fromJson(reader: JsonReader): GetFeedBody {
        var appId: String? = null
        var userId: String? = null
        var securityKey: String? = null
        var instanceId: String? = null
        var version: Int? = null
        var keepUnread: Boolean? = null
        var apiSign: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appId", "app_id", reader)
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> securityKey = nullableStringAdapter.fromJson(reader)
                3 -> instanceId = nullableStringAdapter.fromJson(reader)
                4 -> version = intAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version", reader)
                5 -> keepUnread = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("keepUnread", "keep_unread", reader)
                6 -> apiSign = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"app_id":"a","version":1} reads both keys, then fails here with
        // missingProperty for keepUnread, since the constructor call has no fallback for it.
        return GetFeedBody(
            appId = appId ?: throw missingProperty("appId", "app_id", reader),
            userId = userId,
            securityKey = securityKey,
            instanceId = instanceId,
            version = version ?: throw missingProperty("version", "version", reader),
            keepUnread = keepUnread ?: throw missingProperty("keepUnread", "keep_unread", reader),
            apiSign = apiSign
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetFeedBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key, including null ones, subject to the writer's serializeNulls setting.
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
        writer.name("keep_unread")
        booleanAdapter.toJson(writer, value_.keepUnread)
        writer.name("api_sign")
        nullableStringAdapter.toJson(writer, value_.apiSign)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetFeedBody)"
}

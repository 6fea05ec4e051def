/*
 * Reads a JSON object into SetPushTokenBody by matching each key against a fixed name table and
 * keeping values in locals until the closing brace. It writes all seven keys back in that same
 * order. Three delegate adapters from the supplied Moshi serve every field according to its type.
 * app_id, version and type are required, while user_id, security_key, instance_id and token may be
 * absent or null.
 */
package com.zenviren.pyrusservicedesk.sdk.web.request_body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SetPushTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SetPushTokenBody>() {

    /**
     * Each index must match its numbered branch in fromJson. The Kotlin property tokenType is read
     * from and written to the key "type" at index 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_id",
            "user_id",
            "security_key",
            "instance_id",
            "version",
            "token",
            "type")

    /**
     * Both appId and tokenType use this adapter because each is a non-null string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "appId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "version")

    override fun fromJson(reader: JsonReader): SetPushTokenBody {
        // Locals start as null to mark keys not yet seen. A repeated key keeps its last value.
        var appId: String? = null
        var userId: String? = null
        var securityKey: String? = null
        var instanceId: String? = null
        var version: Int? = null
        var token: String? = null
        var tokenType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id", reader)
                }
                1 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    securityKey = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    instanceId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                }
                5 -> {
                    token = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    // Unlike token, the type value is required, so {"type": null} throws here, at
                    // the point where it is read.
                    tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType", "type", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their full values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared fail here. For example, {"app_id": "a", "version": 1}
        // throws on tokenType, while the missing token simply stays null.
        return SetPushTokenBody(
                appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
                userId = userId,
                securityKey = securityKey,
                instanceId = instanceId,
                version = version ?: throw Util.missingProperty("version", "version", reader),
                token = token,
                tokenType = tokenType ?: throw Util.missingProperty("tokenType", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SetPushTokenBody?) {
        // Null input is rejected, and nullSafe() is the wrapper for nullable writes.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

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
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("type")
        // tokenType goes out under "type", so the written JSON reads back through index 6 of
        // options.
        stringAdapter.toJson(writer, value_.tokenType)
        writer.endObject()
    }

    /**
     * "GeneratedJsonAdapter(SetPushTokenBody)" is 21 + 16 + 1 = 38 characters, which is the
     * capacity given here.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SetPushTokenBody").append(')')
    }
}

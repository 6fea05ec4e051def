/*
 * Encodes and decodes GodFatherValidateRequest as protobuf, writing sessions as a repeated string
 * field with tag 1.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateRequest

// ==================== GodFatherValidateRequestProtoDecoder ====================

object GodFatherValidateRequestProtoDecoder: ProtoDecoder<GodFatherValidateRequest> {

    override fun encode(writer: ProtoWriter?, value: BaseValue?): Unit? {
        val out = value as GodFatherValidateRequest
        // Each element is written as its own tag-1 entry. A null array writes nothing, and in that
        // case the returned Unit? is null.
        return out.sessions?.forEach { ProtoAdapter.STRING.encodeWithTag(writer!!, 1, it) }
    }

    override fun decode(reader: ProtoReader?): Any? {
        val token = reader!!.beginMessage()
        val result = GodFatherValidateRequest()
        val sessions = mutableListOf<String>()
        run {
            var nextTag: Int
            while ((reader.nextTag().also { nextTag = it }) != -1) {
                when (nextTag) {
                    // sessions
                    1   -> sessions.add(ProtoAdapter.STRING.decode(reader))
                    else -> reader.readUnknownField(nextTag)
                }
            }
            reader.endMessageAndGetUnknownFields(token)
        }
        // Entries are gathered in wire order, so three tag-1 strings become a three-element array.
        // If none arrive, sessions keeps the value the constructor set.
        if (sessions.isNotEmpty()) {
            result.sessions = sessions.toTypedArray()
        }
        return result
    }

}

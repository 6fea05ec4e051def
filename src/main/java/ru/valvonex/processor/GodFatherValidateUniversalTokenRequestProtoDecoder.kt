/*
 * Protobuf encoder and decoder for GodFatherValidateUniversalTokenRequest, keeping token under
 * field tag 1 on both sides.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateUniversalTokenRequest

// ==================== GodFatherValidateUniversalTokenRequestProtoDecoder ====================

object GodFatherValidateUniversalTokenRequestProtoDecoder: ProtoDecoder<GodFatherValidateUniversalTokenRequest> {

    override fun encode(writer: ProtoWriter?, value: BaseValue?) {
        val out = value as GodFatherValidateUniversalTokenRequest
        ProtoAdapter.STRING.encodeWithTag(writer!!, 1, out.token)
    }

    override fun decode(reader: ProtoReader?): Any? {
        // This local token is the reader's message marker, passed later to
        // endMessageAndGetUnknownFields; it is not the request's token field.
        val token = reader!!.beginMessage()
        val result = GodFatherValidateUniversalTokenRequest()
        run {
            var nextTag: Int
            // Loops until nextTag returns -1. A repeated tag 1 replaces the earlier value, and
            // unknown tags are read and discarded.
            while ((reader.nextTag().also { nextTag = it }) != -1) {
                when (nextTag) {
                    // token
                    1   -> result.token = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(nextTag)
                }
            }
            reader.endMessageAndGetUnknownFields(token)
        }
        return result
    }

}

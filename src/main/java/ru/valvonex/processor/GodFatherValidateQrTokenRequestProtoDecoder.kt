/*
 * Writes and reads GodFatherValidateQrTokenRequest as protobuf with Wire, keeping invite_ott under
 * field tag 1 on both sides, so encode and decode must change together.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateQrTokenRequest

// ==================== GodFatherValidateQrTokenRequestProtoDecoder ====================

object GodFatherValidateQrTokenRequestProtoDecoder: ProtoDecoder<GodFatherValidateQrTokenRequest> {

    override fun encode(writer: ProtoWriter?, value: BaseValue?) {
        val out = value as GodFatherValidateQrTokenRequest
        ProtoAdapter.STRING.encodeWithTag(writer!!, 1, out.invite_ott)
    }

    override fun decode(reader: ProtoReader?): Any? {
        val token = reader!!.beginMessage()
        val result = GodFatherValidateQrTokenRequest()
        run {
            var nextTag: Int
            // Reads tags until nextTag returns -1 at the end of the message. If tag 1 appears more
            // than once, the last value overwrites the earlier ones, and any other tag is read and
            // dropped.
            while ((reader.nextTag().also { nextTag = it }) != -1) {
                when (nextTag) {
                    // invite_ott
                    1   -> result.invite_ott = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(nextTag)
                }
            }
            reader.endMessageAndGetUnknownFields(token)
        }
        return result
    }

}

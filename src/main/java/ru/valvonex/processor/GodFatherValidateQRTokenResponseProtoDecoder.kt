/*
 * Converts GodFatherValidateQRTokenResponse to and from protobuf wire format. Tag 1 carries the
 * universal link and tag 2 carries the free-slot count.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateQRTokenResponse

object GodFatherValidateQRTokenResponseProtoDecoder : ProtoDecoder<GodFatherValidateQRTokenResponse> {

    override fun encode(protoWriter: ProtoWriter, value: BaseValue) {
        val item = value as GodFatherValidateQRTokenResponse
        // Tag 2 is written before tag 1. This order is harmless, because decode dispatches on each
        // tag as it arrives, in any order.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, item.freeSlots)
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, item.universalLink)
    }

    override fun decode(reader: ProtoReader): GodFatherValidateQRTokenResponse {

        val res = GodFatherValidateQRTokenResponse()

        val token = reader.beginMessage()

        var tag = reader.nextTag()
        // Loops until nextTag returns -1, which marks the end of the message. Unknown tags are
        // consumed and skipped.
        while (tag != -1) {
            when (tag) {
                1 -> {
                    res.universalLink = ProtoAdapter.STRING.decode(reader)
                }
                2 -> {
                    res.freeSlots = ProtoAdapter.INT32.decode(reader)
                }
                else -> {
                    reader.readUnknownField(tag)
                }
            }
            tag = reader.nextTag()
        }

        reader.endMessageAndGetUnknownFields(token)
        return res
    }
}

/*
 * Converts GodFatherGetUniversalLinkResponse to and from protobuf wire format using Wire's
 * ProtoReader and ProtoWriter. The invitation link uses tag 1 and the QR link uses tag 2, and
 * encode and decode must keep that pairing.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherGetUniversalLinkResponse

object GodFatherGetUniversalLinkResponseProtoDecoder : ProtoDecoder<GodFatherGetUniversalLinkResponse> {

    override fun encode(protoWriter: ProtoWriter, value: BaseValue) {
        val item = value as GodFatherGetUniversalLinkResponse
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, item.invitationLink)
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, item.invitationLinkQr)
    }

    /**
     * Starts from a new instance, so any tag that never appears leaves its field at the model's
     * default. If a tag repeats, the last value read is kept.
     */
    override fun decode(reader: ProtoReader): GodFatherGetUniversalLinkResponse {

        val res = GodFatherGetUniversalLinkResponse()

        val token = reader.beginMessage()

        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> {
                    res.invitationLink = ProtoAdapter.STRING.decode(reader)
                }
                2 -> {
                    res.invitationLinkQr = ProtoAdapter.STRING.decode(reader)
                }
                else -> {
                    // Consumes the payload of an unrecognised tag so that the next nextTag call
                    // starts at the following field.
                    reader.readUnknownField(tag)
                }
            }
            tag = reader.nextTag()
        }

        reader.endMessageAndGetUnknownFields(token)
        return res
    }
}

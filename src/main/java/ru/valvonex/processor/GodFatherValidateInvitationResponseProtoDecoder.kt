/*
 * Reads and writes a GodFatherValidateInvitationResponse in protobuf form. Tag 1 is the contact
 * string, tag 2 the contact type as its numeric value and tag 3 the uid as a 64-bit integer. The
 * enum is matched by its numValue in both directions, not by its ordinal.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ContactTypeEnum
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateInvitationResponse

object GodFatherValidateInvitationResponseProtoDecoder : ProtoDecoder<GodFatherValidateInvitationResponse> {
    override fun decode(reader: ProtoReader): GodFatherValidateInvitationResponse {
        val value = GodFatherValidateInvitationResponse()
        val token = reader.beginMessage()
        var tag = reader.nextTag()

        while (tag != -1) {
            when (tag) {
                1 ->
                    value.contact = ProtoAdapter.STRING.decode(reader)

                2 -> {
                    // The raw varint is read here, not through an adapter, so that the number can
                    // be matched against each constant's numValue.
                    val typeEnumId = reader.readVarint32()
                    // Unknown numeric values fall back to the first constant
                    value.contact_type =
                        ContactTypeEnum.values().firstOrNull { it.numValue == typeEnumId }
                            ?: ContactTypeEnum.values().first()
                }

                3 ->
                    value.uid = ProtoAdapter.INT64.decode(reader)

                else ->
                    reader.readUnknownField(tag)
            }

            tag = reader.nextTag()
        }

        reader.endMessageAndGetUnknownFields(token)

        return value
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        value as GodFatherValidateInvitationResponse

        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact)
        // A null contact_type gives a null value, which encodeWithTag skips, so tag 2 is left out.
        // Decoding such a message leaves contact_type as the new object had it.
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.contact_type?.numValue)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.uid)
    }
}

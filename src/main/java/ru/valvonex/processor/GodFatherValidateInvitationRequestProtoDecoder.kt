/*
 * Reads and writes a GodFatherValidateInvitationRequest in protobuf form, where tag 1 carries
 * invitation_id as a string.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateInvitationRequest

object GodFatherValidateInvitationRequestProtoDecoder : ProtoDecoder<GodFatherValidateInvitationRequest> {
    override fun decode(reader: ProtoReader): GodFatherValidateInvitationRequest {
        val request = GodFatherValidateInvitationRequest()
        val token = reader.beginMessage()

        var tag = reader.nextTag()

        // Other tags are skipped, and if tag 1 repeats, the last string read is kept.
        while (tag != -1) {
            when (tag) {
                1 -> request.invitation_id = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }

            tag = reader.nextTag()
        }

        reader.endMessageAndGetUnknownFields(token)

        return request
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        value as GodFatherValidateInvitationRequest

        // A null id writes nothing, because encodeWithTag skips null values.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invitation_id)
    }
}

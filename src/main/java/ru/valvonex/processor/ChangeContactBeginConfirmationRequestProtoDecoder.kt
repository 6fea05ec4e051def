/*
 * Reads and writes ChangeContactBeginConfirmationRequest as a protobuf message through Wire. Tag 1
 * holds contact_type (int32) and tag 2 holds contact (string).
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ChangeContactBeginConfirmationRequest

object ChangeContactBeginConfirmationRequestProtoDecoder : ProtoDecoder<ChangeContactBeginConfirmationRequest> {
    override fun decode(reader: ProtoReader): ChangeContactBeginConfirmationRequest {
        val value: ChangeContactBeginConfirmationRequest = ChangeContactBeginConfirmationRequest()
        val token = reader.beginMessage()
        // nextTag returns -1 at the end of the message. Unknown tags are skipped, so newer fields
        // do not break decoding, and if a tag repeats, the last value wins.
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> value.contact_type = ProtoAdapter.INT32.decode(reader)
                2 -> value.contact = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Closes the message. The unknown fields that this call returns are not kept.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        val request: ChangeContactBeginConfirmationRequest = value as ChangeContactBeginConfirmationRequest
        // Tag 2 is written before tag 1. Decoding dispatches on the tag, so the order does not
        // matter.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, request.contact)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, request.contact_type)
    }
}

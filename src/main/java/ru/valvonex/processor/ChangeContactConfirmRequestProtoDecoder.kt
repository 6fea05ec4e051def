/*
 * Reads and writes ChangeContactConfirmRequest as a protobuf message through Wire. Tag 1 holds
 * contact_type (int32) and tag 2 holds code (string).
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ChangeContactConfirmRequest

object ChangeContactConfirmRequestProtoDecoder : ProtoDecoder<ChangeContactConfirmRequest> {
    override fun decode(reader: ProtoReader): ChangeContactConfirmRequest {
        val value: ChangeContactConfirmRequest = ChangeContactConfirmRequest()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // nextTag returns -1 at the end of the message. Unknown tags are skipped, and if a tag
        // repeats, the last value wins.
        while (tag != -1) {
            when (tag) {
                1 -> value.contact_type = ProtoAdapter.INT32.decode(reader)
                2 -> value.code = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Closes the message. The unknown fields that this call returns are not kept.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    /**
     * Tag 2 is written before tag 1. Decoding dispatches on the tag, so either order reads back
     * the same.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue) {
        val request: ChangeContactConfirmRequest = value as ChangeContactConfirmRequest
        ProtoAdapter.STRING.encodeWithTag(writer, 2, request.code)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, request.contact_type)
    }
}

/*
 * Reads and writes ChangeContactBeginConfirmationResponse as a protobuf message through Wire, with
 * tries_left carried as a string under tag 1.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ChangeContactBeginConfirmationResponse

object ChangeContactBeginConfirmationResponseProtoDecoder : ProtoDecoder<ChangeContactBeginConfirmationResponse> {
    override fun decode(reader: ProtoReader): ChangeContactBeginConfirmationResponse {
        val value: ChangeContactBeginConfirmationResponse = ChangeContactBeginConfirmationResponse()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // The loop ends when nextTag returns -1. Tags other than 1 are skipped, and a repeated tag
        // 1 keeps the last value.
        while (tag != -1) {
            when (tag) {
                1 -> value.tries_left = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Closes the message. The unknown fields that this call returns are not kept.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        val response: ChangeContactBeginConfirmationResponse = value as ChangeContactBeginConfirmationResponse
        // Tag 1 is the only field that decode recognises.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, response.tries_left)
    }
}

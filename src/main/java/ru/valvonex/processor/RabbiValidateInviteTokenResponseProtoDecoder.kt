/*
 * Converts RabbiValidateInviteTokenResponse to and from protobuf with Wire, with contact as tag 1
 * and session as tag 2. decode reads tags until nextTag signals the end of the message, skipping
 * any others, and then closes the message with the token that beginMessage returned. encode writes
 * the two tagged strings in tag order.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.RabbiValidateInviteTokenResponse

public object RabbiValidateInviteTokenResponseProtoDecoder : ProtoDecoder<RabbiValidateInviteTokenResponse> {

    public override fun decode(reader: ProtoReader): RabbiValidateInviteTokenResponse {
        var obj: RabbiValidateInviteTokenResponse = RabbiValidateInviteTokenResponse()
        val token: Long = reader.beginMessage()
        var tag: Int = reader.nextTag()
        // Loop ends when nextTag returns -1; a repeated tag overwrites the earlier value, so the
        // last occurrence wins.
        while (tag != -1) {
            when (tag) {
                1 -> obj.contact = ProtoAdapter.STRING.decode(reader)
                2 -> obj.session = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Closing the message is required before returning; the unknown-field bytes it returns are
        // dropped.
        reader.endMessageAndGetUnknownFields(token)
        return obj
    }

    public override fun encode(writer: ProtoWriter, value: BaseValue) {
        val obj: RabbiValidateInviteTokenResponse = value as RabbiValidateInviteTokenResponse
        ProtoAdapter.STRING.encodeWithTag(
            writer,
            1, obj.contact
        )
        ProtoAdapter.STRING.encodeWithTag(
            writer,
            2, obj.session
        )
    }
}

/*
 * Converts RabbiSessionRequest to and from protobuf with Wire, using tag 1 for token and tag 2 for
 * device. decode starts a message, reads tags until nextTag reports the end, then closes the
 * message with the token beginMessage returned. Protobuf matches fields by tag, not position, so
 * encode writing device before token does not have to match decode's order.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.RabbiSessionRequest

public object RabbiSessionRequestProtoDecoder : ProtoDecoder<RabbiSessionRequest> {

    public override fun decode(reader: ProtoReader): RabbiSessionRequest {
        var obj: RabbiSessionRequest = RabbiSessionRequest()
        val token: Long = reader.beginMessage()
        var tag: Int = reader.nextTag()
        // nextTag returns -1 once the message ends; a tag other than 1 or 2 is consumed by
        // readUnknownField so the loop can continue.
        while (tag != -1) {
            when (tag) {
                1 -> obj.token = ProtoAdapter.STRING.decode(reader)
                2 -> obj.device = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // The unknown fields this returns are discarded, so they are not kept on the decoded
        // object.
        reader.endMessageAndGetUnknownFields(token)
        return obj
    }

    public override fun encode(writer: ProtoWriter, value: BaseValue) {
        val obj: RabbiSessionRequest = value as RabbiSessionRequest
        ProtoAdapter.STRING.encodeWithTag(
            writer,
            2, obj.device
        )
        ProtoAdapter.STRING.encodeWithTag(
            writer,
            1, obj.token
        )
    }
}

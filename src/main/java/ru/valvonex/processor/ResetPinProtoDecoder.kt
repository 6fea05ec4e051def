/*
 * Encodes ResetPin as a protobuf message with its pin string under tag 1, and decodes such a
 * message back into a new ResetPin. decode walks tags until nextTag returns -1, takes tag 1 as pin
 * and reads past any other tag. If tag 1 appears twice, the later value wins.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ResetPin

object ResetPinProtoDecoder : ProtoDecoder<ResetPin> {
    override fun encode(writer: ProtoWriter, value: BaseValue) {
        val item = value as ResetPin
        ProtoAdapter.STRING.encodeWithTag(writer, 1, item.pin)
    }

    override fun decode(reader: ProtoReader): Any {
        val result = ResetPin()

        val token = reader.beginMessage()
        var tag: Int = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> {
                    val value = ProtoAdapter.STRING.decode(reader)
                    result.pin = value
                }

                else -> {
                    reader.readUnknownField(tag)
                }
            }

            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)

        return result
    }

}

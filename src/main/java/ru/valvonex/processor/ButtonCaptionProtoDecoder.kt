/*
 * Encodes and decodes ButtonCaption as a protobuf message with Wire, with shortest at tag 1 and
 * longest at tag 2. decodeButtonCaption matches fields by tag rather than by position, so the tag
 * numbers alone tie the two directions together.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonCaption

public object ButtonCaptionProtoDecoder : ProtoDecoder<ButtonCaption> {

    public fun encode(writer: ProtoWriter, value: ButtonCaption) {
        // Wire's encodeWithTag writes nothing for a null value, so a missing caption is left out
        // of the message.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.longest)

        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.shortest)

    }

    override fun encode(writer: ProtoWriter, item: BaseValue?) {
        return encode(writer, item as ButtonCaption)
    }

    public fun decodeButtonCaption(reader: ProtoReader): ButtonCaption {
        val objectValue = ButtonCaption()

        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // nextTag returns -1 at the end of the current message, and readUnknownField skips any tag
        // other than 1 or 2.
        while (tag != -1) {
            when (tag) {
                1 -> objectValue.shortest = ProtoAdapter.STRING.decode(reader)
                2 -> objectValue.longest = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // The token from beginMessage must be passed back to close this message; the unknown
        // fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(token)

        return objectValue
    }

    override fun decode(reader: ProtoReader): Any {
        return decodeButtonCaption(reader)
    }
}

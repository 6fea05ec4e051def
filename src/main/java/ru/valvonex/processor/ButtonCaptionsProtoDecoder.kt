/*
 * Encodes and decodes ButtonCaptions as a protobuf message with Wire. The decoder reads main at
 * tag 1, condition at 2, target at 3 and params at 4. The nested fields main and params are
 * handled by ButtonCaptionProtoDecoder and ButtonCaptionsParamsProtoDecoder.
 * ButtonCaptionsProtoDecoder itself handles only the two plain strings, condition and target.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonCaptions

public object ButtonCaptionsProtoDecoder : ProtoDecoder<ButtonCaptions> {
    /** The decoded value typed as ButtonCaptions, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): ButtonCaptions = decode(reader) as ButtonCaptions


    public fun encode(writer: ProtoWriter, value: ButtonCaptions?) {
        // A null value writes nothing at all.
        if (value == null) return
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.condition)

        // main and params are encoded only when they are non-null, and the work is handed to the
        // encoder object for each nested type.
        val element1 = value.main
        if (element1 != null) {
            ButtonCaptionProtoDecoder.encode(writer, element1)

        }

        val element2 = value.params
        if (element2 != null) {
            ButtonCaptionsParamsProtoDecoder.encode(writer, element2)

        }

        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.target)

    }

    override fun encode(writer: ProtoWriter, item: BaseValue?) {
        return encode(writer, item as ButtonCaptions)
    }

    public fun decodeButtonCaptions(reader: ProtoReader): ButtonCaptions {
        val objectValue = ButtonCaptions()

        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // Fields are matched by tag, so their order in the input does not matter. Tags 1 and 4
        // hand the reader to the nested decoders, which open and close their own messages.
        while (tag != -1) {
            when (tag) {
                1 -> objectValue.main = ButtonCaptionProtoDecoder.decodeButtonCaption(reader)
                2 -> objectValue.condition = ProtoAdapter.STRING.decode(reader)
                3 -> objectValue.target = ProtoAdapter.STRING.decode(reader)
                4 -> objectValue.params = ButtonCaptionsParamsProtoDecoder.decodeButtonCaptionsParams(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // The token from beginMessage closes this message after the nested decoders have closed
        // theirs; unknown fields are dropped.
        reader.endMessageAndGetUnknownFields(token)

        return objectValue
    }

    override fun decode(reader: ProtoReader): Any {
        return decodeButtonCaptions(reader)
    }
}

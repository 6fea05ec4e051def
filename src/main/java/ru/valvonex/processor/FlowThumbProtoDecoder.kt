/*
 * Encodes and decodes FlowThumb as a Wire protobuf message with these tags: width 1, height 2, url
 * 3, content_format 4, dominant_color 5. encode and decode must keep these numbers matched.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.flow.response.FlowThumb

object FlowThumbProtoDecoder : ProtoDecoder<FlowThumb> {
    /** The decoded value typed as FlowThumb, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): FlowThumb = decode(reader) as FlowThumb

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowThumb?)

    /**
     * A null thumb writes nothing and yields null. The fields are emitted in a different order
     * from their tags, which protobuf permits, and encodeWithTag omits any null field.
     */
    fun encode(writer: ProtoWriter, thumb: FlowThumb?) = thumb?.run {
        ProtoAdapter.STRING.encodeWithTag(writer, 4, content_format)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, dominant_color)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, height)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, url)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, width)
    }

    override fun decode(reader: ProtoReader): FlowThumb {
        val thumb = FlowThumb()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // Loops until nextTag returns -1 at the end of the message, skipping unrecognised tags.
        while (tag != -1) {
            when (tag) {
                1 -> thumb.width = ProtoAdapter.INT32.decode(reader)
                2 -> thumb.height = ProtoAdapter.INT32.decode(reader)
                3 -> thumb.url = ProtoAdapter.STRING.decode(reader)
                4 -> thumb.content_format = ProtoAdapter.STRING.decode(reader)
                5 -> thumb.dominant_color = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Ends the message; its unknown fields are discarded.
        reader.endMessageAndGetUnknownFields(token)
        return thumb
    }
}

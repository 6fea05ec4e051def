/*
 * Encodes and decodes FlowTitleImage as a Wire protobuf message with these tags: width 1, height
 * 2, url 3, content_format 4.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.flow.response.FlowTitleImage

object FlowTitleImageProtoDecoder : ProtoDecoder<FlowTitleImage> {
    /** The decoded value typed as FlowTitleImage, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): FlowTitleImage = decode(reader) as FlowTitleImage

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowTitleImage?)

    /**
     * A null image writes nothing and returns null. encodeWithTag skips null fields, and protobuf
     * readers accept the writes being out of tag order.
     */
    fun encode(writer: ProtoWriter, image: FlowTitleImage?) = image?.run {
        ProtoAdapter.STRING.encodeWithTag(writer, 4, content_format)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, height)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, url)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, width)
    }

    override fun decode(reader: ProtoReader): FlowTitleImage {
        val image = FlowTitleImage()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // Each pass reads one field by its tag until nextTag signals the end with -1. Unknown tags
        // are consumed and ignored.
        while (tag != -1) {
            when (tag) {
                1 -> image.width = ProtoAdapter.INT32.decode(reader)
                2 -> image.height = ProtoAdapter.INT32.decode(reader)
                3 -> image.url = ProtoAdapter.STRING.decode(reader)
                4 -> image.content_format = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Balances beginMessage; the unknown fields it returns are not kept.
        reader.endMessageAndGetUnknownFields(token)
        return image
    }
}

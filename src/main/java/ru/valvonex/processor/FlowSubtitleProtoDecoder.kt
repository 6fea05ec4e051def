/*
 * Encodes and decodes FlowSubtitle as a protobuf message with Wire, giving each field a fixed tag
 * number. The nested subtitle_type is delegated to FlowLocalizationTypeProtoDecoder.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubtitle

object FlowSubtitleProtoDecoder : ProtoDecoder<FlowSubtitle> {
    /** The decoded value typed as FlowSubtitle, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): FlowSubtitle = decode(reader) as FlowSubtitle

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowSubtitle?)

    /**
     * Returns null without writing anything when subtitle is null. The fields are written out of
     * tag order, which protobuf allows. Wire's encodeWithTag writes nothing for a null value, so
     * unset fields are simply absent.
     */
    fun encode(writer: ProtoWriter, subtitle: FlowSubtitle?) = subtitle?.run {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, available)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, comment)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, force)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, id)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, restricted)
        subtitle_type?.let { FlowLocalizationTypeProtoDecoder.encode(writer, it) }
        ProtoAdapter.STRING.encodeWithTag(writer, 4, url)
    }

    override fun decode(reader: ProtoReader): FlowSubtitle{
        val subtitle = FlowSubtitle()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // nextTag returns -1 once the message's bytes are used up. Tags not listed here are
        // consumed by readUnknownField, so unexpected fields are passed over rather than stopping
        // the decode.
        while (tag != -1) {
            when (tag) {
                1 -> subtitle.available = ProtoAdapter.BOOL.decode(reader)
                2 -> subtitle.comment = ProtoAdapter.STRING.decode(reader)
                3 -> subtitle.force = ProtoAdapter.BOOL.decode(reader)
                6 -> subtitle.id = ProtoAdapter.INT32.decode(reader)
                5 -> subtitle.restricted = ProtoAdapter.STRING.decode(reader)
                7 -> subtitle.subtitle_type = FlowLocalizationTypeProtoDecoder.decode(reader)
                4 -> subtitle.url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Closes the message opened by beginMessage; the unknown fields it returns are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return subtitle
    }
}

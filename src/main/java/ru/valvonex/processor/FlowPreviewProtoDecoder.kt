/*
 * Decodes and encodes FlowPreview as a protobuf message with the Wire library. It uses field
 * numbers 1 width, 2 height, 3 dominant_color, 4 url and 5 content_format. decode delegates to
 * decode_2, which @JvmStatic also exposes as a static method for Java callers.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import java.io.IOException

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.flow.response.FlowPreview

object FlowPreviewProtoDecoder : ProtoDecoder<FlowPreview> {
    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): FlowPreview {
        return decode_2(reader)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun decode_2(reader: ProtoReader): FlowPreview {
        val `object` = FlowPreview()
        val token = reader.beginMessage()
        var tag: Int
        // Reads tags until nextTag returns -1 at the end of the message. A tag seen twice keeps
        // the later value, and fields never seen keep the defaults of FlowPreview().
        while (reader.nextTag().also { tag = it } != -1) {
            when (tag) {
                1 -> `object`.width = ProtoAdapter.INT32.decode(reader)
                2 -> `object`.height = ProtoAdapter.INT32.decode(reader)
                3 -> `object`.dominant_color = ProtoAdapter.STRING.decode(reader)
                4 -> `object`.url = ProtoAdapter.STRING.decode(reader)
                5 -> `object`.content_format = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened by beginMessage. The returned unknown fields are discarded, so
        // tags skipped above are not kept on the object.
        reader.endMessageAndGetUnknownFields(token)
        return `object`
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowPreview?)

    /**
     * A null object writes nothing and returns null. Fields are written in the order 5, 3, 2, 4,
     * 1. The decoder matches by tag rather than position, so this order need not follow the field
     * numbers. Wire's encodeWithTag writes nothing for a null value.
     */
    fun encode(writer: ProtoWriter, `object`: FlowPreview?): Unit? {
        return `object`?.let {
            ProtoAdapter.STRING.encodeWithTag(writer, 5, it.content_format)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, it.dominant_color)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, it.height)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, it.url)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, it.width)
            Unit
        }
    }
}

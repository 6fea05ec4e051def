/*
 * Reads and writes FlowResponseItem in protobuf wire format through Wire's ProtoReader and
 * ProtoWriter. decode_2 walks the message tag by tag and hands tag 1 to the INT32 adapter and tags
 * 2 to 6 to the decode_2 of the matching nested decoder. encode walks the present fields and hands
 * each nested value to that decoder's encode. The interface overrides only forward to the static
 * variants, and this file calls other decoders through their static variants in the same way.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import java.io.IOException
import java.lang.reflect.InvocationTargetException

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem

object FlowResponseItemProtoDecoder : ProtoDecoder<FlowResponseItem> {
    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class,
        NoSuchMethodException::class, InvocationTargetException::class)
    override fun decode(reader: ProtoReader): FlowResponseItem = decode_2(reader)

    @JvmStatic
    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class,
        NoSuchMethodException::class, InvocationTargetException::class)
    /**
     * Starts from a new FlowResponseItem, so fields whose tags never appear keep the constructor's
     * defaults, and a tag that appears twice leaves the later value in place.
     */
    fun decode_2(reader: ProtoReader): FlowResponseItem {
        val value = FlowResponseItem()
        // The token from beginMessage must go back to endMessageAndGetUnknownFields, which closes
        // this message at its own boundary inside any enclosing one.
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // nextTag returns -1 once this message's bytes are used up, which ends the loop.
        while (tag != -1) {
            // Tags other than 1 to 6 go to readUnknownField, which consumes their bytes so the
            // next nextTag starts on a field boundary.
            when (tag) {
                1 -> value.mark_id = ProtoAdapter.INT32.decode(reader)
                2 -> value.flow_data = FlowDataProtoDecoder.decode_2(reader)
                3 -> value.content_info = FlowContentInfoProtoDecoder.decode_2(reader)
                4 -> value.video = FlowVideoProtoDecoder.decode_2(reader)
                5 -> value.content_meta = FlowContentMetaProtoDecoder.decode_2(reader)
                6 -> value.homer = GetButtonsV1ResponseProtoDecoder.decode_2(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // The returned unknown fields are not stored, so encoding the result does not write them
        // back.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    /**
     * Casts the BaseValue to FlowResponseItem, so a value of any other type fails with
     * ClassCastException before anything is written.
     */
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowResponseItem?)

    @JvmStatic
    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, value: FlowResponseItem?): Unit? {
        // Returns null when there is nothing to encode
        return value?.run {
            // Each nullable nested value is handed to its decoder only when present, so null
            // fields add nothing to the output.
            content_info?.let { FlowContentInfoProtoDecoder.encode(writer, it) }
            content_meta?.let { FlowContentMetaProtoDecoder.encode(writer, it) }
            flow_data?.let { FlowDataProtoDecoder.encode(writer, it) }
            // Only the blocks of the homer response are written
            homer?.blocks?.forEach {
                HomerBlockProtoDecoder.encode(writer, it)
            }
            // mark_id goes out under tag 1, the tag decode_2 reads it from.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, mark_id)
            video?.let { FlowVideoProtoDecoder.encode(writer, it) }
            // Returning Unit instead of null lets the caller tell that a non-null value was
            // encoded.
            Unit
        }
    }
}

/*
 * Reads a VerticalSeriesResponseItem from protobuf wire format and writes one back. decode maps
 * tag 1 to the video_type enum and tags 2 to 5 to nested messages. Each nested message is handed
 * to that type's own decoder, which consumes its bytes. encode passes each non-null nested object
 * to its decoder's encode and writes video_type under tag 1.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesVideoType

@Suppress("UNCHECKED_CAST")
object VerticalSeriesResponseItemProtoDecoder : ProtoDecoder<VerticalSeriesResponseItem> {

    override fun decode(reader: ProtoReader): VerticalSeriesResponseItem {
        val result = VerticalSeriesResponseItem()
        val token = reader.beginMessage()
        var tag: Int
        while (reader.nextTag().also { tag = it } != -1) when (tag) {
            1 -> {
                // The varint is matched against each constant's numValue, not against its ordinal.
                val value = reader.readVarint32()
                // unknown numeric values fall back to the first constant
                result.video_type = VerticalSeriesVideoType.values().find { it.numValue == value }
                        ?: VerticalSeriesVideoType.values().first()
            }
            2 -> {
                result.content_info = FlowContentInfoProtoDecoder.decode(reader)
            }
            3 -> {
                result.video = FlowVideoProtoDecoder.decode(reader)
            }
            4 -> {
                result.content_meta = FlowContentMetaProtoDecoder.decode(reader)
            }
            5 -> {
                result.homer = GetButtonsV1ResponseProtoDecoder.decode(reader)
            }
            else -> {
                reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        return result
    }

    /**
     * A null value writes nothing, because the typed overload runs its body only on a non-null
     * item.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?) {
        encode(writer, value as VerticalSeriesResponseItem?)
    }

    /**
     * Nested fields that are null are skipped by the ?.also calls, so only present objects reach
     * their encoders.
     */
    fun encode(writer: ProtoWriter, value: VerticalSeriesResponseItem?) = value?.run {
        content_info?.also { FlowContentInfoProtoDecoder.encode(writer, it) }
        content_meta?.also { FlowContentMetaProtoDecoder.encode(writer, it) }
        homer?.also { GetButtonsV1ResponseProtoDecoder.encode(writer, it) }
        unavailability_params?.also { VerticalSeriesUnavailabilityParamsProtoDecoder.encode(writer, it) }
        video?.also { FlowVideoProtoDecoder.encode(writer, it) }
        ProtoAdapter.INT32.encodeWithTag(writer, 1, video_type?.numValue)
    }
}

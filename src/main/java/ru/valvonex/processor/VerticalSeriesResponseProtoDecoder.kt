/*
 * Decodes a VerticalSeriesResponse from protobuf wire format and encodes it back. Tag 1 is
 * repeated: each occurrence is one item, and the items are gathered in arrival order and turned
 * into the result array once the message ends. Tags 2, 3 and 4 carry the three flags.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponse
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem

@Suppress("UNCHECKED_CAST")
object VerticalSeriesResponseProtoDecoder : ProtoDecoder<VerticalSeriesResponse> {

    override fun decode(reader: ProtoReader): VerticalSeriesResponse {
        val result = VerticalSeriesResponse()
        val result_ = mutableListOf<VerticalSeriesResponseItem>()
        val token = reader.beginMessage()
        var tag: Int
        while (reader.nextTag().also { tag = it } != -1) when (tag) {
            2 -> {
                result.has_next = ProtoAdapter.BOOL.decode(reader)
            }
            3 -> {
                result.has_previous = ProtoAdapter.BOOL.decode(reader)
            }
            1 -> {
                // Each tag-1 occurrence adds one item, so repeated items keep their wire order.
                result_ += VerticalSeriesResponseItemProtoDecoder.decode(reader)
            }
            4 -> {
                result.reverse = ProtoAdapter.BOOL.decode(reader)
            }
            else -> {
                reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        // With no tag-1 entries, result keeps whatever a new VerticalSeriesResponse holds instead
        // of becoming an empty array.
        if (result_.isNotEmpty()) result.result = result_.toTypedArray()
        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        value as VerticalSeriesResponse
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_next)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_previous)
        // Each item is written in turn by the item encoder, and a null array writes no items.
        value.result?.forEach { VerticalSeriesResponseItemProtoDecoder.encode(writer, it as VerticalSeriesResponseItem?) }
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.reverse)
    }
}

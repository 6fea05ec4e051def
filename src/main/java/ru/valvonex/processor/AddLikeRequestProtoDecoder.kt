/*
 * Reads and writes AddLikeRequest in protobuf wire format with Wire's ProtoReader and ProtoWriter.
 * Field 1 maps to id as int32, and fields 2 and 3 map to type and value as strings. decode and
 * encode must keep the same tag numbers for a message to round-trip.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.AddLikeRequest

object AddLikeRequestProtoDecoder : ProtoDecoder<AddLikeRequest> {

    override fun decode(reader: ProtoReader): AddLikeRequest {
        val value = AddLikeRequest()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> value.id = ProtoAdapter.INT32.decode(reader)
                2 -> value.type = ProtoAdapter.STRING.decode(reader)
                3 -> value.value = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Closes the message opened by beginMessage. The unknown fields it returns are discarded,
        // so they are not kept on the result.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        val realValue = value as AddLikeRequest
        ProtoAdapter.INT32.encodeWithTag(writer, 1, realValue.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, realValue.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, realValue.value)
    }
}

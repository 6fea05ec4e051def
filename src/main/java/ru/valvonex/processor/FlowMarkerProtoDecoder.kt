/*
 * Decodes and encodes FlowMarker with Wire. The decoder reads type from tag 1, start_ms from tag 2
 * and finish_ms from tag 3 until the message ends. The encoder writes the same tags in reverse
 * order.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.flow.response.FlowMarker
import ru.valvonex.models.kotlinmodels.flow.response.FlowMarker.MarkerType

object FlowMarkerProtoDecoder : ProtoDecoder<FlowMarker> {
    override fun decode(reader: ProtoReader): FlowMarker {
        val instance = FlowMarker()
        val token = reader.beginMessage()
        var tag: Int
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> {
                    // The varint is matched against each MarkerType numValue; a number with no
                    // match falls back to the first declared constant.
                    val finishMsEnumValue = reader.readVarint32()
                    instance.type = MarkerType.values().find {
                        it.numValue == finishMsEnumValue
                    } ?: MarkerType.values().first()
                }
                2 -> instance.start_ms = ProtoAdapter.INT32.decode(reader)
                3 -> instance.finish_ms = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Unknown fields collected by the reader are discarded.
        reader.endMessageAndGetUnknownFields(token)
        return instance
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowMarker?)

    fun encode(writer: ProtoWriter, value: FlowMarker?) {
        // The value must be non-null; type goes out as its numValue.
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value!!.finish_ms)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.start_ms)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.type?.numValue)
    }
}

/*
 * Converts Response to and from protobuf, where each FlowResponseItem in result is carried under
 * tag 1. encode hands every element to FlowResponseItemProtoDecoder. decode gathers tag-1 items in
 * arrival order in a list and assigns them to result only when at least one arrived.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.kotlinmodels.flow.response.Response

object ResponseProtoDecoder : ProtoDecoder<Response> {
    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        val item = value as Response
        // null when there is no result
        return item.result?.forEach {
            FlowResponseItemProtoDecoder.encode(writer, it)
        }

    }

    override fun decode(reader: ProtoReader): Any {
        val result = Response()
        val temp0 = mutableListOf<FlowResponseItem>()

        val token = reader.beginMessage()
        var tag: Int = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> {
                    temp0.add(FlowResponseItemProtoDecoder.decode(reader))
                }

                else -> {
                    // Skips other tags so the reader stays positioned on field boundaries for the
                    // next nextTag call.
                    reader.readUnknownField(tag)
                }
            }

            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)

        // A message with no tag-1 fields leaves result as new Response() set it, rather than
        // setting it to an empty array.
        if (temp0.isNotEmpty()) {
            result.result = temp0.toTypedArray()
        }
        return result
    }

}

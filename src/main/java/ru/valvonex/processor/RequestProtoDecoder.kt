/*
 * Encodes and decodes Request in protobuf wire form through Wire's ProtoReader and ProtoWriter.
 * Scalars use fixed tags: 6 for long_cool_down, 5 for short_cool_down and 4 for uid. The three
 * arrays are passed element by element to their own item decoders. decode accepts tags in any
 * order, gathers repeated items into lists and turns them into arrays only after the message ends.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueryItem
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueueItem
import ru.valvonex.models.kotlinmodels.flow.request.FlowViewItem
import ru.valvonex.models.kotlinmodels.flow.request.Request

object RequestProtoDecoder : ProtoDecoder<Request> {
    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        val item = value as Request
        ProtoAdapter.INT32.encodeWithTag(writer, 6, item.long_cool_down)
        // Null entries in query and queue are skipped here, while viewed entries below are passed
        // on without that check.
        item.query?.forEach {
            if (it != null) FlowQueryItemProtoDecoder.encode(writer, it)
        }
        item.queue?.forEach {
            if (it != null) FlowQueueItemProtoDecoder.encode(writer, it)
        }
        ProtoAdapter.INT32.encodeWithTag(writer, 5, item.short_cool_down)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, item.uid)
        // null when there is nothing viewed
        return item.viewed?.forEach {
            FlowViewItemProtoDecoder.encode(writer, it)
        }

    }

    override fun decode(reader: ProtoReader): Any {
        val result = Request()
        val temp0 = mutableListOf<FlowQueueItem>()
        val temp1 = mutableListOf<FlowViewItem>()
        val temp2 = mutableListOf<FlowQueryItem>()

        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields after
        // the loop. nextTag returns -1 once this message's bytes are used up.
        val token = reader.beginMessage()
        var tag: Int = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                6 -> {
                    val value = ProtoAdapter.INT32.decode(reader)
                    result.long_cool_down = value
                }
                3 -> {
                    temp2.add(FlowQueryItemProtoDecoder.decode(reader))
                }
                1 -> {
                    temp0.add(FlowQueueItemProtoDecoder.decode(reader))
                }
                5 -> {
                    val value = ProtoAdapter.INT32.decode(reader)
                    result.short_cool_down = value
                }
                4 -> {
                    val value = ProtoAdapter.STRING.decode(reader)
                    result.uid = value
                }
                2 -> {
                    temp1.add(FlowViewItemProtoDecoder.decode(reader))
                }

                else -> {
                    // Reads past an unrecognised tag so the following fields stay aligned. The
                    // unknown fields collected this way are not kept on the Request.
                    reader.readUnknownField(tag)
                }
            }

            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)

        // Turns lists into arrays only when they are non-empty, so a field with no occurrences
        // keeps whatever new Request() set. For example, tags 1, 1, 2 give a two-item queue and a
        // one-item viewed, and leave query untouched.
        if (temp0.isNotEmpty()) {
            result.queue = temp0.toTypedArray()
        }
        if (temp1.isNotEmpty()) {
            result.viewed = temp1.toTypedArray()
        }
        if (temp2.isNotEmpty()) {
            result.query = temp2.toTypedArray()
        }
        return result
    }

}

package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.flow.response.FlowData

/**
 * Wire tags follow the model's field order: additional_data_id 1, finish 2, flow_type 3 (its
 * numValue), is_popular 4, share_link 5 and start 6 (the peer schema is not in the tree, so these
 * numbers stand for it).
 */
object FlowDataProtoDecoder : ProtoDecoder<FlowData> {
    /** The decoded value typed as FlowData, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): FlowData = decode(reader)

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowData?)

    /** A null data writes nothing, and null fields are skipped by encodeWithTag. */
    fun encode(writer: ProtoWriter, data: FlowData?) = data?.run {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, additional_data_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, finish)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, flow_type?.numValue)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, is_popular)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, share_link)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, start)
    }

    override fun decode(reader: ProtoReader): FlowData {
        val data = FlowData()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> data.additional_data_id = ProtoAdapter.INT32.decode(reader)
                2 -> data.finish = ProtoAdapter.INT32.decode(reader)
                3 -> {
                    val num = ProtoAdapter.INT32.decode(reader)
                    data.flow_type = FlowData.FlowType.values().firstOrNull { it.numValue == num }
                }
                4 -> data.is_popular = ProtoAdapter.BOOL.decode(reader)
                5 -> data.share_link = ProtoAdapter.STRING.decode(reader)
                6 -> data.start = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)
        return data
    }
}

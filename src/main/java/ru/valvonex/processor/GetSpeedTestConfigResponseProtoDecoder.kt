/*
 * Reads and writes GetSpeedTestConfigResponse in protobuf wire format with Wire's ProtoReader and
 * ProtoWriter. Tag 1 holds the int32 version and tag 2 holds repeated NodeConfig messages, which
 * NodeConfigProtoDecoder handles. Unknown tags are read and skipped, so decoding keeps going past
 * fields it does not know.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.speedtest.GetSpeedTestConfigResponse
import ru.valvonex.models.kotlinmodels.speedtest.NodeConfig

object GetSpeedTestConfigResponseProtoDecoder : ProtoDecoder<GetSpeedTestConfigResponse> {
    override fun decode(reader: ProtoReader): Any {
        val graph = GetSpeedTestConfigResponse()
        // Tag-2 entries collect here in wire order and become the array only after the whole
        // message has been read.
        val nodes_arr0 = mutableListOf<NodeConfig>()
        val reader_token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> graph.version = ProtoAdapter.INT32.decode(reader)
                2 -> { val nodes_value = NodeConfigProtoDecoder.decode(reader); nodes_arr0.add(nodes_value) }
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(reader_token)
        // When no tag-2 entry arrived, nodes keeps whatever value the constructor gave it instead
        // of getting an empty array.
        if (!nodes_arr0.isEmpty()) graph.nodes = nodes_arr0.toTypedArray()
        return graph
    }

    override fun encode(writer: ProtoWriter, obj: BaseValue) {
        val graph = obj as GetSpeedTestConfigResponse
        graph.nodes?.forEach { value -> NodeConfigProtoDecoder.encode(writer, value) }
        // version is written after the nodes, and decode accepts the two tags in either order.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, graph.version)
    }
}

/*
 * Decodes a NodeConfig from a protobuf message with Wire's ProtoReader and encodes it back with
 * ProtoWriter. Tags 1 to 7 carry id, url_array, visible, title, ui_title, enough_time and
 * max_time. Each url_array element is its own tag-2 entry, handled by UrlConfigProtoDecoder.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.speedtest.NodeConfig
import ru.valvonex.models.kotlinmodels.speedtest.UrlConfig

object NodeConfigProtoDecoder : ProtoDecoder<NodeConfig?> {
    override fun decode(reader: ProtoReader): NodeConfig {
        val objectOut = NodeConfig()
        // Repeated tag-2 entries are gathered here and turned into an array only after the loop. A
        // message without any of them leaves url_array at whatever NodeConfig() starts with.
        val url_array = ArrayList<UrlConfig>()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // nextTag() returns -1 once the message is exhausted
        while (tag != -1) {
            // Tags outside 1 to 7 are skipped with readUnknownField. A scalar tag seen twice is
            // simply overwritten, so its last occurrence wins.
            when (tag) {
                1 -> objectOut.id = ProtoAdapter.INT32.decode(reader)
                2 -> url_array.add(UrlConfigProtoDecoder.decode(reader))
                3 -> objectOut.visible = ProtoAdapter.BOOL.decode(reader)
                4 -> objectOut.title = ProtoAdapter.STRING.decode(reader)
                5 -> objectOut.ui_title = ProtoAdapter.STRING.decode(reader)
                6 -> objectOut.enough_time = ProtoAdapter.INT32.decode(reader)
                7 -> objectOut.max_time = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Closes the message opened by beginMessage, using the token it returned. The unknown
        // fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(token)
        if (url_array.isNotEmpty()) {
            objectOut.url_array = url_array.toTypedArray()
        }
        return objectOut
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as NodeConfig?)

    fun encode(writer: ProtoWriter, value: NodeConfig?) {
        // A null value writes nothing. For a non-null value, Wire's encodeWithTag omits any field
        // whose value is null. The tag order written here does not matter, because decode accepts
        // tags in any order.
        value?.let {
            ProtoAdapter.INT32.encodeWithTag(writer, 6, it.enough_time)
            ProtoAdapter.INT32.encodeWithTag(writer, 1, it.id)
            ProtoAdapter.INT32.encodeWithTag(writer, 7, it.max_time)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, it.title)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, it.ui_title)
            it.url_array?.let {
                // Each element is written by UrlConfigProtoDecoder.encode, the same object that
                // decodes tag-2 entries above.
                for (url_array in it) {
                    UrlConfigProtoDecoder.encode(writer, url_array)
                }
            }
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, it.visible)
        }
    }
}

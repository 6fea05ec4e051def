/*
 * Encodes and decodes RequestForContent as a protobuf message with Wire, keyed by tag: 1
 * content_or_compilation_id, 2 is_compilation, 3 player_uid, 4 marker_type_as_horizontal_filter, 5
 * uid. encode and decode must keep the same tag per field. The order fields are written in does
 * not matter, because decode dispatches on each tag as it arrives.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.request.RequestForContent

object RequestForContentProtoDecoder : ProtoDecoder<RequestForContent> {

    override fun encode(writer: ProtoWriter, `object`: BaseValue) {
        `object` as RequestForContent
        ProtoAdapter.INT64.encodeWithTag(writer, 1, `object`.content_or_compilation_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, `object`.is_compilation)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, `object`.marker_type_as_horizontal_filter)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, `object`.player_uid)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, `object`.uid)
    }

    override fun decode(reader: ProtoReader): RequestForContent {
        val `object` = RequestForContent()
        val token = reader.beginMessage()
        var nextTag = reader.nextTag()
        // nextTag returns -1 at the end of the message. Unknown tags are skipped, and a tag seen
        // twice keeps its last value. Absent fields keep RequestForContent()'s defaults.
        while (nextTag != -1) {
            when (nextTag) {
                1 -> `object`.content_or_compilation_id = ProtoAdapter.INT64.decode(reader)
                2 -> `object`.is_compilation = ProtoAdapter.BOOL.decode(reader)
                3 -> `object`.player_uid = ProtoAdapter.STRING.decode(reader)
                4 -> `object`.marker_type_as_horizontal_filter = ProtoAdapter.STRING.decode(reader)
                5 -> `object`.uid = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
            nextTag = reader.nextTag()
        }
        // Closes the message; the unknown fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(token)
        return `object`
    }
}

/*
 * Converts a VerticalSeriesRequest to and from protobuf wire format with Wire's ProtoReader and
 * ProtoWriter. decode fills a fresh request by looping over tags until the reader reports the end
 * of the message, and maps tags 1 to 6 onto the six request fields. encode writes those same six
 * fields back under the same tag numbers, so a request written here can be read back by decode.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesRequest

@Suppress("UNCHECKED_CAST")
object VerticalSeriesRequestProtoDecoder : ProtoDecoder<VerticalSeriesRequest> {

    /**
     * If a tag appears twice in the input, the later value overwrites the earlier one, because
     * each branch simply assigns.
     */
    override fun decode(reader: ProtoReader): VerticalSeriesRequest {
        val result = VerticalSeriesRequest()
        val token = reader.beginMessage()
        var tag: Int
        // nextTag returns -1 once the message ends; the also block stores the tag before the
        // comparison so the when below can use it.
        while (reader.nextTag().also { tag = it } != -1) {
            when (tag) {
                1 -> {
                    result.player_uid = ProtoAdapter.STRING.decode(reader)
                }
                2 -> {
                    result.compilation_id = ProtoAdapter.INT32.decode(reader)
                }
                3 -> {
                    result.start_after_episode_id = ProtoAdapter.INT32.decode(reader)
                }
                4 -> {
                    result.include_start_after_episode = ProtoAdapter.BOOL.decode(reader)
                }
                5 -> {
                    result.limit = ProtoAdapter.INT32.decode(reader)
                }
                6 -> {
                    result.reverse = ProtoAdapter.BOOL.decode(reader)
                }
                else -> {
                    // Unrecognised tags are read and thrown away, which keeps the reader
                    // positioned at the start of the next field.
                    reader.readUnknownField(tag)
                }
            }
        }
        // Closes the message opened by beginMessage using its token; the unknown fields it returns
        // are not kept.
        reader.endMessageAndGetUnknownFields(token)
        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        value as VerticalSeriesRequest
        // Fields go out in property-name order, not tag order; decode matches by tag, so this
        // order does not change what is read back.
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.compilation_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.include_start_after_episode)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.limit)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.player_uid)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.reverse)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.start_after_episode_id)
    }
}

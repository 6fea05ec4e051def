/*
 * Decodes and encodes DeleteWatchHistoryRequest as a protobuf message, with contentId on tag 1,
 * compilationId on tag 2 and force on tag 3.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.DeleteWatchHistoryRequest

object DeleteWatchHistoryRequestProtoDecoder : ProtoDecoder<DeleteWatchHistoryRequest> {
    override fun decode(protoReader: ProtoReader): DeleteWatchHistoryRequest {
        val value = DeleteWatchHistoryRequest()
        @Suppress("LocalVariableName") val `__token` = protoReader.beginMessage()
        // Reads tags until nextTag returns -1 at the end of the message. Unknown tags are read and
        // skipped, so they do not stop decoding.
        while (true) {
            when (val tag = protoReader.nextTag()) {
                -1 -> break
                1 -> value.contentId = ProtoAdapter.INT32.decode(protoReader)
                2 -> value.compilationId = ProtoAdapter.INT32.decode(protoReader)
                3 -> value.force = ProtoAdapter.BOOL.decode(protoReader)
                else -> protoReader.readUnknownField(tag)
            }
        }
        // Closes the message opened by beginMessage; the unknown fields it returns are dropped.
        protoReader.endMessageAndGetUnknownFields(`__token`)
        return value
    }

    override fun encode(protoWriter: ProtoWriter, obj: BaseValue) {
        obj as DeleteWatchHistoryRequest
        // Tag 2 is written before tag 1. The decoder matches on tag numbers, not position, so this
        // order does not affect reading.
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, obj.compilationId)
        ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, obj.contentId)
        ProtoAdapter.BOOL.encodeWithTag(protoWriter, 3, obj.force)
    }
}

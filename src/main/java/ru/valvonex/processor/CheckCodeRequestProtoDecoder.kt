/*
 * Decodes and encodes CheckCodeRequest as a protobuf message in which field 1 carries code as a
 * string.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.CheckCodeRequest

object CheckCodeRequestProtoDecoder : ProtoDecoder<CheckCodeRequest> {
    /**
     * Reads tags until nextTag returns -1 at the end of the message, and skips any tag other than
     * 1 with readUnknownField. endMessageAndGetUnknownFields closes the message begun with the
     * same token, and its result is discarded.
     */
    override fun decode(reader: ProtoReader): CheckCodeRequest {
        val model = CheckCodeRequest()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> model.code = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        return model
    }

    override fun encode(
        writer: ProtoWriter,
        obj: BaseValue,
    ) {
        val model = obj as CheckCodeRequest
        // Wire's encodeWithTag writes nothing for a null value, so a request without a code
        // encodes as an empty message.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, model.code)
    }
}

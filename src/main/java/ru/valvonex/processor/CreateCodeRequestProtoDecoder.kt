/*
 * Decodes and encodes CreateCodeRequest as a protobuf message through Wire. Field 1 is the device
 * string and field 2 is device_id as int64. decode loops until nextTag returns -1 and skips
 * unrecognised tags.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.CreateCodeRequest

object CreateCodeRequestProtoDecoder : ProtoDecoder<CreateCodeRequest> {

    override fun decode(reader: ProtoReader): CreateCodeRequest {
        val createCodeRequest = CreateCodeRequest()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> createCodeRequest.device = ProtoAdapter.STRING.decode(reader)
                2 -> createCodeRequest.device_id = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Closes the message opened by beginMessage with its token. The unknown fields it returns
        // are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return createCodeRequest
    }

    override fun encode(writer: ProtoWriter, value: BaseValue): Unit {
        val createCodeRequest = value as CreateCodeRequest
        // Wire's encodeWithTag writes nothing for a null value, so an unset field is simply left
        // out of the message.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, createCodeRequest.device)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, createCodeRequest.device_id)
    }
}

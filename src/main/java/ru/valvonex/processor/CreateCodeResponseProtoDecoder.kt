/*
 * Decodes and encodes CreateCodeResponse as a two-field protobuf message through Wire, where tag 1
 * holds code and tag 2 holds qr_url, both strings. decode reads tags until nextTag returns -1 and
 * skips any other tag. It then closes the message with the token from beginMessage.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.CreateCodeResponse

object CreateCodeResponseProtoDecoder : ProtoDecoder<CreateCodeResponse> {

    override fun decode(reader: ProtoReader): CreateCodeResponse {
        val createCodeResponse = CreateCodeResponse()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> createCodeResponse.code = ProtoAdapter.STRING.decode(reader)
                2 -> createCodeResponse.qr_url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)
        return createCodeResponse
    }

    /**
     * Only the two tagged fields are written here, with no message header or length. Wire's
     * encodeWithTag skips a null value, so a missing field is omitted.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue): Unit {
        val createCodeResponse = value as CreateCodeResponse
        ProtoAdapter.STRING.encodeWithTag(writer, 1, createCodeResponse.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, createCodeResponse.qr_url)
    }
}

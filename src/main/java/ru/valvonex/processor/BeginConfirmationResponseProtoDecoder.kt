/*
 * Reads and writes BeginConfirmationResponse as a protobuf message with Wire, placing tries_left
 * under tag 1 as a string. decode loops over tags until nextTag gives -1 and skips any other tag.
 * It then ends the message with the token from beginMessage.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.BeginConfirmationResponse

object BeginConfirmationResponseProtoDecoder : ProtoDecoder<BeginConfirmationResponse> {
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue) {
        val origin = value as BeginConfirmationResponse
        // A null tries_left writes no field at all, and decode then leaves tries_left as the
        // constructor set it.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, origin.tries_left)
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): BeginConfirmationResponse {
        val result = BeginConfirmationResponse()
        val token = reader.beginMessage()
        var tag: Int
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> result.tries_left = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        return result
    }
}

/*
 * Encodes and decodes BeginConfirmationRequest in protobuf wire format with Wire's ProtoAdapter,
 * using tag 1 for contact_type, 2 for contact and 3 for device. encode emits the tags in the order
 * 2, 1, 3, while decode accepts them in any order. Only the tag numbers have to agree between the
 * two methods and with the peer.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.BeginConfirmationRequest

object BeginConfirmationRequestProtoDecoder : ProtoDecoder<BeginConfirmationRequest> {
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue) {
        val origin = value as BeginConfirmationRequest
        ProtoAdapter.STRING.encodeWithTag(writer, 2, origin.contact)
        ProtoAdapter.INT32.encodeWithTag(writer, 1, origin.contact_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, origin.device)
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): BeginConfirmationRequest {
        val result = BeginConfirmationRequest()
        val token = reader.beginMessage()
        var tag: Int
        // nextTag returns -1 once the message ends; fields that match no tag are skipped with
        // readUnknownField.
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                2 -> result.contact = ProtoAdapter.STRING.decode(reader)
                1 -> result.contact_type = ProtoAdapter.INT32.decode(reader)
                3 -> result.device = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened by beginMessage; the unknown fields it returns are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return result
    }
}

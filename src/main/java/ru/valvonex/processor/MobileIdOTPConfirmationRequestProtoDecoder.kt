/*
 * Converts MobileIdOTPConfirmationRequest to and from protobuf wire format with Wire, mapping
 * auth_req_id to field 1 and code to field 2.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.MobileIdOTPConfirmationRequest

object MobileIdOTPConfirmationRequestProtoDecoder : ProtoDecoder<MobileIdOTPConfirmationRequest> {

    override fun decode(reader: ProtoReader): MobileIdOTPConfirmationRequest {
        val obj = MobileIdOTPConfirmationRequest()

        val token = reader.beginMessage()
        // Loops until nextTag returns -1 at the message end. Unknown tags are read and skipped, a
        // repeated tag keeps its last value, and an absent tag leaves the constructor default.
        while (true) {
            val nextTag = reader.nextTag()
            when (nextTag) {
                -1 -> break
                1 -> obj.auth_req_id = ProtoAdapter.STRING.decode(reader)
                2 -> obj.code = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        // Closes the message opened by beginMessage using its token; the returned unknown fields
        // are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return obj
    }

    override fun encode(writer: ProtoWriter, `object`: BaseValue) {
        `object` as MobileIdOTPConfirmationRequest
        ProtoAdapter.STRING.encodeWithTag(writer, 1, `object`.auth_req_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, `object`.code)
    }
}

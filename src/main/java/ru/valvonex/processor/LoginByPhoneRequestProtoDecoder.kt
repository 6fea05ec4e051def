/*
 * Encodes and decodes LoginByPhoneRequest as a protobuf message with tags 1 phone, 2
 * delivery_method, 3 code and 4 device, using Wire's string adapter for every field. encode and
 * decode must agree on this tag table.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.LoginByPhoneRequest

object LoginByPhoneRequestProtoDecoder : ProtoDecoder<LoginByPhoneRequest> {
    /**
     * Writes tags in the order 3, 2, 4, 1. Protobuf readers accept fields in any order, so the
     * write order need not follow the tag numbers.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue) {
        value as LoginByPhoneRequest
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.delivery_method)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.device)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone)
    }

    override fun decode(reader: ProtoReader): Any {
        val obj = LoginByPhoneRequest()
        val token = reader.beginMessage()
        while (true) {
            // nextTag returns -1 at the end of the message. A repeated tag overwrites the earlier
            // value, a missing one leaves the constructor's default, and unknown tags are read and
            // skipped.
            val tag = reader.nextTag()
            when (tag) {
                -1 -> break
                1 -> obj.phone = ProtoAdapter.STRING.decode(reader)
                2 -> obj.delivery_method = ProtoAdapter.STRING.decode(reader)
                3 -> obj.code = ProtoAdapter.STRING.decode(reader)
                4 -> obj.device = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        return obj
    }
}

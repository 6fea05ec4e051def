/*
 * Encodes and decodes LoginByPhoneResponse as a protobuf message whose session string sits under
 * tag 1. decode loops over tags until nextTag reports -1, skips unknown tags, and leaves session
 * at its default when tag 1 is absent.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.LoginByPhoneResponse

object LoginByPhoneResponseProtoDecoder : ProtoDecoder<LoginByPhoneResponse> {
    override fun encode(writer: ProtoWriter, value: BaseValue) {
        value as LoginByPhoneResponse
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session)
    }

    override fun decode(reader: ProtoReader): Any {
        val obj = LoginByPhoneResponse()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                -1 -> break
                1 -> obj.session = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened by beginMessage. The unknown fields it returns are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return obj
    }
}

/*
 * Encodes and decodes LoginByEmailOTPRequest as a protobuf message through Wire. The tags are
 * email 1, code 2, device 3 and phone 4. The tag numbers must stay identical in encode and decode,
 * since nothing else links a value to its field.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest

object LoginByEmailOTPRequestProtoDecoder : ProtoDecoder<LoginByEmailOTPRequest> {
    override fun encode(writer: ProtoWriter, value: BaseValue?) {
        val model: LoginByEmailOTPRequest = value as LoginByEmailOTPRequest
        // Fields are written out of tag order, which is harmless because decode matches by tag.
        // Wire's encodeWithTag writes nothing for a null value. A non-null email "a" becomes the
        // bytes 0x0A (tag 1, length-delimited), 0x01 and 0x61.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, model.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, model.device)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, model.email)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, model.phone)
    }

    override fun decode(reader: ProtoReader): Any {
        val model: LoginByEmailOTPRequest = ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest()
        var need_continue = true
        val token = reader.beginMessage()
        while (need_continue) {
            // nextTag returns -1 at the end of the message, which ends the loop. Any unlisted tag
            // is skipped via readUnknownField, so extra fields do not abort decoding. A field that
            // is absent stays as the new instance left it.
            val tag: Int = reader.nextTag()
            when (tag) {
                -1 -> {
                    need_continue = false
                }
                2 -> {
                    model.code = ProtoAdapter.STRING.decode(reader) as String?
                }
                3 -> {
                    model.device = ProtoAdapter.STRING.decode(reader) as String?
                }
                1 -> {
                    model.email = ProtoAdapter.STRING.decode(reader) as String?
                }
                4 -> {
                    model.phone = ProtoAdapter.STRING.decode(reader) as String?
                }
                else -> {
                    reader.readUnknownField(tag)
                }
            }
        }
        // Closes the message opened by beginMessage. The unknown fields it returns are discarded,
        // so re-encoding the model omits them.
        reader.endMessageAndGetUnknownFields(token);
        return model
    }
}

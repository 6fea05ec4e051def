/*
 * Encodes and decodes LoginByEmailPasswordRequest as a protobuf message through Wire. The tags are
 * email 1, password 2, device 3 and phone 4. Encode and decode must agree on every tag, since the
 * tag alone decides which field a value lands in.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest

object LoginByEmailPasswordRequestProtoDecoder : ProtoDecoder<LoginByEmailPasswordRequest> {
    override fun encode(writer: ProtoWriter, value: BaseValue?) {
        val model: LoginByEmailPasswordRequest = value as LoginByEmailPasswordRequest
        // The write order is 3, 1, 2, 4, which decode accepts because it dispatches on tag. A null
        // field is skipped by encodeWithTag, so it is absent from the output.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, model.device)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, model.email)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, model.password)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, model.phone)
    }

    override fun decode(reader: ProtoReader): Any {
        val model: LoginByEmailPasswordRequest = ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest()
        var need_continue = true
        val token = reader.beginMessage()
        // Loops until nextTag reports -1 at the end of the message. Unlisted tags are consumed by
        // readUnknownField so decoding continues past them. Absent fields keep the new instance's
        // values.
        while (need_continue) {
            val tag: Int = reader.nextTag()
            when (tag) {
                -1 -> {
                    need_continue = false
                }
                3 -> {
                    model.device = ProtoAdapter.STRING.decode(reader) as String?
                }
                1 -> {
                    model.email = ProtoAdapter.STRING.decode(reader) as String?
                }
                2 -> {
                    model.password = ProtoAdapter.STRING.decode(reader) as String?
                }
                4 -> {
                    model.phone = ProtoAdapter.STRING.decode(reader) as String?
                }
                else -> {
                    reader.readUnknownField(tag)
                }
            }
        }
        // Ends the message begun with the saved token. Unknown fields collected during the loop
        // are dropped, so they do not survive a decode followed by an encode.
        reader.endMessageAndGetUnknownFields(token);
        return model
    }
}

/*
 * Decodes and encodes ConfirmCodeResponse as a protobuf message with Wire, carrying device under
 * tag 1.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ConfirmCodeResponse

object ConfirmCodeResponseProtoDecoder : ProtoDecoder<ConfirmCodeResponse> {
    override fun decode(reader: ProtoReader): Any? {
        val result = ConfirmCodeResponse()
        val token = reader.beginMessage()
        var tag: Int
        // Loops until nextTag returns -1 at the message end. Any tag other than 1 is read past by
        // readUnknownField, and those fields are then dropped because the result of
        // endMessageAndGetUnknownFields is not stored.
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> {
                    result.device = ProtoAdapter.STRING.decode(reader)
                }

                else -> {
                    reader.readUnknownField(tag)
                }
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        return result
    }

    /**
     * value must be a non-null ConfirmCodeResponse, or the cast and !! throw.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?) {
        val entity = value as ConfirmCodeResponse?
        ProtoAdapter.STRING.encodeWithTag(writer, 1, entity!!.device)
    }
}

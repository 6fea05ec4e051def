/*
 * Encodes and decodes ButtonCaptionsParams as a protobuf message with Wire, with subscription at
 * tag 1, price at tag 2 and user_price at tag 3. encode writes price first, but
 * decodeButtonCaptionsParams matches fields by tag rather than by position. The tag numbers in
 * both methods must therefore change together.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonCaptionsParams

public object ButtonCaptionsParamsProtoDecoder : ProtoDecoder<ButtonCaptionsParams> {

    public fun encode(writer: ProtoWriter, value: ButtonCaptionsParams) {
        // A null string is skipped by encodeWithTag, so it decodes back as null because the
        // property keeps its initial value.
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.price)

        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subscription)

        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_price)

    }

    override fun encode(writer: ProtoWriter, item: BaseValue?) {
        return encode(writer, item as ButtonCaptionsParams)
    }

    public fun decodeButtonCaptionsParams(reader: ProtoReader): ButtonCaptionsParams {
        val objectValue = ButtonCaptionsParams()

        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // The loop stops when nextTag returns -1 at the end of the message. Tags other than 1 to 3
        // are skipped, so extra fields do not stop decoding.
        while (tag != -1) {
            when (tag) {
                1 -> objectValue.subscription = ProtoAdapter.STRING.decode(reader)
                2 -> objectValue.price = ProtoAdapter.STRING.decode(reader)
                3 -> objectValue.user_price = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        // Closing the message with the token from beginMessage is required before the result is
        // returned; the unknown fields it returns are not kept.
        reader.endMessageAndGetUnknownFields(token)

        return objectValue
    }

    override fun decode(reader: ProtoReader): Any {
        return decodeButtonCaptionsParams(reader)
    }
}

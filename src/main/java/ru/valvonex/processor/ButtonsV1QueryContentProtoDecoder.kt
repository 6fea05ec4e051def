/*
 * Converts a ButtonsV1QueryContent to and from the protobuf wire format with Wire's ProtoWriter
 * and ProtoReader; its only field is the int32 id under tag 1. encode writes that single tagged
 * value. decode hands off to decode_2, which reads tags until the reader reports -1 and skips any
 * tag other than 1.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonsV1QueryContent

object ButtonsV1QueryContentProtoDecoder : ProtoDecoder<ButtonsV1QueryContent> {

    override fun encode(stream: ProtoWriter, `object`: BaseValue) {
        val baseValue = `object` as ButtonsV1QueryContent
        ProtoAdapter.INT32.encodeWithTag(stream, 1, baseValue.id)
    }

    override fun decode(stream: ProtoReader): ButtonsV1QueryContent = decode_2(stream)

    /**
     * Static for Java callers; ButtonsV1QueryProtoDecoder also calls it directly to read the
     * content message nested under its tag 1.
     */
    @JvmStatic
    fun decode_2(stream: ProtoReader): ButtonsV1QueryContent {
        val result = ButtonsV1QueryContent()
        val token = stream.beginMessage()

        var tag = stream.nextTag()

        while (tag != -1) {
            when (tag) {
                1 -> {
                    val value = ProtoAdapter.INT32.decode(stream)
                    result.id = value
                }
                else -> {
                    // Unknown tags must still be consumed, or the reader would stay on this field
                    // and read its bytes as the next tag.
                    stream.readUnknownField(tag)
                }
            }

            tag = stream.nextTag()
        }

        // Closes the message opened by beginMessage; the unknown fields it returns are dropped, so
        // they do not survive a round trip.
        stream.endMessageAndGetUnknownFields(token)

        return result
    }
}

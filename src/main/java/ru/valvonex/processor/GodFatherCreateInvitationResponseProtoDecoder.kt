/*
 * Reads and writes GodFatherCreateInvitationResponse as a Wire protobuf message, with tags 1 for
 * link, 2 for title, 3 for subtitle and 4 for text. The decode method fills a new instance from
 * the tags it meets, and encode writes the same four tags back. Changing a tag number on one side
 * alone would put values into the wrong field.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationResponse

object GodFatherCreateInvitationResponseProtoDecoder : ProtoDecoder<GodFatherCreateInvitationResponse> {

    override fun decode(reader: ProtoReader): GodFatherCreateInvitationResponse {
        val message = GodFatherCreateInvitationResponse()
        // This token pairs with the endMessageAndGetUnknownFields call after the loop.
        val token = reader.beginMessage()
        while (true) {
            // The loop ends when nextTag returns -1. Missing tags leave constructor defaults, a
            // repeated tag keeps the last value, and unknown tags are skipped.
            when (val tag = reader.nextTag()) {
                -1 -> {
                    break
                }
                1 -> {
                    message.link = ProtoAdapter.STRING.decode(reader)
                }
                2 -> {
                    message.title = ProtoAdapter.STRING.decode(reader)
                }
                3 -> {
                    message.subtitle = ProtoAdapter.STRING.decode(reader)
                }
                4 -> {
                    message.text = ProtoAdapter.STRING.decode(reader)
                }
                else -> reader.readUnknownField(tag)
            }
        }
        // The returned unknown fields are discarded, so re-encoding the message drops them.
        reader.endMessageAndGetUnknownFields(token)
        return message
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as GodFatherCreateInvitationResponse)

    /**
     * Fields are written in tag order 1, 3, 4, 2. decode does not depend on this order. A null
     * string is skipped by encodeWithTag.
     */
    fun encode(writer: ProtoWriter, value: GodFatherCreateInvitationResponse) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.link)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.subtitle)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.text)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
    }
}

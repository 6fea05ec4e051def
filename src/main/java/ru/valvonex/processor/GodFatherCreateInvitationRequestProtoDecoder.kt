/*
 * Reads and writes GodFatherCreateInvitationRequest as a protobuf message through Wire, with tag 1
 * for contact, 2 for uid_to_transfer and 3 for token. The decode method fills a fresh instance tag
 * by tag until the message ends, and encode emits the same three tags. The tag numbers on the two
 * sides must therefore stay in agreement.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.godfather.GodFatherCreateInvitationRequest

object GodFatherCreateInvitationRequestProtoDecoder : ProtoDecoder<GodFatherCreateInvitationRequest> {

    override fun decode(reader: ProtoReader): GodFatherCreateInvitationRequest {
        val message = GodFatherCreateInvitationRequest()
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
        // loop, to close this message's scope.
        val token = reader.beginMessage()
        while (true) {
            // nextTag returns -1 at the end of the message. Tags may arrive in any order, and a
            // repeated tag overwrites the earlier value. Absent fields keep the constructor's
            // defaults, and unrecognised tags are read and skipped.
            when (val tag = reader.nextTag()) {
                -1 -> {
                    break
                }
                1 -> {
                    message.contact = ProtoAdapter.STRING.decode(reader)
                }
                2 -> {
                    message.uid_to_transfer = ProtoAdapter.INT64.decode(reader)
                }
                3 -> {
                    message.token = ProtoAdapter.STRING.decode(reader)
                }
                else -> reader.readUnknownField(tag)
            }
        }
        // The unknown fields this returns are discarded, so they are lost on a decode followed by
        // an encode.
        reader.endMessageAndGetUnknownFields(token)
        return message
    }

    /**
     * Casts to the model type, so a value of any other type throws here.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as GodFatherCreateInvitationRequest)

    /**
     * Fields are written in tag order 1, 3, 2, which is valid because protobuf readers, including
     * decode above, dispatch on the tag rather than on position. encodeWithTag writes nothing for
     * a null value.
     */
    fun encode(writer: ProtoWriter, value: GodFatherCreateInvitationRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid_to_transfer)
    }
}

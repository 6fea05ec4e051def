/*
 * Reads and writes GodFatherJoinGroupRequest as a Wire protobuf message whose only field, token,
 * is a string under tag 1. The decode and encode methods must keep that tag in agreement.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.godfather.GodFatherJoinGroupRequest

object GodFatherJoinGroupRequestProtoDecoder : ProtoDecoder<GodFatherJoinGroupRequest> {

    override fun decode(reader: ProtoReader): GodFatherJoinGroupRequest {
        val message = GodFatherJoinGroupRequest()
        // This Kotlin local named token is the reader's scope token, not the message's token
        // field. It is passed to endMessageAndGetUnknownFields to close the message.
        val token = reader.beginMessage()
        while (true) {
            // Reading stops when nextTag returns -1. Other tags are skipped, and a repeated tag 1
            // overwrites the earlier value.
            when (val tag = reader.nextTag()) {
                -1 -> {
                    break
                }
                1 -> {
                    message.token = ProtoAdapter.STRING.decode(reader)
                }
                else -> reader.readUnknownField(tag)
            }
        }
        // Unknown fields are dropped here.
        reader.endMessageAndGetUnknownFields(token)
        return message
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as GodFatherJoinGroupRequest)

    /**
     * encodeWithTag writes nothing when token is null.
     */
    fun encode(writer: ProtoWriter, value: GodFatherJoinGroupRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
    }
}

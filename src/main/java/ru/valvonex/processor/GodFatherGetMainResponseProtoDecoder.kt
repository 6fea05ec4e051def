/*
 * Reads and writes GodFatherGetMainResponse as a Wire protobuf message whose only field, uid, is
 * carried as INT64 under tag 1. The decode and encode methods must agree on that tag number.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.godfather.GodFatherGetMainResponse

object GodFatherGetMainResponseProtoDecoder : ProtoDecoder<GodFatherGetMainResponse> {

    override fun decode(reader: ProtoReader): GodFatherGetMainResponse {
        val message = GodFatherGetMainResponse()
        // The token is returned to endMessageAndGetUnknownFields once nextTag reports -1. Any tag
        // other than 1 is skipped, and if tag 1 repeats, its last value wins.
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> {
                    break
                }
                1 -> {
                    message.uid = ProtoAdapter.INT64.decode(reader)
                }
                else -> reader.readUnknownField(tag)
            }
        }
        // Unknown fields collected during the read are discarded here.
        reader.endMessageAndGetUnknownFields(token)
        return message
    }

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as GodFatherGetMainResponse)

    /**
     * encodeWithTag writes nothing when uid is null.
     */
    fun encode(writer: ProtoWriter, value: GodFatherGetMainResponse) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
    }
}

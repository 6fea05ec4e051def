/*
 * Converts DetachTokensRequest values to and from protobuf wire format through Wire's ProtoWriter
 * and ProtoReader. encode writes fields under fixed tags, and decode fills a new request as tagged
 * fields arrive.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.DetachTokensRequest

object DetachTokensRequestProtoDecoder : ProtoDecoder<DetachTokensRequest> {

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        val value = value as DetachTokensRequest
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email_for_communication)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ownership_confirmed_by_contact)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.ownership_confirmed_by_contact_type)
    }

    override fun decode(reader: ProtoReader): DetachTokensRequest {
        val obj = DetachTokensRequest()

        var token = 0L
        token = reader.beginMessage()
        var nextTag = reader.nextTag()
        // Fields may arrive in any order. Tag 1 sets email_for_communication, 2 sets
        // ownership_confirmed_by_contact and 3 sets device_name, any other tag is skipped, and -1
        // from nextTag() ends the loop.
        while (nextTag != -1) {
            when (nextTag) {
                1 -> obj.email_for_communication = ProtoAdapter.STRING.decode(reader)
                2 -> obj.ownership_confirmed_by_contact = ProtoAdapter.STRING.decode(reader)
                3 -> obj.device_name = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
            nextTag = reader.nextTag()
        }
        // Closes the message opened with this token, and the unknown fields it returns are
        // discarded.
        reader.endMessageAndGetUnknownFields(token)
        return obj
    }
}

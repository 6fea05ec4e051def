/*
 * Reads and writes CheckNotificationsResponse as protobuf through Wire, with field 1 carrying the
 * boolean exists. decode walks tags between beginMessage and endMessageAndGetUnknownFields, which
 * must be paired with the same token, while encode casts the BaseValue and emits field 1 only.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.notifications.response.CheckNotificationsResponse

object CheckNotificationsResponseProtoDecoder: ProtoDecoder<CheckNotificationsResponse> {
    override fun decode(reader: ProtoReader): CheckNotificationsResponse {
        val obj = CheckNotificationsResponse()
        var tag: Int
        val token = reader.beginMessage()
        // nextTag returns -1 at the end of the current message, which ends the loop. For example,
        // tags 1 and 7 set exists from tag 1 and skip tag 7.
        while (reader.nextTag().also { tag = it } != -1) {
            when (tag) {
                1 -> {
                    obj.exists = ProtoAdapter.BOOL.decode(reader)
                }
                else -> {
                    // Unknown tags are consumed rather than ignored, so the reader stays aligned
                    // for the next tag.
                    reader.readUnknownField(tag)
                }
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        return obj
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        val transObj = value as CheckNotificationsResponse

        ProtoAdapter.BOOL.encodeWithTag(writer, 1, transObj.exists)
    }
}

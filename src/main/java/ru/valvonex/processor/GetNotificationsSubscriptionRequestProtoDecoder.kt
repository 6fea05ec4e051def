/*
 * Reads and writes the subscription request as protobuf. Tag 1 carries the message category id and
 * tag 2 the delivery category id, both as INT64.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.puller.request.GetNotificationsSubscriptionRequest

object GetNotificationsSubscriptionRequestProtoDecoder : ProtoDecoder<GetNotificationsSubscriptionRequest> {

    override fun decode(reader: ProtoReader): GetNotificationsSubscriptionRequest {
        val result = GetNotificationsSubscriptionRequest()

        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                // A repeated tag overwrites the earlier value, so the last occurrence wins. An
                // absent tag leaves the field as created.
                1 -> result.messageCategoryId = ProtoAdapter.INT64.decode(reader)
                2 -> result.deliveryCategoryId = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)

        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        val model = value as GetNotificationsSubscriptionRequest

        // Writing tag 2 before tag 1 does not matter to decode, which matches on tag numbers in
        // any order.
        ProtoAdapter.INT64.encodeWithTag(writer, 2, model.deliveryCategoryId)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, model.messageCategoryId)
        return Unit
    }
}

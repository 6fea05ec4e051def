/*
 * Reads and writes the subscription response as protobuf. Each tag-1 field is one
 * NotificationsMatrixSubscription handled by NotificationsMatrixSubscriptionProtoDecoder, and
 * together they form the result array in arrival order.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.puller.response.GetNotificationsSubscriptionResponse
import ru.valvonex.models.kotlinmodels.puller.response.NotificationsMatrixSubscription

object GetNotificationsSubscriptionResponseProtoDecoder : ProtoDecoder<GetNotificationsSubscriptionResponse> {

    override fun decode(reader: ProtoReader): GetNotificationsSubscriptionResponse {
        val result = GetNotificationsSubscriptionResponse()
        val resultBuffer: MutableList<NotificationsMatrixSubscription> =
            mutableListOf()

        // The token from beginMessage must reach endMessageAndGetUnknownFields after the loop
        // ends, which happens when nextTag returns -1. The unknown fields that call returns are
        // not kept.
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> resultBuffer.add(
                    NotificationsMatrixSubscriptionProtoDecoder.decode(
                        reader
                    )
                )

                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)

        // With no tag-1 field, result stays as the new response holds it, not an empty array.
        if (resultBuffer.isNotEmpty()) {
            result.result = resultBuffer.toTypedArray()
        }

        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        val model = value as GetNotificationsSubscriptionResponse

        // Returns null and writes nothing for a null result, otherwise returns Unit after encoding
        // each subscription.
        return model.result?.let { result ->
            for (subscription in result) {
                NotificationsMatrixSubscriptionProtoDecoder.encode(writer, subscription)
            }
            Unit
        }
    }
}

/*
 * Converts a ChangeNotificationsSubscriptionResponse to and from protobuf wire format with Wire's
 * ProtoReader and ProtoWriter, mapping field tag 1 to the boolean result. decode reads tags until
 * nextTag returns -1, skipping any tag it does not know, and encode writes the single tagged
 * value.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.puller.response.ChangeNotificationsSubscriptionResponse

object ChangeNotificationsSubscriptionResponseProtoDecoder : ProtoDecoder<ChangeNotificationsSubscriptionResponse> {
    override fun decode(reader: ProtoReader): Any? {
        val response: ChangeNotificationsSubscriptionResponse = ChangeNotificationsSubscriptionResponse()
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
        // loop so the reader leaves this message cleanly; the unknown fields returned there are
        // not kept.
        val token: Long = reader.beginMessage()
        var tag: Int = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> {
                    // If tag 1 appears more than once, the last value read wins.
                    response.result = ProtoAdapter.BOOL!!.decode(reader)
                }
                else -> { reader.readUnknownField(tag) }
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)
        return response
    }

    override fun encode(writer: ProtoWriter, baseValue: BaseValue?) {
        val response: ChangeNotificationsSubscriptionResponse = baseValue as ChangeNotificationsSubscriptionResponse
        ProtoAdapter.BOOL!!.encodeWithTag(writer, 1, response.result)
    }
}

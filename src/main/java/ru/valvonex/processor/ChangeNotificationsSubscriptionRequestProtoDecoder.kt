/*
 * Encodes and decodes ChangeNotificationsSubscriptionRequest in protobuf wire format with Wire's
 * ProtoAdapter. The tags are 1 messageCategoryId, 2 deliveryCategoryId, 3 state, 4 email, 5 phone,
 * 6 deliveryId and 7 sign, and encode and decode must use the same numbers. The enum travels as
 * its numValue in an int32 field and is mapped back by scanning the enum's constants.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.puller.request.ChangeNotificationsSubscriptionRequest
import ru.valvonex.models.kotlinmodels.puller.request.NotificationsSubscriptionState

object ChangeNotificationsSubscriptionRequestProtoDecoder : ProtoDecoder<ChangeNotificationsSubscriptionRequest> {


    override fun encode(writer: ProtoWriter, value: BaseValue?) {
        val out = value as ChangeNotificationsSubscriptionRequest
         val temp0 = out.deliveryCategoryId
        // Wire's encodeWithTag writes nothing for a null value, so null fields are simply left out
        // of the message.
        ProtoAdapter.INT64.encodeWithTag(writer, 2, temp0)
         val temp1 = out.deliveryId
        ProtoAdapter.STRING.encodeWithTag(writer, 6, temp1)
         val temp2 = out.email
        ProtoAdapter.STRING.encodeWithTag(writer, 4, temp2)
         val temp3 = out.messageCategoryId
        ProtoAdapter.INT64.encodeWithTag(writer, 1, temp3)
         val temp4 = out.phone
        ProtoAdapter.STRING.encodeWithTag(writer, 5, temp4)
         val temp5 = out.sign
        ProtoAdapter.STRING.encodeWithTag(writer, 7, temp5)
         // A null state gives a null numValue, so tag 3 is omitted.
         val temp6 = out.state?.numValue
        ProtoAdapter.INT32.encodeWithTag(writer, 3, temp6)
    }

    override fun decode(reader: ProtoReader): Any {
        var `in` = ChangeNotificationsSubscriptionRequest()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // Runs until nextTag returns -1; a tag seen twice keeps the later value.
        while (tag != -1) {
            when (tag) {
                1 -> `in`.messageCategoryId  = ProtoAdapter.INT64.decode(reader)
                2 -> `in`.deliveryCategoryId  = ProtoAdapter.INT64.decode(reader)
                3 -> {
                    // Reads the raw varint for state directly instead of going through an enum
                    // adapter.
                    val value = reader.readVarint32()
                    // Picks the constant whose numValue matches. An unknown number falls back to
                    // the first declared constant, so state is never null once tag 3 has been
                    // seen.
                    `in`.state  = NotificationsSubscriptionState.values().firstOrNull { it.numValue == value } ?: NotificationsSubscriptionState.values().first()
                }
                4 -> `in`.email  = ProtoAdapter.STRING.decode(reader)
                5 -> `in`.phone  = ProtoAdapter.STRING.decode(reader)
                6 -> `in`.deliveryId  = ProtoAdapter.STRING.decode(reader)
                7 -> `in`.sign  = ProtoAdapter.STRING.decode(reader)
				else -> {
                    // Skips fields whose tags fall outside 1 to 7.
                    reader.readUnknownField(tag)
                }
            }
            tag = reader.nextTag()
        }
        // Ends the message begun by beginMessage; the unknown fields it collects are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return `in`
    }


}

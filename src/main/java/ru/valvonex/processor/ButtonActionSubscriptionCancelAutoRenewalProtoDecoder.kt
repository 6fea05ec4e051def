/*
 * Reads and writes ButtonActionSubscriptionCancelAutoRenewal as a protobuf message through Wire,
 * carrying purchase_id as INT64 field 1. The static decode_2, which decode forwards to, is what
 * ButtonActionProtoDecoder invokes for tag 8.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonActionSubscriptionCancelAutoRenewal

object ButtonActionSubscriptionCancelAutoRenewalProtoDecoder : ProtoDecoder<ButtonActionSubscriptionCancelAutoRenewal> {

    override fun encode(protoWriter: ProtoWriter, result: BaseValue) {
        result as ButtonActionSubscriptionCancelAutoRenewal
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, result.purchase_id)
    }

    override fun decode(protoReader: ProtoReader): ButtonActionSubscriptionCancelAutoRenewal {
        return decode_2(protoReader)
    }

    @JvmStatic
    fun decode_2(protoReader: ProtoReader): ButtonActionSubscriptionCancelAutoRenewal {
        val res = ButtonActionSubscriptionCancelAutoRenewal()
        val token = protoReader.beginMessage()
        var tag: Int
        // Runs until nextTag signals -1; a later tag 1 replaces an earlier one, and any other tag
        // is skipped.
        while (protoReader.nextTag().also { tag = it } != -1) {
            when (tag) {
                1 -> res.purchase_id = ProtoAdapter.INT64.decode(protoReader)
                else -> protoReader.readUnknownField(tag)
            }
        }
        // Ends the nested message with the token from beginMessage; the returned unknown fields
        // are not kept.
        protoReader.endMessageAndGetUnknownFields(token)
        return res
    }

}

/*
 * Reads and writes ButtonActionPreorderCancelParams as a protobuf message through Wire, with
 * purchase_id as INT64 field 1. decode only forwards to the static decode_2, which
 * ButtonActionProtoDecoder calls directly when it meets tag 4.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.homer.ButtonActionPreorderCancelParams

object ButtonActionPreorderCancelParamsProtoDecoder : ProtoDecoder<ButtonActionPreorderCancelParams> {

    override fun encode(protoWriter: ProtoWriter, result: BaseValue) {
        result as ButtonActionPreorderCancelParams
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, result.purchase_id)
    }

    override fun decode(protoReader: ProtoReader): ButtonActionPreorderCancelParams {
        return decode_2(protoReader)
    }

    @JvmStatic
    fun decode_2(protoReader: ProtoReader): ButtonActionPreorderCancelParams {
        val res = ButtonActionPreorderCancelParams()
        val token = protoReader.beginMessage()
        var tag: Int
        // nextTag returns -1 at the end of this message; if tag 1 appears more than once, the last
        // value wins, and other tags are skipped so unknown fields do not stop parsing.
        while (protoReader.nextTag().also { tag = it } != -1) {
            when (tag) {
                1 -> res.purchase_id = ProtoAdapter.INT64.decode(protoReader)
                else -> protoReader.readUnknownField(tag)
            }
        }
        // Closes the scope opened by beginMessage with its token, and discards the unknown fields
        // it returns.
        protoReader.endMessageAndGetUnknownFields(token)
        return res
    }

}

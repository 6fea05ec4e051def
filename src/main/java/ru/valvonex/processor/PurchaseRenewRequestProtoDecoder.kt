/*
 * Reads and writes a PurchaseRenewRequest in protobuf wire format with Wire's reader and writer.
 * Only purchase_id is handled, as an int64 under tag 1: decode fills it while scanning tags, and
 * encode writes it back.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.profit.PurchaseRenewRequest

object PurchaseRenewRequestProtoDecoder : ProtoDecoder<PurchaseRenewRequest> {
    override fun decode(reader: ProtoReader): PurchaseRenewRequest {
        return PurchaseRenewRequest().apply {
            val token = reader.beginMessage()
            var nextTag = reader.nextTag()
            // nextTag returns -1 once the message ends. Any tag other than 1 is read past and
            // dropped, so unknown fields do not stop decoding.
            while (nextTag != -1) {
                when (nextTag) {
                    1 -> purchase_id = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(nextTag)
                }
                nextTag = reader.nextTag()
            }
            // Closes the message opened by beginMessage using the same token; the unknown fields
            // it returns are not stored.
            reader.endMessageAndGetUnknownFields(token)
        }
    }

    override fun encode(writer: ProtoWriter, value: BaseValue) {
        // value must be a PurchaseRenewRequest, or the cast throws.
        with(value as PurchaseRenewRequest) {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, purchase_id)
        }
    }
}

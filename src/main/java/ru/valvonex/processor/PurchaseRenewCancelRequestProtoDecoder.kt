/*
 * Reads and writes PurchaseRenewCancelRequest as a protobuf message through the Wire runtime.
 * Field 1 is purchase_id as int64 and field 2 is trim_paid_subscription as bool. decode loops over
 * tags until the reader signals the end of the message, and the typed encode writes both tags.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.profit.PurchaseRenewCancelRequest

object PurchaseRenewCancelRequestProtoDecoder :
    ProtoDecoder<PurchaseRenewCancelRequest> {
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Fields may arrive in any order, and a repeated tag overwrites the earlier value. Tags other
     * than 1 and 2 are skipped with readUnknownField. At -1 the message is closed with the token
     * from beginMessage, and the unknown fields returned by that call are discarded.
     */
    override fun decode(reader: ProtoReader): PurchaseRenewCancelRequest {
        val token: Long
        val `object` = PurchaseRenewCancelRequest()
        token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                -1 -> {
                    reader.endMessageAndGetUnknownFields(token)
                    return `object`
                }
                1 -> `object`.purchase_id = ProtoAdapter.INT64.decode(reader)
                2 -> `object`.trim_paid_subscription = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
    }

    /**
     * Casts the generic value to the request type, so a different BaseValue throws
     * ClassCastException, and returns the Unit produced by the typed overload.
     */
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as PurchaseRenewCancelRequest)

    fun encode(
        writer: ProtoWriter,
        `object`: PurchaseRenewCancelRequest
    ) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, `object`.purchase_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, `object`.trim_paid_subscription)
    }
}

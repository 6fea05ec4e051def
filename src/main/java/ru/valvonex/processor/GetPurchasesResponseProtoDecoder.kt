/*
 * Decodes and encodes GetPurchasesResponse in protobuf wire format. Each tag-1 entry is decoded by
 * PurchaseProtoDecoder and added to a list, tag 2 sets nextPageToken, and other tags are skipped.
 * After the message ends, the list becomes the purchases array. encode writes the token with tag 2
 * and passes each purchase to PurchaseProtoDecoder.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.purchases.response.GetPurchasesResponse
import ru.valvonex.models.kotlinmodels.sheldon.purchases.response.Purchase

object GetPurchasesResponseProtoDecoder : ProtoDecoder<GetPurchasesResponse> {

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): Any {
        val value = GetPurchasesResponse()
        val token = reader.beginMessage()
        var nextTag = reader.nextTag()
        // Collects the repeated tag-1 entries in the order they arrive.
        var list: MutableList<Purchase>? = mutableListOf<Purchase>()
        while (nextTag != -1) {
            when (nextTag) {
                1 -> list!!.add(PurchaseProtoDecoder.decode_2(reader))
                2 -> value.nextPageToken = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
            nextTag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)
        // An empty list leaves purchases at its default instead of setting an empty array.
        if (list!!.isNotEmpty()) {
            value.purchases = list.toTypedArray()
        }
        return value
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        val value = value as GetPurchasesResponse
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nextPageToken)
        // Returns null when purchases is null and Unit otherwise, because forEach returns Unit.
        return value.purchases?.forEach {
            PurchaseProtoDecoder.encode(writer, it)
        }
    }
}

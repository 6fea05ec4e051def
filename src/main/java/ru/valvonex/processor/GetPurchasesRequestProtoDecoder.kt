/*
 * Decodes and encodes GetPurchasesRequest in protobuf wire format using Wire's ProtoReader and
 * ProtoWriter. decode reads tags until nextTag returns -1. It maps tag 1 to pagination, 2 to
 * collapseSeasons and 3 to title, and skips any other tag. encode writes the flag and title with
 * tags 2 and 3 and hands a non-null pagination to PaginationProtoDecoder.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.purchases.request.GetPurchasesRequest

object GetPurchasesRequestProtoDecoder : ProtoDecoder<GetPurchasesRequest> {

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): Any {
        val value = GetPurchasesRequest()
        val token = reader.beginMessage()
        var nextTag = reader.nextTag()
        // Each tag simply assigns its property, so if a tag repeats, the last occurrence wins.
        while (nextTag != -1) {
            when (nextTag) {
                1 -> value.pagination = PaginationProtoDecoder.decode_2(reader)
                2 -> value.collapseSeasons = ProtoAdapter.BOOL.decode(reader)
                3 -> value.title = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
            nextTag = reader.nextTag()
        }
        // Closes the message opened by beginMessage; the unknown fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        val value = value as GetPurchasesRequest
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.collapseSeasons)
        // Pagination is encoded only when it is non-null; otherwise nothing is written for it.
        value.pagination?.let {
            PaginationProtoDecoder.encode(
                writer,
                it
            )
        }
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
        return Unit
    }
}

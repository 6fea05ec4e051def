/*
 * Decodes and encodes GetFavouritesRequest as a protobuf message with Wire. Field 1 holds a nested
 * Pagination handled by PaginationProtoDecoder, and field 2 holds the withFinished boolean.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import java.io.IOException

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.sheldon.favourites.request.GetFavouritesRequest

object GetFavouritesRequestProtoDecoder : ProtoDecoder<GetFavouritesRequest> {
    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): GetFavouritesRequest {
        val `object` = GetFavouritesRequest()
        val token = reader.beginMessage()
        var tag: Int
        // Loops until nextTag returns -1. Unknown tags are skipped, and the unknown fields
        // returned at the end are dropped. Fields that never appear keep the defaults of
        // GetFavouritesRequest().
        while (reader.nextTag().also { tag = it } != -1) {
            when (tag) {
                // Calls PaginationProtoDecoder.decode_2 directly, which reads the nested message
                // from the same reader.
                1 -> `object`.pagination =
                    PaginationProtoDecoder.decode_2(reader)
                2 -> `object`.withFinished =
                    ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        return `object`
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as GetFavouritesRequest)

    /**
     * pagination is passed to PaginationProtoDecoder.encode only when it is set. withFinished goes
     * to encodeWithTag with tag 2 on every call, and the method returns Unit.
     */
    fun encode(writer: ProtoWriter, `object`: GetFavouritesRequest): Unit? {
        val pagination = `object`.pagination
        if (pagination != null) {
            PaginationProtoDecoder.encode(writer, pagination)
        }
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, `object`.withFinished)
        return Unit
    }
}

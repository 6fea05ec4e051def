/*
 * Encodes and decodes CheckFavouritesRequest as protobuf with Wire, carrying content IDs as
 * repeated int32 field 1 and compilation IDs as field 2. Each ID travels as its own tagged value,
 * so decode gathers IDs into lists as they arrive and turns them into arrays only after the
 * message ends. encode walks each array and writes one tag per element.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.favourites.request.CheckFavouritesRequest

object CheckFavouritesRequestProtoDecoder : ProtoDecoder<CheckFavouritesRequest> {
    override fun decode(reader: ProtoReader): Any? {
        val request: CheckFavouritesRequest = CheckFavouritesRequest()
        val token: Long = reader.beginMessage()
        // The lists keep arrival order per field; tags 1 and 2 may interleave on the wire.
        val contentIds = mutableListOf<Int>()
        val compilationIds = mutableListOf<Int>()
        var tag: Int = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> {
                    contentIds.add(ProtoAdapter.INT32!!.decode(reader))
                }
                2 -> {
                    compilationIds.add(ProtoAdapter.INT32!!.decode(reader))
                }
                else -> { reader.readUnknownField(tag) }
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)
        // An empty list leaves the field as the constructor set it; since an empty array encodes
        // to no tags at all, decoding it does not yield an empty array.
        if (contentIds.isNotEmpty()) request.contentIds = contentIds.toIntArray()
        if (compilationIds.isNotEmpty()) request.compilationIds = compilationIds.toIntArray()
        return request
    }

    override fun encode(writer: ProtoWriter, baseValue: BaseValue?) {
        val request: CheckFavouritesRequest = baseValue as CheckFavouritesRequest
        // A null array writes nothing; tag 2 goes out before tag 1, which decode above accepts
        // because it handles tags in any order.
        if (request.compilationIds != null) {
            for (element in request.compilationIds!!) {
                ProtoAdapter.INT32!!.encodeWithTag(writer, 2, element)
            }
        }
        if (request.contentIds != null) {
            for (element in request.contentIds!!) {
                ProtoAdapter.INT32!!.encodeWithTag(writer, 1, element)
            }
        }
    }
}

/*
 * Reads and writes CheckFavouritesResponse in protobuf form through Wire, with content IDs as
 * repeated int32 tag 1 and compilation IDs as tag 2. decode buffers each field's values in a list
 * while tags arrive and only converts the lists to arrays once endMessageAndGetUnknownFields has
 * closed the message. encode emits one tagged int32 per array element.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.CheckFavouritesResponse

object CheckFavouritesResponseProtoDecoder : ProtoDecoder<CheckFavouritesResponse> {
    override fun decode(reader: ProtoReader): Any? {
        val response: CheckFavouritesResponse = CheckFavouritesResponse()
        val token: Long = reader.beginMessage()
        // Buffers are needed because the count of each repeated field is known only after the last
        // tag is read.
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
        // Only non-empty lists are assigned, so a response whose arrays were empty or null when
        // encoded comes back with whatever the constructor set.
        if (contentIds.isNotEmpty()) response.contentIds = contentIds.toIntArray()
        if (compilationIds.isNotEmpty()) response.compilationIds = compilationIds.toIntArray()
        return response
    }

    override fun encode(writer: ProtoWriter, baseValue: BaseValue?) {
        val response: CheckFavouritesResponse = baseValue as CheckFavouritesResponse
        // Null arrays are skipped; writing compilation IDs before content IDs does not matter to
        // decode, which accepts tags in any order.
        if (response.compilationIds != null) {
            for (element in response.compilationIds!!) {
                ProtoAdapter.INT32!!.encodeWithTag(writer, 2, element)
            }
        }
        if (response.contentIds != null) {
            for (element in response.contentIds!!) {
                ProtoAdapter.INT32!!.encodeWithTag(writer, 1, element)
            }
        }
    }
}

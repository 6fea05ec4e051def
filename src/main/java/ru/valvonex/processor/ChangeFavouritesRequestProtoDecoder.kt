/*
 * Encodes and decodes ChangeFavouritesRequest in protobuf wire format using Wire's ProtoAdapter.
 * contentId travels under tag 1 and compilationId under tag 2, and encode and decode must agree on
 * these numbers. The order in which fields are written does not matter to decode, which matches
 * each field by its tag.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.favourites.request.ChangeFavouritesRequest

object ChangeFavouritesRequestProtoDecoder : ProtoDecoder<ChangeFavouritesRequest> {


    override fun encode(writer: ProtoWriter, value: BaseValue?) {
        val out = value as ChangeFavouritesRequest
         val temp0 = out.compilationId
        // compilationId is written first but carries tag 2; the reader matches fields by tag, not
        // by position.
        ProtoAdapter.INT32.encodeWithTag(writer, 2, temp0)
         val temp1 = out.contentId
        ProtoAdapter.INT32.encodeWithTag(writer, 1, temp1)
    }

    override fun decode(reader: ProtoReader): Any {
        var `in` = ChangeFavouritesRequest()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        // nextTag returns -1 at the end of the message, which ends the loop. Tags may arrive in
        // any order, and a repeated tag overwrites the earlier value.
        while (tag != -1) {
            when (tag) {
                2 -> `in`.compilationId  = ProtoAdapter.INT32.decode(reader)
                1 -> `in`.contentId  = ProtoAdapter.INT32.decode(reader)
				else -> {
                    // Unknown tags are read past so the reader stays aligned with the next field.
                    reader.readUnknownField(tag)
                }
            }
            tag = reader.nextTag()
        }
        // Closes the message opened by beginMessage; the unknown fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(token)
        return `in`
    }


}

/*
 * Decodes and encodes GetUnfinishedResponse with Wire's ProtoReader and ProtoWriter. Tag 1 carries
 * each UnfinishedContent element, delegated to UnfinishedContentProtoDecoder, and tag 2 carries
 * the page token. Decoding loops over tags until nextTag returns -1 and skips unknown tags.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.GetUnfinishedResponse
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent

object GetUnfinishedResponseProtoDecoder : ProtoDecoder<GetUnfinishedResponse> {

    override fun decode(reader: ProtoReader): Any {
        val value = GetUnfinishedResponse()
        // Each tag 1 occurrence appends one element, so repeated entries build up here in wire
        // order.
        val unfinishedContentList = mutableListOf<UnfinishedContent>()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> {
                    unfinishedContentList.add(UnfinishedContentProtoDecoder.decode(reader) as UnfinishedContent)
                }
                2 -> {
                    value.nextPageToken = ProtoAdapter.STRING.decode(reader)
                }
                else -> {
                    reader.readUnknownField(tag)
                }
            }
            tag = reader.nextTag()
        }
        // Closes the message opened by beginMessage; the unknown fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(token)

        // With no tag 1 entries, the field keeps whatever value the constructor set.
        if (unfinishedContentList.isNotEmpty()) {
            value.unfinishedContent = unfinishedContentList.toTypedArray()
        }

        return value
    }

    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        value as GetUnfinishedResponse
        
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nextPageToken)
        // Yields null when there is no content array
        return value.unfinishedContent?.forEach { elem ->
            UnfinishedContentProtoDecoder.encode(writer, elem)
        }
    }

}

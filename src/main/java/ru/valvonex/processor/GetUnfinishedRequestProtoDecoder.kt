/*
 * Decodes and encodes GetUnfinishedRequest in protobuf wire format. decode maps tag 1 to
 * pagination, 2 to showUpcomingEpisode, 3 to filtersInclude, 4 to filtersExclude and 5 to
 * showNewEpisodesCount. It skips any other tag and stops when nextTag returns -1. encode passes
 * the non-null nested objects to their own decoders and writes the flags with tags 5 and 2.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.request.GetUnfinishedRequest

object GetUnfinishedRequestProtoDecoder : ProtoDecoder<GetUnfinishedRequest> {

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): Any {
        val value = GetUnfinishedRequest()
        val token = reader.beginMessage()
        var nextTag = reader.nextTag()
        while (nextTag != -1) {
            when (nextTag) {
                1 -> value.pagination = PaginationProtoDecoder.decode_2(reader)
                2 -> value.showUpcomingEpisode = ProtoAdapter.BOOL.decode(reader)
                // Both filter tags use the same decoder; only the tag decides which property
                // receives the result.
                3 -> value.filtersInclude = UnfinishedFiltersProtoDecoder.decode_2(reader)
                4 -> value.filtersExclude = UnfinishedFiltersProtoDecoder.decode_2(reader)
                5 -> value.showNewEpisodesCount = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
            nextTag = reader.nextTag()
        }
        // Ends the message; the unknown fields it returns are dropped.
        reader.endMessageAndGetUnknownFields(token)
        return value
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        val value = value as GetUnfinishedRequest
        // Nested values are encoded only when non-null, and a null one produces no output.
        value.filtersExclude?.let {
            UnfinishedFiltersProtoDecoder.encode(writer, it)
        }
        value.filtersInclude?.let {
            UnfinishedFiltersProtoDecoder.encode(writer, it)
        }
        value.pagination?.let {
            PaginationProtoDecoder.encode(writer, it)
        }
        // The flags keep the tag numbers that decode expects: 5 for the new-episodes count and 2
        // for the upcoming episode.
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.showNewEpisodesCount)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.showUpcomingEpisode)
        return Unit
    }
}

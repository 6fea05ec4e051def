/*
 * Turns the favourites list response to and from protobuf bytes with Wire's ProtoReader and
 * ProtoWriter. decode gathers each tag-1 entry through FavouriteContentProtoDecoder and takes tag
 * 2 as the next-page token. encode passes each entry's compilation and video to their own
 * encoders, then writes the token under tag 2.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.FavouriteContent
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.GetFavouritesResponse

object GetFavouritesResponseProtoDecoder : ProtoDecoder<GetFavouritesResponse> {
    override fun decode(reader: ProtoReader): GetFavouritesResponse {
        val result = GetFavouritesResponse()
        // Tag 1 repeats once per entry, so entries collect here and become one array after the
        // loop.
        val favouriteContents = mutableListOf<FavouriteContent>()

        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> favouriteContents.add(FavouriteContentProtoDecoder.decode(reader))
                2 -> result.nextPageToken = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)

        // With no tag-1 entries, the field keeps whatever value the new response was created with
        // rather than becoming an empty array.
        if (favouriteContents.isNotEmpty()) {
            result.favouriteContents = favouriteContents.toTypedArray()
        }

        return result
    }

    override fun encode(writer: ProtoWriter, value: BaseValue): Unit? {
        val model = value as GetFavouritesResponse

        // Each content writes its compilation and video directly, without a field tag
        model.favouriteContents?.forEach { content ->
            if (content != null) {
                content.compilation?.let { SheldonCompilationProtoDecoder.encode(writer, it) }
                content.video?.let { SheldonVideoProtoDecoder.encode(writer, it) }
            }
        }

        ProtoAdapter.STRING.encodeWithTag(writer, 2, model.nextPageToken)
        return Unit
    }
}

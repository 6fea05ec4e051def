/*
 * Encodes and decodes FavouriteContent for protobuf through Wire, with the video under tag 1 and
 * the compilation under tag 2. Each part is handled by its own nested decoder.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.sheldon.favourites.response.FavouriteContent

object FavouriteContentProtoDecoder : ProtoDecoder<FavouriteContent> {
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FavouriteContent?)

    /**
     * Absent parts are skipped, so only a non-null compilation or video reaches its encoder. The
     * !! rejects a null value with NullPointerException.
     */
    fun encode(writer: ProtoWriter, value: FavouriteContent?) {
        value!!.let {
            it.compilation?.let { c -> SheldonCompilationProtoDecoder.encode(writer, c) }
            it.video?.let { v -> SheldonVideoProtoDecoder.encode(writer, v) }
        }
    }

    override fun decode(reader: ProtoReader): FavouriteContent =
        FavouriteContent().let { model ->
            val token = reader.beginMessage()
            var tag = reader.nextTag()
            // If a tag repeats, the later decode replaces the earlier value.
            while (tag != -1) {
                when (tag) {
                    2 -> model.compilation = SheldonCompilationProtoDecoder.decode(reader)
                    1 -> model.video = SheldonVideoProtoDecoder.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                tag = reader.nextTag()
            }
            reader.endMessageAndGetUnknownFields(token)
            model
        }
}

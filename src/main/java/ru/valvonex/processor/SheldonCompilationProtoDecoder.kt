/*
 * Converts a compilation between protobuf wire format and SheldonCompilation. Tag 1 is the nested
 * catalogue data, each tag 2 is one poster and each tag 3 is one season number. During decode,
 * repeated tags are buffered in lists and moved into arrays after the message ends. encode walks
 * the arrays and writes them one entry at a time.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonCompilation

object SheldonCompilationProtoDecoder : ProtoDecoder<SheldonCompilation> {
    override fun decode(reader: ProtoReader): SheldonCompilation {
        val sheldonCompilation = SheldonCompilation()
        val posters = mutableListOf<BaseImage>()
        // Each tag-3 occurrence carries one INT32, so two entries 7 and 8 build seasons [7, 8] in
        // arrival order.
        val seasons = mutableListOf<Int>()
        val token = reader.beginMessage()
        var tag: Int
        while (reader.nextTag().also { tag = it } != -1) {
            when (tag) {
                1 -> sheldonCompilation.catalogueData = BaseCatalogueDataProtoDecoder.decode(reader)
                2 -> posters.add(BaseImageProtoDecoder.decode(reader))
                3 -> seasons.add(ProtoAdapter.INT32.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        reader.endMessageAndGetUnknownFields(token)
        if (posters.isNotEmpty()) sheldonCompilation.posters = posters.toTypedArray()
        // Empty buffers are not assigned, so a message with no tag 3 leaves seasons as the new
        // object had it.
        if (seasons.isNotEmpty()) sheldonCompilation.seasons = seasons.toIntArray()

        return sheldonCompilation
    }

    // Returns null when there is nothing to encode or no seasons
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as SheldonCompilation?)

    fun encode(writer: ProtoWriter, sheldonCompilation: SheldonCompilation?): Unit? = sheldonCompilation?.run {
        catalogueData?.also {
            BaseCatalogueDataProtoDecoder.encode(writer, it)
        }

        posters?.forEach {
            BaseImageProtoDecoder.encode(writer, it)
        }

        seasons?.forEach {
            // Every element gets its own tag 3, the same one-value-per-tag form that decode reads
            // back.
            ProtoAdapter.INT32.encodeWithTag(writer, 3, it)
        }
    }
}

/*
 * Reads and writes a collection record in protobuf wire format through the Wire runtime. Tag 1
 * maps to collectionId, tag 2 to title, tag 3 to hru, and each tag 4 to one poster handled by
 * BaseImageProtoDecoder. decode walks the tags of one message and fills a fresh SheldonCollection,
 * while encode writes fields from an existing one.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonCollection

object SheldonCollectionProtoDecoder : ProtoDecoder<SheldonCollection> {
    override fun decode(reader: ProtoReader): SheldonCollection {
        val sheldonCollection = SheldonCollection()
        // Posters arrive as one tag-4 entry per image, so they are gathered here and turned into
        // an array only after the loop ends.
        val posters = mutableListOf<BaseImage>()
        val token = reader.beginMessage()
        var tag: Int
        while (reader.nextTag().also { tag = it } != -1) {
            when (tag) {
                1 -> sheldonCollection.collectionId = ProtoAdapter.INT32.decode(reader)
                2 -> sheldonCollection.title = ProtoAdapter.STRING.decode(reader)
                3 -> sheldonCollection.hru = ProtoAdapter.STRING.decode(reader)
                4 -> posters.add(BaseImageProtoDecoder.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message opened by beginMessage; the unknown fields it returns are dropped, so
        // skipped tags are not kept on the result.
        reader.endMessageAndGetUnknownFields(token)
        // An empty list leaves posters as the new object had it, rather than setting a zero-length
        // array.
        if (posters.isNotEmpty()) sheldonCollection.posters = posters.toTypedArray()

        return sheldonCollection
    }

    // Returns null when there is nothing to encode
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as SheldonCollection?)

    /**
     * The last call yields Unit, so the result is null only when the collection itself is null.
     */
    fun encode(writer: ProtoWriter, sheldonCollection: SheldonCollection?): Unit? = sheldonCollection?.run {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, collectionId)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, hru)

        posters?.forEach {
            BaseImageProtoDecoder.encode(writer, it)
        }

        ProtoAdapter.STRING.encodeWithTag(writer, 2, title)
    }
}

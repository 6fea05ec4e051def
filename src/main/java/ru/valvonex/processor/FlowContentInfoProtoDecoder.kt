/*
 * Reads and writes FlowContentInfo in protobuf wire format through the Wire runtime's ProtoReader
 * and ProtoWriter. Decoding loops over tags, storing scalars directly and collecting repeated
 * fields into lists that become arrays only after the message ends. Nested messages are handed to
 * the matching Flow*ProtoDecoder objects. Encoding writes each scalar with its tag and each array
 * element as its own tagged entry.
 */
package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.flow.response.FlowContentInfo
import ru.valvonex.models.kotlinmodels.flow.response.FlowProperty
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubscriptionName
import ru.valvonex.models.kotlinmodels.flow.response.FlowThumb
import ru.valvonex.models.kotlinmodels.flow.response.FlowTitleImage

object FlowContentInfoProtoDecoder: ProtoDecoder<FlowContentInfo> {
    /**
     * Delegates to decode_2, so callers through the interface and direct static callers share one
     * implementation.
     */
    override fun decode(reader: ProtoReader) = decode_2(reader)

    @JvmStatic
    fun decode_2(reader: ProtoReader): FlowContentInfo = FlowContentInfo().also {
        // A repeated field arrives as one tag per element, possibly mixed in among other tags, so
        // the elements are buffered in these lists and converted to arrays at the end.
        val categories = mutableListOf<Int>()
        val genres = mutableListOf<Int>()
        val properties = mutableListOf<FlowProperty>()
        val title_image = mutableListOf<FlowTitleImage>()
        val subscription_names = mutableListOf<FlowSubscriptionName>()
        val thumbs = mutableListOf<FlowThumb>()
        val content_paid_types = mutableListOf<String>()
        // beginMessage returns a token that must be passed to endMessageAndGetUnknownFields after
        // the last tag. nextTag returns -1 once this message is exhausted.
        val token = reader.beginMessage()
        var tag = reader.nextTag()

        while (tag != -1) {
            // Unknown tags are consumed with readUnknownField, which keeps the reader aligned on
            // the next field instead of failing.
            when (tag) {
                1 -> it.id = ProtoAdapter.INT32.decode(reader)
                2 -> it.kind = ProtoAdapter.INT32.decode(reader)
                3 -> it.country = ProtoAdapter.INT32.decode(reader)
                4 -> it.restrict = ProtoAdapter.INT32.decode(reader)
                5 -> it.season = ProtoAdapter.INT32.decode(reader)
                6 -> it.object_type = ProtoAdapter.STRING.decode(reader)
                7 -> it.title = ProtoAdapter.STRING.decode(reader)
                8 -> it.synopsis = ProtoAdapter.STRING.decode(reader)
                // If tag 9 arrives three times with 3, 5 and 7, categories becomes [3, 5, 7] in
                // arrival order.
                9 -> categories.add(ProtoAdapter.INT32.decode(reader))
                10 -> genres.add(ProtoAdapter.INT32.decode(reader))
                11 -> properties.add(FlowPropertyProtoDecoder.decode_2(reader))
                12 -> title_image.add(FlowTitleImageProtoDecoder.decode_2(reader))
                13 -> subscription_names.add(FlowSubscriptionNameProtoDecoder.decode_2(reader))
                14 -> thumbs.add(FlowThumbProtoDecoder.decode_2(reader))
                15 -> it.year = ProtoAdapter.INT32.decode(reader)
                16 -> it.episode = ProtoAdapter.INT32.decode(reader)
                17 -> it.compilation = FlowCompilationProtoDecoder.decode_2(reader)
                18 -> content_paid_types.add(ProtoAdapter.STRING.decode(reader))
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }

        // Closes the message started with the token. The unknown fields it returns are discarded.
        reader.endMessageAndGetUnknownFields(token)

        // A list is assigned only when it is non-empty. A message without any tag 9 therefore
        // leaves categories at whatever FlowContentInfo() sets.
        if (categories.isNotEmpty()) it.categories = categories.toIntArray()
        if (genres.isNotEmpty()) it.genres = genres.toIntArray()
        if (properties.isNotEmpty()) it.properties = properties.toTypedArray()
        if (title_image.isNotEmpty()) it.title_image = title_image.toTypedArray()
        if (subscription_names.isNotEmpty()) it.subscription_names = subscription_names.toTypedArray()
        if (thumbs.isNotEmpty()) it.thumbs = thumbs.toTypedArray()
        if (content_paid_types.isNotEmpty()) it.content_paid_types = content_paid_types.toTypedArray()
    }

    /**
     * Casts the generic value, so passing a BaseValue of another type throws ClassCastException.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowContentInfo?)

    /**
     * Returns null and writes nothing when value is null. Scalars go through Wire's encodeWithTag,
     * which writes nothing for a null value. Null entries in content_paid_types are filtered out
     * before encoding.
     */
    fun encode(writer: ProtoWriter, value: FlowContentInfo?): Unit? = value?.let {
        it.categories?.forEach { item -> ProtoAdapter.INT32.encodeWithTag(writer, 9, item) }
        it.compilation?.let { item -> FlowCompilationProtoDecoder.apply {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, item.id)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, item.title)
        } }
        it.content_paid_types?.forEach { item -> if (item != null) ProtoAdapter.STRING.encodeWithTag(writer, 18, item) }
        ProtoAdapter.INT32.encodeWithTag(writer, 3, it.country)
        ProtoAdapter.INT32.encodeWithTag(writer, 16, it.episode)
        it.genres?.forEach { item -> ProtoAdapter.INT32.encodeWithTag(writer, 10, item) }
        ProtoAdapter.INT32.encodeWithTag(writer, 1, it.id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, it.kind)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, it.object_type)
        it.properties?.forEach { item -> FlowPropertyProtoDecoder.encode(writer, item) }
        ProtoAdapter.INT32.encodeWithTag(writer, 4, it.restrict)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, it.season)
        it.subscription_names?.forEach { item -> FlowSubscriptionNameProtoDecoder.encode(writer, item) }
        ProtoAdapter.STRING.encodeWithTag(writer, 8, it.synopsis)
        it.thumbs?.forEach { item -> FlowThumbProtoDecoder.encode(writer, item) }
        ProtoAdapter.STRING.encodeWithTag(writer, 7, it.title)
        it.title_image?.forEach { item -> FlowTitleImageProtoDecoder.encode(writer, item) }
        ProtoAdapter.INT32.encodeWithTag(writer, 15, it.year)
    }
}

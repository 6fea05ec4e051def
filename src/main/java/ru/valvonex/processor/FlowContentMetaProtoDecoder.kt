package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.flow.response.FlowContentMeta

/**
 * Wire tags follow the model's field order: content_duration 1, content_text 2, primary_meta 3,
 * secondary_meta 4 and watch_count 5 (the peer schema is not in the tree, so these numbers stand
 * for it).
 */
object FlowContentMetaProtoDecoder : ProtoDecoder<FlowContentMeta> {
    /** The decoded value typed as FlowContentMeta, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): FlowContentMeta = decode(reader)

    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowContentMeta?)

    /** A null meta writes nothing, and null fields are skipped by encodeWithTag. */
    fun encode(writer: ProtoWriter, meta: FlowContentMeta?) = meta?.run {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, content_duration)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, content_text)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, primary_meta)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, secondary_meta)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, watch_count)
    }

    override fun decode(reader: ProtoReader): FlowContentMeta {
        val meta = FlowContentMeta()
        val token = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> meta.content_duration = ProtoAdapter.INT32.decode(reader)
                2 -> meta.content_text = ProtoAdapter.STRING.decode(reader)
                3 -> meta.primary_meta = ProtoAdapter.STRING.decode(reader)
                4 -> meta.secondary_meta = ProtoAdapter.STRING.decode(reader)
                5 -> meta.watch_count = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(token)
        return meta
    }
}

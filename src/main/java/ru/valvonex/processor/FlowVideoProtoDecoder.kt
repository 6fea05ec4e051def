/*
 * Converts FlowVideo to and from the protobuf wire format using Wire's ProtoReader and
 * ProtoWriter. decode walks the tags until nextTag returns -1. It collects repeated field 1 into a
 * list and hands each localization and the watermark to their own decoders. Only fields 1, 2 and 4
 * are read; any other tag is consumed by readUnknownField so the reader stays aligned. encode
 * writes the localizations, watchid under tag 2, and the watermark.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.valvonex.processor

import ru.valvonex.mapping.value.BaseValue

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalization
import ru.valvonex.models.kotlinmodels.flow.response.FlowVideo

object FlowVideoProtoDecoder : ProtoDecoder<FlowVideo> {
    /** The decoded value typed as FlowVideo, for the decoders that nest it. */
    fun decode_2(reader: ProtoReader): FlowVideo = decode(reader) as FlowVideo

    override fun decode(reader: ProtoReader): FlowVideo {
        val video = FlowVideo()
        // repeated field 1, collected before being stored as an array
        val localizations = ArrayList<FlowLocalization?>()
        val token: Long = reader.beginMessage()
        var tag: Int
        // nextTag returns -1 once the current message ends. The also block stores the tag for the
        // when below.
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> localizations.add(
                    FlowLocalizationProtoDecoder.decode(
                        reader
                    )
                )

                2 -> video.watchid = ProtoAdapter.STRING.decode(reader)
                4 -> video.watermark =
                    FlowWatermarkProtoDecoder.decode(
                        reader
                    )

                else -> reader.readUnknownField(tag)
            }
        }
        // Must be called with the token from beginMessage, which closes this message before an
        // enclosing decoder continues reading.
        reader.endMessageAndGetUnknownFields(token)
        // With no field-1 entries, the property keeps whatever FlowVideo() set rather than
        // becoming an empty array.
        if (localizations.isNotEmpty()) {
            video.localizations = (localizations.toTypedArray()) as Array<FlowLocalization>?
        }
        return video
    }

    /**
     * Casts the generic value so the typed overload below does the work.
     */
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? = encode(writer, value as FlowVideo?)

    fun encode(writer: ProtoWriter, `object`: FlowVideo?): Unit? {
        // Returns Unit when something was written, and null for a null input, in which case
        // nothing is written.
        if (`object` != null) {
            val localizations = `object`.localizations
            if (localizations != null) {
                for (obj in localizations) {
                    FlowLocalizationProtoDecoder.encode(writer, obj)
                }
            }
            ProtoAdapter.STRING.encodeWithTag(writer, 2, `object`.watchid)
            val watermark = `object`.watermark
            if (watermark != null) {
                FlowWatermarkProtoDecoder.encode(writer, watermark)
            }
            return Unit
        }
        return null
    }
}

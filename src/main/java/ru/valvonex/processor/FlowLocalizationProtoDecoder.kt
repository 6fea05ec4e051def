/*
 * Converts a FlowLocalization between the model object and the protobuf wire format. decode_2
 * reads scalar tags straight into the object and hands nested messages to the sibling decoders'
 * decode_2. The repeated qualities and subtitles arrive one element per tag, so they are gathered
 * into lists and turned into arrays after the loop. encode writes scalars by tag and passes each
 * nested value to its sibling decoder's encode.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import java.io.IOException
import java.lang.reflect.InvocationTargetException

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowLocalization
import ru.valvonex.models.kotlinmodels.flow.response.FlowQuality
import ru.valvonex.models.kotlinmodels.flow.response.FlowSubtitle

object FlowLocalizationProtoDecoder : ProtoDecoder<FlowLocalization> {

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader): FlowLocalization {
        val value: FlowLocalization = decode_2(reader)
        return value
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: BaseValue?): Unit? {
        // The value is cast to the non-null FlowLocalization type, so a null or foreign value
        // throws before the typed overload runs.
        return encode(writer, value as FlowLocalization)
    }

    @JvmStatic
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun decode_2(reader: ProtoReader): FlowLocalization {
        val obj = FlowLocalization()
        // Repeated fields arrive as one nested message per element, possibly spread between other
        // tags, so elements are buffered here until the whole message has been read.
        val qualities = mutableListOf<FlowQuality>()
        val subtitles = mutableListOf<FlowSubtitle>()
        val unknownFields = reader.beginMessage()
        var tag = reader.nextTag()
        while (tag != -1) {
            when (tag) {
                1 -> obj.available = ProtoAdapter.BOOL.decode(reader)
                2 -> obj.has_auto_quality = ProtoAdapter.BOOL.decode(reader)
                3 -> obj.id = ProtoAdapter.INT32.decode(reader)
                4 -> obj.flow_credits_time = ProtoAdapter.INT32.decode(reader)
                5 -> obj.comment = ProtoAdapter.STRING.decode(reader)
                6 -> obj.default_big_screen_quality_key = ProtoAdapter.STRING.decode(reader)
                7 -> obj.default_small_screen_quality_key = ProtoAdapter.STRING.decode(reader)
                // Each tag 8 or 9 occurrence adds one element, keeping arrival order. For example,
                // three tag-8 entries yield a qualities array of length three.
                8 -> qualities.add(FlowQualityProtoDecoder.decode_2(reader))
                9 -> subtitles.add(FlowSubtitleProtoDecoder.decode_2(reader))
                // Tag 10 has no case, so it is skipped by readUnknownField like any other
                // unrecognised tag.
                11 -> obj.localization_type = FlowLocalizationTypeProtoDecoder.decode_2(reader)
                12 -> obj.storyboard = FlowFileProtoDecoder.decode_2(reader)
                13 -> obj.duration = ProtoAdapter.INT32.decode(reader)
                14 -> obj.credits_begin_time = ProtoAdapter.INT32.decode(reader)
                15 -> obj.restricted = ProtoAdapter.STRING.decode(reader)
                16 -> obj.audio_type = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
            tag = reader.nextTag()
        }
        reader.endMessageAndGetUnknownFields(unknownFields)
        // Arrays are assigned only when at least one element arrived. With zero occurrences,
        // qualities and subtitles keep whatever value FlowLocalization() gave them.
        if (qualities.isNotEmpty()) {
            obj.qualities = qualities.toTypedArray()
        }
        if (subtitles.isNotEmpty()) {
            obj.subtitles = subtitles.toTypedArray()
        }
        return obj
    }

    @JvmStatic
    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, value: FlowLocalization?): Unit? {
        // Returns null when value is null. Otherwise it returns whatever the last expression in
        // the block yields.
        return value?.let {
            ProtoAdapter.STRING.encodeWithTag(writer, 16, it.audio_type)
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, it.available)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, it.comment)
            ProtoAdapter.INT32.encodeWithTag(writer, 14, it.credits_begin_time)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, it.default_big_screen_quality_key)
            ProtoAdapter.STRING.encodeWithTag(writer, 7, it.default_small_screen_quality_key)
            ProtoAdapter.INT32.encodeWithTag(writer, 13, it.duration)
            ProtoAdapter.INT32.encodeWithTag(writer, 4, it.flow_credits_time)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, it.has_auto_quality)
            ProtoAdapter.INT32.encodeWithTag(writer, 3, it.id)
            // A null nested object or array is skipped entirely rather than passed to the sibling
            // encoder.
            it.localization_type?.let { value ->
                FlowLocalizationTypeProtoDecoder.encode(writer, value)
            }
            it.qualities?.forEach { value ->
                FlowQualityProtoDecoder.encode(writer, value)
            }
            ProtoAdapter.STRING.encodeWithTag(writer, 15, it.restricted)
            it.storyboard?.let { value ->
                FlowFileProtoDecoder.encode(writer, value)
            }
            // The result is null when there are no subtitles
            it.subtitles?.forEach { value ->
                FlowSubtitleProtoDecoder.encode(writer, value)
            }
        }
    }
}

/*
 * Encodes FlowQuality as protobuf fields with Wire and decodes it back, using FlowFileProtoDecoder
 * for each element of files. The scalar tags run from 1 for quality_key to 11 for quality, and
 * decode_2 maps each back to its field. Tag 12 carries one FlowFile per occurrence. The BaseValue
 * entry points only cast and forward to the static typed methods.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import kotlin.Unit
import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.flow.response.FlowFile
import ru.valvonex.models.kotlinmodels.flow.response.FlowQuality

object FlowQualityProtoDecoder : ProtoDecoder<FlowQuality?> {
    @Throws(IOException::class)
    override fun encode(generator: ProtoWriter?, subj: BaseValue?): Unit? {
        return encode(generator, subj as FlowQuality?)
    }

    // Returns null when there is nothing to encode
    @JvmStatic
    @Throws(IOException::class)
    fun encode(generator: ProtoWriter?, subj: FlowQuality?): Unit? {
        // A null subject writes nothing and returns null. A non-null one needs a non-null
        // generator, because of the !! below.
        if (subj != null) {
            ProtoAdapter.BOOL.encodeWithTag(generator!!, 7, subj.available)
            ProtoAdapter.STRING.encodeWithTag(generator, 2, subj.dynamic_range_type)
            val files = subj.files
            // A null files array writes no file entries; otherwise each element is passed to
            // FlowFileProtoDecoder.encode in array order.
            if (files != null) {
                for (file in files) {
                    FlowFileProtoDecoder.encode(generator, file)
                }
            }
            ProtoAdapter.BOOL.encodeWithTag(generator, 8, subj.is_3d)
            ProtoAdapter.STRING.encodeWithTag(generator, 10, subj.modification_title)
            ProtoAdapter.STRING.encodeWithTag(generator, 11, subj.quality)
            ProtoAdapter.STRING.encodeWithTag(generator, 1, subj.quality_key)
            ProtoAdapter.STRING.encodeWithTag(generator, 6, subj.resolution_group)
            ProtoAdapter.STRING.encodeWithTag(generator, 3, subj.resolution_title)
            ProtoAdapter.STRING.encodeWithTag(generator, 5, subj.restricted)
            ProtoAdapter.INT32.encodeWithTag(generator, 9, subj.size_in_bytes)
            ProtoAdapter.STRING.encodeWithTag(generator, 4, subj.title)
            return Unit
        }
        return null
    }

    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun decode(reader: ProtoReader?): FlowQuality {
        return decode_2(reader)
    }

    @JvmStatic
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun decode_2(reader: ProtoReader?): FlowQuality {
        var nestedRes: FlowFile?
        val res = FlowQuality()
        // Gathers every tag-12 entry in the order it arrives, wherever it falls among the other
        // fields.
        val files: MutableList<FlowFile> = ArrayList<FlowFile>()
        val token = reader!!.beginMessage()
        var tag: Int

        // Loops until nextTag returns -1. Tags outside 1 to 12 are read by readUnknownField, which
        // keeps the stream aligned. A scalar tag that appears twice overwrites the earlier value.
        while ((reader.nextTag().also { tag = it }) != -1) {
            when (tag) {
                1 -> res.quality_key = ProtoAdapter.STRING.decode(reader)
                2 -> res.dynamic_range_type = ProtoAdapter.STRING.decode(reader)
                3 -> res.resolution_title = ProtoAdapter.STRING.decode(reader)
                4 -> res.title = ProtoAdapter.STRING.decode(reader)
                5 -> res.restricted = ProtoAdapter.STRING.decode(reader)
                6 -> res.resolution_group = ProtoAdapter.STRING.decode(reader)
                7 -> res.available = ProtoAdapter.BOOL.decode(reader)
                8 -> res.is_3d = ProtoAdapter.BOOL.decode(reader)
                9 -> res.size_in_bytes = ProtoAdapter.INT32.decode(reader)
                10 -> res.modification_title = ProtoAdapter.STRING.decode(reader)
                11 -> res.quality = ProtoAdapter.STRING.decode(reader)
                12 -> {
                    // Each occurrence decodes one FlowFile from the reader and appends it, so
                    // three tag-12 entries give a three-element array in reading order.
                    nestedRes = FlowFileProtoDecoder.decode_2(reader)
                    nestedRes.let { files.add(it) }
                }

                else -> reader.readUnknownField(tag)
            }
        }
        // Closes the message with the token from beginMessage; the unknown fields it returns are
        // dropped.
        reader.endMessageAndGetUnknownFields(token)

        // Repeated files are only stored when at least one was read
        if (!files.isEmpty()) {
            // With no tag-12 entry, files keeps whatever FlowQuality() gave it instead of becoming
            // an empty array.
            res.files = files.toTypedArray()
        }
        return res
    }
}

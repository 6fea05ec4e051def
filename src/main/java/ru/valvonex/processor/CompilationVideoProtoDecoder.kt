/*
 * Encodes and decodes CompilationVideo as a protobuf message through Wire's ProtoReader and
 * ProtoWriter. Scalars use tags 1 to 5, posters are read from tag 6 through BaseImageProtoDecoder,
 * and seasons come from tag 7, one value per tag. The interface methods only cast or forward to
 * the static encode and decode_2, which hold the logic.
 */
package ru.valvonex.processor

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

import java.io.IOException
import java.lang.reflect.InvocationTargetException

import ru.valvonex.mapping.ProtoDecoder
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage
import ru.valvonex.models.kotlinmodels.sheldon.common.CompilationVideo

object CompilationVideoProtoDecoder : ProtoDecoder<CompilationVideo> {
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * The result is never null here, since decode_2 is declared to return a non-null
     * CompilationVideo.
     */
    override fun decode(reader: ProtoReader): CompilationVideo? {
        return decode_2(reader)
    }

    /**
     * item is cast to a non-null CompilationVideo, so a null item throws here rather than reaching
     * the null check in the static encode.
     */
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, item: BaseValue?): Unit? {
        return encode(writer, item as CompilationVideo)
    }

    // Posters are written without field tags
    @JvmStatic
    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, `object`: CompilationVideo?): Unit? {
        // A null object writes nothing at all.
        if (`object` != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, `object`.compilationId)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, `object`.compilationTitle)
            ProtoAdapter.INT32.encodeWithTag(writer, 3, `object`.episode)
            if (`object`.posters != null) {
                for (poster in `object`.posters!!) {
                    BaseImageProtoDecoder.encode(writer, poster)
                }
            }
            ProtoAdapter.INT32.encodeWithTag(writer, 4, `object`.season)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, `object`.seasonTitle)
            if (`object`.seasons != null) {
                for (season in `object`.seasons!!) {
                    // Each season is a separate INT32 entry under tag 7, not a packed list;
                    // decode_2 gathers them back in the order written.
                    ProtoAdapter.INT32.encodeWithTag(writer, 7, season)
                }
                return Unit
            }
        }
        return null
    }

    /**
     * Reads tags until nextTag returns -1 at the end of this message. A scalar tag seen twice
     * keeps its last value, while tags 6 and 7 may repeat and are gathered into lists in arrival
     * order, e.g. three tag-7 values 1, 2, 3 give seasons = [1, 2, 3]. Fields whose tags never
     * appear keep the constructor defaults, and unknown tags are read and skipped.
     */
    @JvmStatic
    @Throws(
        IOException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun decode_2(reader: ProtoReader): CompilationVideo {
        val `object` = CompilationVideo()
        val posters: MutableList<BaseImage> = ArrayList()
        val seasons: MutableList<Int> = ArrayList()
        val token = reader.beginMessage()
        var tag: Int
        while (reader.nextTag().also { tag = it } != -1) {
            when (tag) {
                1 -> `object`.compilationId = ProtoAdapter.INT32.decode(reader)
                2 -> `object`.compilationTitle = ProtoAdapter.STRING.decode(reader)
                3 -> `object`.episode = ProtoAdapter.INT32.decode(reader)
                4 -> `object`.season = ProtoAdapter.INT32.decode(reader)
                5 -> `object`.seasonTitle = ProtoAdapter.STRING.decode(reader)
                6 -> posters.add(BaseImageProtoDecoder.decode_2(reader))
                7 -> seasons.add(ProtoAdapter.INT32.decode(reader))
                else -> reader.readUnknownField(tag) //skip tag
            }
        }
        // Closes the message opened by beginMessage, tied to it by the token; the unknown fields
        // it returns are not used.
        reader.endMessageAndGetUnknownFields(token)
        // Empty lists are not assigned, so a message with no tag 6 or tag 7 entries leaves posters
        // or seasons at their constructor defaults instead of setting empty arrays.
        if (!posters.isEmpty()) {
            `object`.posters = posters.toTypedArray()
        }
        if (!seasons.isEmpty()) {
            `object`.seasons = seasons.toIntArray()
        }
        return `object`
    }
}

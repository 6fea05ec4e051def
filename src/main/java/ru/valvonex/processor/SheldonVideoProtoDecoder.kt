/*
 * Converts SheldonVideo to and from protobuf wire format with Wire's ProtoReader and ProtoWriter.
 * decode_2 walks the tags of one message and hands the nested catalogue, compilation and image
 * messages to their own decoders. The instance methods decode and encode only forward to the
 * static ones, so that the object can serve as a ProtoDecoder. Tags 4 to 8 appear in both decode_2
 * and encode and must keep the same numbers in both.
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
import ru.valvonex.models.kotlinmodels.sheldon.common.ContentKind
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonVideo

object SheldonVideoProtoDecoder : ProtoDecoder<SheldonVideo> {

    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun decode(protoReader: ProtoReader): SheldonVideo {
        var value: SheldonVideo
        // The apply block only copies the decoded result into value; decode_2 does all the work.
        decode_2(protoReader).apply { value = this }

        return value
    }

    @Throws(IOException::class)
    override fun encode(protoWriter: ProtoWriter, value: BaseValue?): Unit? {
        // A null value stays null through the safe cast and yields null; a non-null value of
        // another type throws ClassCastException.
        return encode(protoWriter, value as SheldonVideo?)
    }

    /**
     * Decodes a SheldonVideo message
     * @param reader Wire protobuf reader
     * @return decoded [SheldonVideo]
     */
    @JvmStatic
    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun decode_2(reader: ProtoReader): SheldonVideo {
        val v: SheldonVideo = SheldonVideo()
        // Collects every tag-9 image, because a repeated field arrives as separate tagged entries
        // mixed in among the other fields.
        val poster: MutableList<BaseImage> = mutableListOf()

        val token = reader.beginMessage()
        // nextTag returns -1 once the message opened by beginMessage is exhausted, which ends the
        // loop.
        var itemTag = reader.nextTag()

        while (itemTag != -1) {
            // If a single-value tag appears twice, the later value overwrites the earlier one;
            // only tag 9 appends.
            when (itemTag) {
                1 -> {
                    val catalogueData = BaseCatalogueDataProtoDecoder.decode_2(reader)

                    v.catalogueData = catalogueData
                }
                2 -> {
                    val thumb = BaseImageProtoDecoder.decode_2(reader)

                    v.thumb = thumb
                }
                3 -> {
                    val compilationData = CompilationVideoProtoDecoder.decode_2(reader)

                    v.compilationData = compilationData
                }
                4 -> {
                    val numValue = reader.readVarint32()
                    // A number that matches no constant falls back to the first declared
                    // ContentKind. For example, if no constant has numValue 42, kind becomes
                    // ContentKind.values()[0] rather than null.
                    val kind = ContentKind.values().firstOrNull { it.numValue == numValue } ?: ContentKind.values().first()

                    v.kind = kind
                }
                5 -> {
                    val fake = ProtoAdapter.BOOL.decode(reader)

                    v.fake = fake
                }
                6 -> {
                    val iviReleaseDateIntervalMin = ProtoAdapter.STRING.decode(reader)

                    v.iviReleaseDateIntervalMin = iviReleaseDateIntervalMin
                }
                7 -> {
                    val iviReleaseDateIntervalMax = ProtoAdapter.STRING.decode(reader)

                    v.iviReleaseDateIntervalMax = iviReleaseDateIntervalMax
                }
                8 -> {
                    val duration = ProtoAdapter.INT32.decode(reader)

                    v.duration = duration
                }
                9 -> {
                    poster += BaseImageProtoDecoder.decode_2(reader)

                }
                else ->
                    reader.readUnknownField(itemTag)
            }

            itemTag = reader.nextTag()
        }

        // Must receive the token from beginMessage to close the message; the unknown fields it
        // returns are dropped.
        reader.endMessageAndGetUnknownFields(token)

        // When no tag 9 arrived, posters keeps whatever the constructor gave it and is not set to
        // an empty array.
        if (poster.isNotEmpty()) {
            v.posters = poster.toTypedArray()
        }

        return v
    }

    /**
     * message encoder for [SheldonVideo]
     * @param writer Wire protobuf writer
     * @param value object instance
     * @return [Unit], or null when [value] is null
     */
    @JvmStatic
    @Throws(IOException::class)
    fun encode(writer: ProtoWriter, value: SheldonVideo?): Unit? {
        // encodeWithTag writes nothing for a null value, so absent scalar fields are left out of
        // the output.
        value?.also {

            it.catalogueData?.apply {
                BaseCatalogueDataProtoDecoder.encode(writer, it.catalogueData)
            }

            it.compilationData?.apply {
                CompilationVideoProtoDecoder.encode(writer, it.compilationData)
            }

            ProtoAdapter.INT32.encodeWithTag(writer, 8, it.duration)

            ProtoAdapter.BOOL.encodeWithTag(writer, 5, it.fake)

            ProtoAdapter.STRING.encodeWithTag(writer, 7, it.iviReleaseDateIntervalMax)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, it.iviReleaseDateIntervalMin)

            ProtoAdapter.INT32.encodeWithTag(writer, 4, it.kind?.numValue)


            it.posters?.forEach { uit ->
                BaseImageProtoDecoder.encode(writer, uit)
            }

            it.thumb?.apply {
                BaseImageProtoDecoder.encode(writer, it.thumb)
            }

            // Returns from encode itself, so the final return null is reached only when value is
            // null.
            return Unit
        }

        return null
    }


}

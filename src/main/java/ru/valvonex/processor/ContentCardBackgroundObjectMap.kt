/*
 * Clones, compares, hashes and serializes a ContentCardBackground. Each nested part is handled by
 * the mapping of its own class: arrays of ContentCardBackgroundFile and SimpleImageUrl, and a
 * Watermark that may be null. Copier, Serializer and JacksonJsoner are each given that class. The
 * clone, equals, hashCode and both reads all cover the same four fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.content.ContentCardBackgroundFile
import ru.valvonex.models.content.Watermark

/**
 * Maps ContentCardBackground: an id plus two object arrays and the preview's watermark. Each array is read and written through
 * Serializer with its element class, and those classes must match on both sides.
 */
class ContentCardBackgroundObjectMap : ObjectMap<ContentCardBackground> {
    override fun clone(`object`: Any?): Any? {
        val value = `object` as ContentCardBackground
        val result = ContentCardBackground()
        result.additional_data_id = value.additional_data_id
        // Both arrays are deep-copied through Copier with their element class. The watermark copy
        // is cast to a nullable Watermark, so a missing watermark stays null.
        result.background_video = Copier.cloneArray(value.background_video, ContentCardBackgroundFile::class.java)
        result.images = Copier.cloneArray(value.images, SimpleImageUrl::class.java)
        result.watermark = Copier.cloneObject(Watermark::class.java, value.watermark) as Watermark?
        return result
    }

    override fun create(): Any {
        return ContentCardBackground()
    }

    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardBackground>(length)
    }

    override fun equals(v1: BaseValue?, v2: Any?): Boolean {
        val entity1 = v1 as ContentCardBackground
        val entity2 = v2 as ContentCardBackground
        // Arrays.equals is needed because == on arrays compares references. It compares elements
        // with their equals, and two null arrays count as equal.
        return (entity1.additional_data_id == entity2.additional_data_id
                && Arrays.equals(
            entity1.background_video,
            entity2.background_video
        )
                && Arrays.equals(
            entity1.images,
            entity2.images
        )
                && entity1.watermark == entity2.watermark)
    }

    override fun getCurrentVersion(): Int {
        return 1675263810
    }

    override fun getFieldsParameter(): String? {
        // Watermark appears twice: once for its own scalar fields, and once through
        // watermark.files for the fields of its file entries.
        return "additional_data_id,background_video.content_format-is_adaptive-url,images.background_img_type-height-type-url-width,watermark.duration-position-scale_factor,watermark.files.content_format-drm_asset_id-id-is_adaptive-licence_server_url-mdrm_asset_id-size_in_bytes-url"
    }

    override fun hashCode(`object`: BaseValue?): Int {
        val entity = `object` as ContentCardBackground
        var hashCode = 1
        hashCode = 31 * hashCode + entity.additional_data_id
        hashCode = 31 * hashCode + Arrays.hashCode(entity.background_video)
        hashCode = 31 * hashCode + Arrays.hashCode(entity.images)
        // A null watermark adds 0. With id 7, both arrays null and no watermark, the steps give
        // 38, 1178, 36518 and 1132058.
        hashCode = 31 * hashCode + (entity.watermark?.hashCode() ?: 0)
        return hashCode
    }

    override fun read(`object`: Any?, parcel: Parcel) {
        val entity = `object` as ContentCardBackground
        entity.additional_data_id = parcel.readInt()
        entity.background_video = Serializer.readArray(
            parcel,
            ContentCardBackgroundFile::class.java
        )
        entity.images = Serializer.readArray(
            parcel,
            SimpleImageUrl::class.java
        )
        // The cast to Watermark? accepts a null result, which a cast to a non-null Watermark would
        // reject.
        entity.watermark = Serializer.read(parcel, Watermark::class.java) as Watermark?
    }

    override fun read(
        name: String,
        `object`: Any?,
        parser: JsonParser,
        ctx: JsonNode?
    ): Boolean {
        val entity = `object` as ContentCardBackground
        // Each array or object value is parsed by JacksonJsoner, with ctx passed through. Names
        // other than these four return false and change nothing.
        when (name) {
            "additional_data_id" -> entity.additional_data_id = JacksonJsoner.tryParseInteger(parser)
            "background_video" -> entity.background_video = JacksonJsoner.readArray(
                parser,
                ctx,
                ContentCardBackgroundFile::class.java
            )

            "images" -> entity.images = JacksonJsoner.readArray(
                parser,
                ctx,
                SimpleImageUrl::class.java
            )

            "watermark" -> entity.watermark = JacksonJsoner.readObject(parser, ctx, Watermark::class.java) as Watermark?

            else -> return false
        }
        return true
    }

    /**
     * The order must mirror read(Parcel): id, background_video, images, watermark. Swapping the two arrays
     * would read each with the wrong element class.
     */
    override fun write(`object`: Any?, parcel: Parcel) {
        val entity = `object` as ContentCardBackground
        parcel.writeInt(entity.additional_data_id)
        Serializer.writeArray(
            parcel,
            entity.background_video,
            ContentCardBackgroundFile::class.java
        )
        Serializer.writeArray(parcel, entity.images, SimpleImageUrl::class.java)
        Serializer.write(parcel, entity.watermark, Watermark::class.java)
    }
}

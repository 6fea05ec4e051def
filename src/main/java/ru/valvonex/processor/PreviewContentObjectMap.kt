/*
 * Converts a PreviewContent between three forms: JSON read one key at a time, a binary Parcel
 * written and read in a fixed field order, and a new in-memory copy. It also supplies equality and
 * hashing for that type. The JSON path sets a single field per call and reports whether it knew
 * the key. The parcel path restores every field in one pass and must mirror write step for step.
 * Nested images, ratings, localizations and seasons are handed by class to JacksonJsoner,
 * Serializer and Copier rather than handled here.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays
import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.LightDescriptorLocalization
import ru.valvonex.models.content.LightSeasonExtraInfo
import ru.valvonex.models.content.PreviewContent
import ru.valvonex.models.content.Rating
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.promo.PromoImage

/**
 * Holds no state. Every method casts its Any argument to PreviewContent, so passing another type
 * fails with a ClassCastException.
 */
class PreviewContentObjectMap : ObjectMap<PreviewContent> {
    /**
     * Each branch reads one value from the parser's current position into one field and returns
     * true. The branches do not depend on each other, so the order of keys in the JSON does not
     * matter.
     */
    override fun read(name: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        val content = `object` as PreviewContent
        when (name) {
            "ivi_release_info" -> {
                // The nested object is parsed by its class. A null result is accepted because the
                // cast targets a nullable type.
                content.ivi_release_info = JacksonJsoner.readObject(
                    parser,
                    node,
                    ReleaseInfo::class.java) as ReleaseInfo?
                return true
            }

            "genres" -> {
                content.genres = JacksonJsoner.readIntArray(parser)
                return true
            }

            "rating" -> {
                content.rating = JacksonJsoner.readObject(parser, node, Rating::class.java) as Rating?
                return true
            }

            "posters" -> {
                // posters, preview and title_image all use the Image element class, so a change in
                // how Image is parsed affects all three arrays alike.
                content.posters =
                    JacksonJsoner.readArray(parser, node, Image::class.java) as Array<Image>? // array of class Image
                return true
            }

            "preview" -> {
                content.preview =
                    JacksonJsoner.readArray(parser, node, Image::class.java) as Array<Image>? // array of class Image
                return true
            }

            "short_description" -> {
                // In Jackson, getValueAsString returns null for a JSON null, so text fields can
                // end up null.
                content.short_description = parser.getValueAsString()
                return true
            }

            "kind" -> {
                content.kind = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "title" -> {
                content.title = parser.getValueAsString()
                return true
            }

            "synopsis_id" -> {
                content.synopsis_id = JacksonJsoner.tryParseInteger(parser)
                return true
            }

            "promo_images" -> {
                content.promo_images = JacksonJsoner.readArray(parser,
                    node,
                    PromoImage::class.java) as Array<PromoImage>? //array of class PromoImage
                return true
            }

            "localizations" -> {
                content.localizations =
                    JacksonJsoner.readArray(parser,
                        node,
                        LightDescriptorLocalization::class.java) as Array<LightDescriptorLocalization>? //array of class LightDescriptorLocalization
                return true
            }

            "ivi_rating_10" -> {
                // ivi_rating_10 is the only floating-point field, read through tryParseFloat.
                content.ivi_rating_10 = JacksonJsoner.tryParseFloat(parser)
                return true
            }

            "title_image" -> {
                content.title_image =
                    JacksonJsoner.readArray(parser, node, Image::class.java) as Array<Image>? // array of class Image
                return true
            }

            "synopsis" -> {
                content.synopsis = parser.getValueAsString()
                return true
            }

            "seasons" -> {
                content.seasons = JacksonJsoner.readArray(parser,
                    node,
                    LightSeasonExtraInfo::class.java) as Array<LightSeasonExtraInfo>? // array of class LightSeasonExtraInfo
                return true
            }
        }
        // Reached only for names that match no branch. Returning false tells the caller the key
        // was not consumed, and the object is left unchanged.
        return false
    }

    /**
     * Writes all fifteen fields in alphabetical order of their names. read(object, parcel) pulls
     * them back in the same order, so adding, removing or reordering a field here without the same
     * change there shifts every later value.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        val content = `object` as PreviewContent
        Serializer.writeIntArray(parcel, content.genres)
        parcel.writeFloat(content.ivi_rating_10)
        Serializer.write(parcel, content.ivi_release_info, ReleaseInfo::class.java)
        parcel.writeInt(content.kind)
        Serializer.writeArray(parcel, content.localizations,
            LightDescriptorLocalization::class.java)
        Serializer.writeArray(parcel, content.posters, Image::class.java)
        Serializer.writeArray(parcel, content.preview, Image::class.java)
        Serializer.writeArray(parcel, content.promo_images, PromoImage::class.java)
        Serializer.write(parcel, content.rating, Rating::class.java)
        Serializer.writeArray(parcel, content.seasons, LightSeasonExtraInfo::class.java)
        parcel.writeString(content.short_description)
        parcel.writeString(content.synopsis)
        parcel.writeInt(content.synopsis_id)
        parcel.writeString(content.title)
        Serializer.writeArray(parcel, content.title_image, Image::class.java)
    }

    /**
     * Fills the given instance in place. It consumes values in exactly the sequence write
     * produced, so a parcel written in any other layout would be misread.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        val content = `object` as PreviewContent
        content.genres = Serializer.readIntArray(parcel)
        content.ivi_rating_10 = parcel.readFloat()
        // Nested objects and arrays are read back by class through Serializer, pairing with the
        // Serializer.write and writeArray calls in write.
        content.ivi_release_info = Serializer.read(parcel,
            ReleaseInfo::class.java) as ReleaseInfo?
        content.kind = parcel.readInt()
        content.localizations = Serializer.readArray(parcel,
            LightDescriptorLocalization::class.java) as Array<LightDescriptorLocalization>? // array of class LightDescriptorLocalization
        content.posters =
            Serializer.readArray(parcel, Image::class.java) as Array<Image>? // array of class Image
        content.preview =
            Serializer.readArray(parcel, Image::class.java) as Array<Image>? // array of class Image
        content.promo_images =
            Serializer.readArray(parcel, PromoImage::class.java) as Array<PromoImage>? // array of class PromoImage
        content.rating = Serializer.read(parcel, Rating::class.java) as Rating?
        content.seasons = Serializer.readArray(parcel,
            LightSeasonExtraInfo::class.java) as Array<LightSeasonExtraInfo>? // array of class LightSeasonExtraInfo
        content.short_description = parcel.readString()
        content.synopsis = parcel.readString()
        content.synopsis_id = parcel.readInt()
        content.title = parcel.readString()
        content.title_image =
            Serializer.readArray(parcel, Image::class.java) as Array<Image>? // array of class Image
    }

    /**
     * Builds a separate PreviewContent field by field instead of returning the same instance.
     */
    override fun clone(`object`: Any): Any {
        val content = `object` as PreviewContent
        val cloned = PreviewContent()
        val genres = content.genres
        // genres gets its own array through Arrays.copyOf, so changing an element in the clone
        // does not alter the source. A null array stays null.
        cloned.genres = if (genres == null) null else Arrays.copyOf(genres, genres.size)
        cloned.ivi_rating_10 = content.ivi_rating_10
        // Nested objects and arrays are passed to Copier with their class. Strings are assigned
        // directly, which cannot leak changes because JVM strings are immutable.
        cloned.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, content.ivi_release_info) as ReleaseInfo?
        cloned.kind = content.kind
        cloned.localizations = Copier.cloneArray(content.localizations,
            LightDescriptorLocalization::class.java) as Array<LightDescriptorLocalization>?
        cloned.posters = Copier.cloneArray(content.posters, Image::class.java) as Array<Image>?
        cloned.preview = Copier.cloneArray(content.preview, Image::class.java) as Array<Image>?
        cloned.promo_images = Copier.cloneArray(content.promo_images, PromoImage::class.java) as Array<PromoImage>?
        cloned.rating = Copier.cloneObject(Rating::class.java, content.rating) as Rating?
        cloned.seasons = Copier.cloneArray(content.seasons, LightSeasonExtraInfo::class.java) as Array<LightSeasonExtraInfo>?
        cloned.short_description = content.short_description
        cloned.synopsis = content.synopsis
        cloned.synopsis_id = Copier.cloneObject(Int::class.javaObjectType, content.synopsis_id) as Int?
        cloned.title = content.title
        cloned.title_image = Copier.cloneArray(content.title_image, Image::class.java) as Array<Image>?
        return cloned
    }

    /**
     * Returns a fixed comma-separated list that names each of the fifteen fields handled by the
     * JSON branches, some with dotted nested paths. A field added to those branches is not listed
     * here unless this string is edited too.
     */
    override fun getFieldsParameter(): String? {
        return "genres,ivi_rating_10,kind,localizations.duration,short_description,synopsis,synopsis_id,title,ivi_release_info.date_interval_max-date_interval_min,posters.content_format-id-path-type-url,preview.content_format-id-path-type-url,promo_images.content_format-id-url,rating.ready.actors-director-main-pretty-story-votes,seasons.episode_count-fake-number-purchased-season_id,seasons.ivi_release_info.date_interval_max-date_interval_min,title_image.content_format-id-path-type-url"
    }

    override fun getCurrentVersion(): Int {
        return -201591177
    }

    /**
     * Two contents are equal when all fifteen fields match. Arrays are compared element by element
     * through Arrays.equals, where two null arrays count as equal, and other references through
     * the null-safe Objects.equals. The && chain stops at the first mismatch.
     */
    override fun equals(value: BaseValue, `object`: Any): Boolean {
        val a = value as PreviewContent
        val b = `object` as PreviewContent
        return java.util.Arrays.equals(a.genres, b.genres) &&
                a.ivi_rating_10 == b.ivi_rating_10 &&
                java.util.Objects.equals(a.ivi_release_info, b.ivi_release_info) &&
                a.kind == b.kind &&
                java.util.Arrays.equals(a.localizations, b.localizations) &&
                java.util.Arrays.equals(a.posters, b.posters) &&
                java.util.Arrays.equals(a.preview, b.preview) &&
                java.util.Arrays.equals(a.promo_images, b.promo_images) &&
                java.util.Objects.equals(a.rating, b.rating) &&
                java.util.Arrays.equals(a.seasons, b.seasons) &&
                java.util.Objects.equals(a.short_description, b.short_description) &&
                java.util.Objects.equals(a.synopsis, b.synopsis) &&
                java.util.Objects.equals(a.synopsis_id, b.synopsis_id) &&
                java.util.Objects.equals(a.title, b.title) &&
                java.util.Arrays.equals(a.title_image, b.title_image)
    }

    override fun hashCode(value: BaseValue): Int {
        val content = value as PreviewContent
        var result = 1
        // Folds per-field hashes with the multiply-by-31 scheme, using the same fields and order
        // as equals. Int overflow simply wraps around.
        result = 31 * result + Arrays.hashCode(content.genres)
        // the rating takes part truncated to an int
        result = 31 * result + content.ivi_rating_10.toInt()
        result = 31 * result + Objects.hashCode(content.ivi_release_info)
        result = 31 * result + content.kind
        result = 31 * result + Arrays.hashCode(content.localizations)
        result = 31 * result + Arrays.hashCode(content.posters)
        result = 31 * result + Arrays.hashCode(content.preview)
        result = 31 * result + Arrays.hashCode(content.promo_images)
        result = 31 * result + Objects.hashCode(content.rating)
        result = 31 * result + Arrays.hashCode(content.seasons)
        result = 31 * result + Objects.hashCode(content.short_description)
        result = 31 * result + Objects.hashCode(content.synopsis)
        result = 31 * result + Objects.hashCode(content.synopsis_id)
        result = 31 * result + Objects.hashCode(content.title)
        result = 31 * result + Arrays.hashCode(content.title_image)
        return result
    }

    /**
     * Returns an empty instance for a caller to populate afterwards.
     */
    override fun create(): Any {
        return PreviewContent()
    }

    /**
     * Returns an array of the requested length with every slot null. A negative size makes
     * arrayOfNulls throw.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PreviewContent>(size)
    }
}

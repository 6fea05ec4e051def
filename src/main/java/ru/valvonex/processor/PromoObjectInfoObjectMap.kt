/*
 * Supplies the mapping framework with everything it needs for PromoObjectInfo: new instances and
 * arrays, deep copies, field-by-field equality and hashing, binary Parcel serialization, and
 * per-field JSON reading. The Parcel read and write methods handle the thirteen fields in the same
 * alphabetical order, and that order is the only thing that lines bytes up with fields. The JSON
 * read is called once per field name and assigns only the matching property. Equality and hashing
 * fold the fields in that same order, comparing arrays by content.
 */
package ru.valvonex.processor

import java.util.Arrays
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.SimpleImageUrl
import ru.valvonex.models.content.ContentShield
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.RatingInfo
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.promo.PromoObjectInfo

class PromoObjectInfoObjectMap : ObjectMap<PromoObjectInfo> {
    override fun getCurrentVersion() = -1793774783

    /**
     * Top-level names are separated by commas, and a nested object's sub-fields follow its name
     * after a dot, joined by hyphens; seasons.ivi_release_info shows two levels of nesting.
     */
    override fun getFieldsParameter() = "fake,genres,id,kind,restrict,short_description,extra_properties.creative_background_left-creative_background_right-creative_logo-fading_series-fading_series_creative_description-fading_series_creative_title-fading_thumbnail_overlay-future_avod-future_est-future_svod-soon_ivi,ivi_release_info.date_interval_max-date_interval_min,posters.content_format-id-path-type-url,rating.actors-director-main-pretty-story-votes,seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,seasons.ivi_release_info.date_interval_max-date_interval_min,shields.color-ds_style-icon-id-name-place-short_name-type,title_image.background_img_type-height-type-url-width"

    override fun create() = PromoObjectInfo()

    /**
     * Every slot starts as null. A negative size throws NegativeArraySizeException from
     * arrayOfNulls.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<PromoObjectInfo>(size)

    /**
     * Nested objects and arrays are copied through Copier, while booleans, ints and strings are
     * assigned directly because they are immutable. A value that is null or not a PromoObjectInfo
     * fails the cast.
     */
    override fun clone(value: Any?) = (value as PromoObjectInfo).run {
        PromoObjectInfo().also {
            it.extra_properties = Copier.cloneObject(ExtraProperties::class.java, extra_properties)
            it.fake = fake
            // IntArray.clone gives a separate shallow copy, and the safe call keeps a null genres
            // as null.
            it.genres = genres?.clone()
            it.id = id
            it.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, ivi_release_info)
            it.kind = kind
            it.posters = Copier.cloneArray(posters, Image::class.java)
            it.rating = Copier.cloneObject(RatingInfo::class.java, rating)
            it.restrict = Copier.cloneObject((Int::class.javaObjectType), restrict)
            it.seasons = Copier.cloneArray(seasons, SeasonExtraInfo::class.java)
            it.shields = Copier.cloneArray(shields, ContentShield::class.java)
            it.short_description = short_description
            it.title_image = Copier.cloneArray(title_image, SimpleImageUrl::class.java)
        }
    }

    /**
     * Arrays use contentEquals, which compares elements with their own equals and treats two null
     * arrays as equal. Nested objects use ==, so they are equal only as far as their own equals
     * allows.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        val lhs = lhs as PromoObjectInfo
        val rhs = rhs as PromoObjectInfo
        return (lhs.extra_properties == rhs.extra_properties) &&
                (lhs.fake == rhs.fake) &&
                ((lhs.genres) contentEquals (rhs.genres)) &&
                (lhs.id == rhs.id) &&
                (lhs.ivi_release_info == rhs.ivi_release_info) &&
                (lhs.kind == rhs.kind) &&
                ((lhs.posters) contentEquals (rhs.posters)) &&
                (lhs.rating == rhs.rating) &&
                (lhs.restrict == rhs.restrict) &&
                ((lhs.seasons) contentEquals (rhs.seasons)) &&
                ((lhs.shields) contentEquals (rhs.shields)) &&
                (lhs.short_description == rhs.short_description) &&
                ((lhs.title_image) contentEquals (rhs.title_image))
    }

    /**
     * The fields must be read in exactly the order write emits them, each with the matching
     * primitive or Serializer call. Swapping two lines would silently shift every later field onto
     * the wrong bytes.
     */
    override fun read(value: Any?, parcelable: Parcel) = value.run {
        with(this as PromoObjectInfo) {
            extra_properties = Serializer.read(parcelable, ExtraProperties::class.java)
            fake = parcelable.readBoolean()
            genres = Serializer.readIntArray(parcelable)
            id = parcelable.readInt()
            ivi_release_info = Serializer.read(parcelable, ReleaseInfo::class.java)
            kind = parcelable.readInt()
            posters = Serializer.readArray(parcelable, Image::class.java)
            rating = Serializer.read(parcelable, RatingInfo::class.java)
            restrict = parcelable.readInt()
            seasons = Serializer.readArray(parcelable, SeasonExtraInfo::class.java)
            shields = Serializer.readArray(parcelable, ContentShield::class.java)
            short_description = parcelable.readString()
            title_image = Serializer.readArray(parcelable, SimpleImageUrl::class.java)
        }
    }

    /**
     * This order is the wire format for read above. Adding, removing or reordering a field here
     * requires the same change there.
     */
    override fun write(value: Any?, parcelable: Parcel) = value.run {
        with(this as PromoObjectInfo) {
            Serializer.write(parcelable, extra_properties, ExtraProperties::class.java)
            parcelable.writeBoolean(fake)
            Serializer.writeIntArray(parcelable, genres)
            parcelable.writeInt(id)
            Serializer.write(parcelable, ivi_release_info, ReleaseInfo::class.java)
            parcelable.writeInt(kind)
            Serializer.writeArray(parcelable, posters, Image::class.java)
            Serializer.write(parcelable, rating, RatingInfo::class.java)
            parcelable.writeInt(restrict)
            Serializer.writeArray(parcelable, seasons, SeasonExtraInfo::class.java)
            Serializer.writeArray(parcelable, shields, ContentShield::class.java)
            parcelable.writeString(short_description)
            Serializer.writeArray(parcelable, title_image, SimpleImageUrl::class.java)
        }
    }

    /**
     * The parser is expected to sit on the value for fieldName. Each known name assigns its
     * property and yields true; any other name yields false and leaves the object unchanged.
     */
    override fun read(fieldName: String, value: Any?, parser: JsonParser, node: JsonNode?) = value.run {
        with(this as PromoObjectInfo) {
            when (fieldName) {
                "extra_properties" -> {
                    extra_properties = JacksonJsoner.readObject(parser, node, ExtraProperties::class.java)
                    true
                }
                "fake" -> {
                    // tryParseBoolean and tryParseInteger take the current token from the parser,
                    // and their result goes straight into the property.
                    fake = JacksonJsoner.tryParseBoolean(parser)
                    true
                }
                "genres" -> {
                    genres = JacksonJsoner.readIntArray(parser)
                    true
                }
                "id" -> {
                    id = JacksonJsoner.tryParseInteger(parser)
                    true
                }
                "ivi_release_info" -> {
                    ivi_release_info = JacksonJsoner.readObject(parser, node, ReleaseInfo::class.java)
                    true
                }
                "kind" -> {
                    kind = JacksonJsoner.tryParseInteger(parser)
                    true
                }
                "posters" -> {
                    posters = JacksonJsoner.readArray(parser, node, Image::class.java)
                    true
                }
                "rating" -> {
                    rating = JacksonJsoner.readObject(parser, node, RatingInfo::class.java)
                    true
                }
                "restrict" -> {
                    restrict = JacksonJsoner.tryParseInteger(parser)
                    true
                }
                "seasons" -> {
                    seasons = JacksonJsoner.readArray(parser, node, SeasonExtraInfo::class.java)
                    true
                }
                "shields" -> {
                    shields = JacksonJsoner.readArray(parser, node, ContentShield::class.java)
                    true
                }
                "short_description" -> {
                    // Jackson's valueAsString gives null for a JSON null or for a non-scalar token
                    // such as an object or array.
                    short_description = parser.valueAsString
                    true
                }
                "title_image" -> {
                    title_image = JacksonJsoner.readArray(parser, node, SimpleImageUrl::class.java)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Uses the usual multiply-by-31 chain over the fields in equals order, so objects that are
     * equal produce equal hashes. Arrays go through Arrays.hashCode, which returns 0 for null and
     * hashes by content. For example, with extra_properties hashing to 0, fake false (Boolean hash
     * 1237), genres null and id 5, the first line gives 31 * (31 * (31 * 31 + 1237) + 0) + 5 =
     * 2112283. Int overflow simply wraps.
     */
    override fun hashCode(value: BaseValue): Int {
        val result = 31 * (31 * (31 * (31 + (value as PromoObjectInfo).extra_properties.hashCode())
                + value.fake.hashCode()) + Arrays.hashCode(value.genres)) + value.id
        // The chain continues from result through the remaining nine fields, and the let block
        // carries the running value on. Kotlin's hashCode on a null nested object returns 0, so
        // null fields still contribute a defined value.
        return (31 * (31 * (31 * (31 * result + value.ivi_release_info.hashCode()) + value.kind)
                + Arrays.hashCode(value.posters)) + value.rating.hashCode())
                .let { 31 * (31 * (31 * (31 * (31 * it + value.restrict.hashCode()) + Arrays.hashCode(value.seasons))
                + Arrays.hashCode(value.shields)) + value.short_description.hashCode()) + Arrays.hashCode(value.title_image) }
    }
}

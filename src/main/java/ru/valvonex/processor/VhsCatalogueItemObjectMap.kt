/*
 * Every method treats the fields in three groups. Booleans, ints and strings use the plain Parcel
 * calls or direct assignment. Int and enum arrays use dedicated helpers. Object arrays and nested
 * objects are passed to Serializer, JacksonJsoner or Copier along with their class. The two rating
 * numbers are the odd ones out: they go through the general Serializer calls with boxed classes.
 * Clone, equals, hashCode, both Parcel methods and the JSON switch all cover the same 35 fields. A
 * field added to VhsCatalogueItem needs a matching line in each of them.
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
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.RatingInfo
import ru.valvonex.models.vhs.VhsCatalogueItem
import ru.valvonex.models.vhs.VhsImage
import ru.valvonex.models.vhs.VhsLocalization
import ru.valvonex.models.vhs.VhsPoster
import ru.valvonex.models.vhs.VhsPropertyValue
import ru.valvonex.models.vhs.VhsVideo

/**
 * Maps VhsCatalogueItem to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class VhsCatalogueItemObjectMap : ObjectMap<VhsCatalogueItem> {
    /**
     * Returns an empty instance. Both read methods only assign into an object they are handed, so
     * this is the way to get a fresh target.
     */
    override fun create(): Any = VhsCatalogueItem()

    /**
     * Returns size slots, all null. A negative size throws NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<VhsCatalogueItem?> = arrayOfNulls(size)

    /**
     * Primitives and strings are assigned directly, since a copy cannot alter them through the
     * clone. Int and enum arrays are copied with clone(), so later edits to the clone's array
     * leave the source's array as it was. The arrays of model objects and the two nested objects
     * are handed to Copier with their element or object class.
     */
    override fun clone(obj: Any): Any {
        val o = obj as VhsCatalogueItem
        val c = VhsCatalogueItem()
        c._3d_available = o._3d_available
        c._3d_available_all = o._3d_available_all
        // The ?.clone() call keeps a null array null. For a non-null array it gives the clone its
        // own copy of the ints.
        c.categories = o.categories?.clone()
        c.content_paid_types = o.content_paid_types.clone()
        c.dv_available = o.dv_available
        c.dv_available_all = o.dv_available_all
        c.fullhd_available = o.fullhd_available
        c.fullhd_available_all = o.fullhd_available_all
        c.genres = o.genres?.clone()
        c.hd_available = o.hd_available
        c.hd_available_all = o.hd_available_all
        c.hdr10_available = o.hdr10_available
        c.hdr10_available_all = o.hdr10_available_all
        c.hdr10plus_available = o.hdr10plus_available
        c.hdr10plus_available_all = o.hdr10plus_available_all
        c.id = o.id
        c.is_virtual_season = o.is_virtual_season
        c.ivi_rating_10 = o.ivi_rating_10
        c.ivi_rating_10_count = o.ivi_rating_10_count
        c.kind = o.kind
        // Copier.cloneArray gets the element class for each typed array: VhsLocalization here, and
        // VhsPoster, VhsImage, VhsPropertyValue and SubscriptionName below.
        c.localizations = Copier.cloneArray(o.localizations, VhsLocalization::class.java)
        c.orig_title = o.orig_title
        c.origin_countries = o.origin_countries?.clone()
        c.posters = Copier.cloneArray(o.posters, VhsPoster::class.java)
        c.promo_images = Copier.cloneArray(o.promo_images, VhsImage::class.java)
        c.property_values = Copier.cloneArray(o.property_values, VhsPropertyValue::class.java)
        c.rating = Copier.cloneObject(o.rating, RatingInfo::class.java)
        c.release_date = o.release_date
        c.short_description = o.short_description
        c.subscription_names = Copier.cloneArray(o.subscription_names, SubscriptionName::class.java)
        c.synopsis = o.synopsis
        c.title = o.title
        c.uhd_available = o.uhd_available
        c.uhd_available_all = o.uhd_available_all
        c.video_info = Copier.cloneObject(o.video_info, VhsVideo::class.java)
        return c
    }

    /**
     * Arrays.equals compares element by element using each element's equals. Two distinct arrays
     * with equal contents therefore match, and two null arrays match too. Kotlin's == on the other
     * fields is null-safe equals, so two nulls are equal and a null never equals a value. The
     * fields are checked in declaration order, and the && chain stops at the first mismatch.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as VhsCatalogueItem
        val other = obj as VhsCatalogueItem
        return o._3d_available == other._3d_available
                && o._3d_available_all == other._3d_available_all
                && Arrays.equals(o.categories, other.categories)
                && Arrays.equals(o.content_paid_types, other.content_paid_types)
                && o.dv_available == other.dv_available
                && o.dv_available_all == other.dv_available_all
                && o.fullhd_available == other.fullhd_available
                && o.fullhd_available_all == other.fullhd_available_all
                && Arrays.equals(o.genres, other.genres)
                && o.hd_available == other.hd_available
                && o.hd_available_all == other.hd_available_all
                && o.hdr10_available == other.hdr10_available
                && o.hdr10_available_all == other.hdr10_available_all
                && o.hdr10plus_available == other.hdr10plus_available
                && o.hdr10plus_available_all == other.hdr10plus_available_all
                && o.id == other.id
                && o.is_virtual_season == other.is_virtual_season
                && o.ivi_rating_10 == other.ivi_rating_10
                && o.ivi_rating_10_count == other.ivi_rating_10_count
                && o.kind == other.kind
                && Arrays.equals(o.localizations, other.localizations)
                && o.orig_title == other.orig_title
                && Arrays.equals(o.origin_countries, other.origin_countries)
                && Arrays.equals(o.posters, other.posters)
                && Arrays.equals(o.promo_images, other.promo_images)
                && Arrays.equals(o.property_values, other.property_values)
                && o.rating == other.rating
                && o.release_date == other.release_date
                && o.short_description == other.short_description
                && Arrays.equals(o.subscription_names, other.subscription_names)
                && o.synopsis == other.synopsis
                && o.title == other.title
                && o.uhd_available == other.uhd_available
                && o.uhd_available_all == other.uhd_available_all
                && o.video_info == other.video_info
    }

    /**
     * Must stay consistent with equals so that equal items hash alike. Array fields use
     * Arrays.hashCode, which works on content and gives 0 for null. Nullable fields use
     * Objects.hashCode, which also gives 0 for null. A Boolean hashes to 1231 for true and 1237
     * for false. For example, a true _3d_available turns the starting 1 into 1*31 + 1231 = 1262
     * before the next field is folded in. Overflow simply wraps in Int.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as VhsCatalogueItem
        var result = 1
        result = result * 31 + o._3d_available.hashCode()
        result = result * 31 + o._3d_available_all.hashCode()
        result = result * 31 + Arrays.hashCode(o.categories)
        result = result * 31 + Arrays.hashCode(o.content_paid_types)
        result = result * 31 + o.dv_available.hashCode()
        result = result * 31 + o.dv_available_all.hashCode()
        result = result * 31 + o.fullhd_available.hashCode()
        result = result * 31 + o.fullhd_available_all.hashCode()
        result = result * 31 + Arrays.hashCode(o.genres)
        result = result * 31 + o.hd_available.hashCode()
        result = result * 31 + o.hd_available_all.hashCode()
        result = result * 31 + o.hdr10_available.hashCode()
        result = result * 31 + o.hdr10_available_all.hashCode()
        result = result * 31 + o.hdr10plus_available.hashCode()
        result = result * 31 + o.hdr10plus_available_all.hashCode()
        // An Int hashes to its own value, so an id of 42 adds exactly 42 at this step.
        result = result * 31 + o.id.hashCode()
        result = result * 31 + o.is_virtual_season.hashCode()
        // A null rating adds 0. A non-null Float hashes by its bit pattern, so ratings that
        // compare equal as boxed Floats also hash alike.
        result = result * 31 + Objects.hashCode(o.ivi_rating_10)
        result = result * 31 + Objects.hashCode(o.ivi_rating_10_count)
        result = result * 31 + o.kind.hashCode()
        result = result * 31 + Arrays.hashCode(o.localizations)
        result = result * 31 + Objects.hashCode(o.orig_title)
        result = result * 31 + Arrays.hashCode(o.origin_countries)
        result = result * 31 + Arrays.hashCode(o.posters)
        result = result * 31 + Arrays.hashCode(o.promo_images)
        result = result * 31 + Arrays.hashCode(o.property_values)
        result = result * 31 + Objects.hashCode(o.rating)
        result = result * 31 + Objects.hashCode(o.release_date)
        result = result * 31 + Objects.hashCode(o.short_description)
        result = result * 31 + Arrays.hashCode(o.subscription_names)
        result = result * 31 + Objects.hashCode(o.synopsis)
        result = result * 31 + Objects.hashCode(o.title)
        result = result * 31 + o.uhd_available.hashCode()
        result = result * 31 + o.uhd_available_all.hashCode()
        result = result * 31 + Objects.hashCode(o.video_info)
        return result
    }

    /**
     * This call sequence is the whole Parcel format. The Parcel read repeats it with each write
     * replaced by its read. A field added or moved on one side only misaligns everything after it.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as VhsCatalogueItem
        parcel.writeBoolean(o._3d_available)
        parcel.writeBoolean(o._3d_available_all)
        Serializer.writeIntArray(parcel, o.categories)
        // The enum array is written without its class. The Parcel read supplies ContentPaidType's
        // class so that it can rebuild the constants.
        Serializer.writeEnumArray(parcel, o.content_paid_types)
        parcel.writeBoolean(o.dv_available)
        parcel.writeBoolean(o.dv_available_all)
        parcel.writeBoolean(o.fullhd_available)
        parcel.writeBoolean(o.fullhd_available_all)
        Serializer.writeIntArray(parcel, o.genres)
        parcel.writeBoolean(o.hd_available)
        parcel.writeBoolean(o.hd_available_all)
        parcel.writeBoolean(o.hdr10_available)
        parcel.writeBoolean(o.hdr10_available_all)
        parcel.writeBoolean(o.hdr10plus_available)
        parcel.writeBoolean(o.hdr10plus_available_all)
        parcel.writeInt(o.id)
        parcel.writeBoolean(o.is_virtual_season)
        // The rating and its count pass their boxed classes through javaObjectType, giving
        // java.lang.Float and java.lang.Integer rather than the primitive types. The Parcel read
        // passes the same boxed classes for both fields.
        Serializer.write(parcel, o.ivi_rating_10, Float::class.javaObjectType)
        Serializer.write(parcel, o.ivi_rating_10_count, Int::class.javaObjectType)
        parcel.writeInt(o.kind)
        Serializer.writeArray(parcel, o.localizations, VhsLocalization::class.java)
        parcel.writeString(o.orig_title)
        Serializer.writeIntArray(parcel, o.origin_countries)
        Serializer.writeArray(parcel, o.posters, VhsPoster::class.java)
        Serializer.writeArray(parcel, o.promo_images, VhsImage::class.java)
        Serializer.writeArray(parcel, o.property_values, VhsPropertyValue::class.java)
        Serializer.write(parcel, o.rating, RatingInfo::class.java)
        parcel.writeString(o.release_date)
        parcel.writeString(o.short_description)
        Serializer.writeArray(parcel, o.subscription_names, SubscriptionName::class.java)
        parcel.writeString(o.synopsis)
        parcel.writeString(o.title)
        parcel.writeBoolean(o.uhd_available)
        parcel.writeBoolean(o.uhd_available_all)
        Serializer.write(parcel, o.video_info, VhsVideo::class.java)
    }

    /**
     * Fills an existing instance, such as one from create(). Each call consumes exactly what the
     * matching write call produced, in the same position. Fields are assigned as they are read, so
     * an exception partway through leaves the earlier fields already overwritten.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as VhsCatalogueItem
        o._3d_available = parcel.readBoolean()
        o._3d_available_all = parcel.readBoolean()
        o.categories = Serializer.readIntArray(parcel)
        // The enum array reader needs ContentPaidType's class to turn the stored values back into
        // constants. This is the only read call whose argument list differs from its write
        // counterpart's.
        o.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        o.dv_available = parcel.readBoolean()
        o.dv_available_all = parcel.readBoolean()
        o.fullhd_available = parcel.readBoolean()
        o.fullhd_available_all = parcel.readBoolean()
        o.genres = Serializer.readIntArray(parcel)
        o.hd_available = parcel.readBoolean()
        o.hd_available_all = parcel.readBoolean()
        o.hdr10_available = parcel.readBoolean()
        o.hdr10_available_all = parcel.readBoolean()
        o.hdr10plus_available = parcel.readBoolean()
        o.hdr10plus_available_all = parcel.readBoolean()
        o.id = parcel.readInt()
        o.is_virtual_season = parcel.readBoolean()
        o.ivi_rating_10 = Serializer.read(parcel, Float::class.javaObjectType)
        o.ivi_rating_10_count = Serializer.read(parcel, Int::class.javaObjectType)
        o.kind = parcel.readInt()
        o.localizations = Serializer.readArray(parcel, VhsLocalization::class.java)
        o.orig_title = parcel.readString()
        o.origin_countries = Serializer.readIntArray(parcel)
        o.posters = Serializer.readArray(parcel, VhsPoster::class.java)
        o.promo_images = Serializer.readArray(parcel, VhsImage::class.java)
        o.property_values = Serializer.readArray(parcel, VhsPropertyValue::class.java)
        o.rating = Serializer.read(parcel, RatingInfo::class.java)
        o.release_date = parcel.readString()
        o.short_description = parcel.readString()
        o.subscription_names = Serializer.readArray(parcel, SubscriptionName::class.java)
        o.synopsis = parcel.readString()
        o.title = parcel.readString()
        o.uhd_available = parcel.readBoolean()
        o.uhd_available_all = parcel.readBoolean()
        o.video_info = Serializer.read(parcel, VhsVideo::class.java)
    }

    /**
     * Handles one JSON property per call, with the parser on that property's value. Booleans, ints
     * and the float go through the tryParse helpers, and strings through valueAsString. Int and
     * enum arrays use their own readers. Arrays of model objects and the two nested objects also
     * receive the node. Any name not listed returns false and leaves the object unchanged, so one
     * call never touches more than one field.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as VhsCatalogueItem
        when (name) {
            "_3d_available" -> o._3d_available = JacksonJsoner.tryParseBoolean(parser)
            "_3d_available_all" -> o._3d_available_all = JacksonJsoner.tryParseBoolean(parser)
            "categories" -> o.categories = JacksonJsoner.readIntArray(parser)
            "content_paid_types" -> o.content_paid_types = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)
            "dv_available" -> o.dv_available = JacksonJsoner.tryParseBoolean(parser)
            "dv_available_all" -> o.dv_available_all = JacksonJsoner.tryParseBoolean(parser)
            "fullhd_available" -> o.fullhd_available = JacksonJsoner.tryParseBoolean(parser)
            "fullhd_available_all" -> o.fullhd_available_all = JacksonJsoner.tryParseBoolean(parser)
            "genres" -> o.genres = JacksonJsoner.readIntArray(parser)
            "hd_available" -> o.hd_available = JacksonJsoner.tryParseBoolean(parser)
            "hd_available_all" -> o.hd_available_all = JacksonJsoner.tryParseBoolean(parser)
            "hdr10_available" -> o.hdr10_available = JacksonJsoner.tryParseBoolean(parser)
            "hdr10_available_all" -> o.hdr10_available_all = JacksonJsoner.tryParseBoolean(parser)
            "hdr10plus_available" -> o.hdr10plus_available = JacksonJsoner.tryParseBoolean(parser)
            "hdr10plus_available_all" -> o.hdr10plus_available_all = JacksonJsoner.tryParseBoolean(parser)
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "is_virtual_season" -> o.is_virtual_season = JacksonJsoner.tryParseBoolean(parser)
            "ivi_rating_10" -> o.ivi_rating_10 = JacksonJsoner.tryParseFloat(parser)
            "ivi_rating_10_count" -> o.ivi_rating_10_count = JacksonJsoner.tryParseInteger(parser)
            "kind" -> o.kind = JacksonJsoner.tryParseInteger(parser)
            "localizations" -> o.localizations = JacksonJsoner.readArray(parser, node, VhsLocalization::class.java)
            "orig_title" -> o.orig_title = parser.valueAsString
            "origin_countries" -> o.origin_countries = JacksonJsoner.readIntArray(parser)
            "posters" -> o.posters = JacksonJsoner.readArray(parser, node, VhsPoster::class.java)
            "promo_images" -> o.promo_images = JacksonJsoner.readArray(parser, node, VhsImage::class.java)
            "property_values" -> o.property_values = JacksonJsoner.readArray(parser, node, VhsPropertyValue::class.java)
            "rating" -> o.rating = JacksonJsoner.readObject(parser, node, RatingInfo::class.java)
            "release_date" -> o.release_date = parser.valueAsString
            "short_description" -> o.short_description = parser.valueAsString
            "subscription_names" -> o.subscription_names = JacksonJsoner.readArray(parser, node, SubscriptionName::class.java)
            "synopsis" -> o.synopsis = parser.valueAsString
            "title" -> o.title = parser.valueAsString
            "uhd_available" -> o.uhd_available = JacksonJsoner.tryParseBoolean(parser)
            "uhd_available_all" -> o.uhd_available_all = JacksonJsoner.tryParseBoolean(parser)
            "video_info" -> o.video_info = JacksonJsoner.readObject(parser, node, VhsVideo::class.java)
            else -> return false
        }
        // Reached only after a matched branch, because the else branch has already returned false.
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 573320378
}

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
 * Maps VhsCatalogueItem to and from a Parcel and JSON, and supplies clone, equality and hashing
 * for it.
 */
class VhsCatalogueItemObjectMap : ObjectMap<VhsCatalogueItem> {
    /**
     * The Parcel carries no field names, so this sequence must match write() entry for entry.
     * Inserting a field shifts every later read. Swapping two adjacent booleans, such as
     * hd_available and hd_available_all, would go unnoticed because the types still line up.
     */
    override fun read(`object`: Any, p: Parcel) {
        val obj = `object` as VhsCatalogueItem
        val versionMigrationMap = Serializer.VERSION_MIGRATION_MAP
        obj._3d_available = p.readBoolean()
        obj._3d_available_all = p.readBoolean()
        obj.categories = Serializer.readIntArray(p)
        obj.content_paid_types = Serializer.readEnumArray(p, ContentPaidType::class.java)
        obj.dv_available = p.readBoolean()
        obj.dv_available_all = p.readBoolean()
        obj.fullhd_available = p.readBoolean()
        obj.fullhd_available_all = p.readBoolean()
        obj.genres = Serializer.readIntArray(p)
        obj.hd_available = p.readBoolean()
        obj.hd_available_all = p.readBoolean()
        obj.hdr10_available = p.readBoolean()
        obj.hdr10_available_all = p.readBoolean()
        obj.hdr10plus_available = p.readBoolean()
        obj.hdr10plus_available_all = p.readBoolean()
        obj.id = p.readInt()
        obj.is_virtual_season = p.readBoolean()
        obj.ivi_rating_10 = p.readFloat()
        obj.ivi_rating_10_count = p.readInt()
        obj.kind = p.readInt()
        obj.localizations = (Serializer.readArray(p, VhsLocalization::class.java) as Array<VhsLocalization>?)!!
        obj.orig_title = p.readString()
        obj.origin_countries = Serializer.readIntArray(p)
        obj.posters = (Serializer.readArray(p, VhsPoster::class.java) as Array<VhsPoster>?)!!
        obj.promo_images = (Serializer.readArray(p, VhsImage::class.java) as Array<VhsImage>?)!!
        obj.property_values = (Serializer.readArray(p, VhsPropertyValue::class.java) as Array<VhsPropertyValue>?)!!
        obj.rating = Serializer.read(p, RatingInfo::class.java) as RatingInfo?
        obj.release_date = p.readString()
        obj.short_description = p.readString()
        obj.subscription_names = (Serializer.readArray(p, SubscriptionName::class.java) as Array<SubscriptionName>?)!!
        obj.synopsis = p.readString()
        obj.title = p.readString()
        obj.uhd_available = p.readBoolean()
        obj.uhd_available_all = p.readBoolean()
        obj.video_info = Serializer.read(p, VhsVideo::class.java) as VhsVideo?
        return
    }

    /**
     * Keys match exactly and case-sensitively, so a differently cased JSON key falls to the else
     * branch. Returning false there reports the key as unhandled and leaves the object unchanged.
     */
    override fun read(key: String, `object`: Any, jp: JsonParser, root: JsonNode): Boolean {
        val obj = `object` as VhsCatalogueItem
        when (key) {
            "_3d_available" -> {
                obj._3d_available = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "_3d_available_all" -> {
                obj._3d_available_all = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "categories" -> {
                obj.categories = JacksonJsoner.readIntArray(jp);
                return true
            }
            "content_paid_types" -> {
                obj.content_paid_types = JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java);
                return true
            }
            "dv_available" -> {
                obj.dv_available = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "dv_available_all" -> {
                obj.dv_available_all = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "fullhd_available" -> {
                obj.fullhd_available = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "fullhd_available_all" -> {
                obj.fullhd_available_all = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "genres" -> {
                obj.genres = JacksonJsoner.readIntArray(jp);
                return true
            }
            "hd_available" -> {
                obj.hd_available = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "hd_available_all" -> {
                obj.hd_available_all = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "hdr10_available" -> {
                obj.hdr10_available = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "hdr10_available_all" -> {
                obj.hdr10_available_all = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "hdr10plus_available" -> {
                obj.hdr10plus_available = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "hdr10plus_available_all" -> {
                obj.hdr10plus_available_all = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "id" -> {
                obj.id = JacksonJsoner.tryParseInteger(jp);
                return true
            }
            "is_virtual_season" -> {
                obj.is_virtual_season = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "ivi_rating_10" -> {
                obj.ivi_rating_10 = JacksonJsoner.tryParseFloat(jp);
                return true
            }
            "ivi_rating_10_count" -> {
                obj.ivi_rating_10_count = JacksonJsoner.tryParseInteger(jp);
                return true
            }
            "kind" -> {
                obj.kind = JacksonJsoner.tryParseInteger(jp);
                return true
            }
            "localizations" -> {
                obj.localizations = (JacksonJsoner.readArray(jp, root, VhsLocalization::class.java) as Array<VhsLocalization>?;)!!
                return true
            }
            "orig_title" -> {
                // valueAsString yields null for a JSON null, array or object. For a number or
                // boolean it yields the text form.
                obj.orig_title = jp.valueAsString
                return true
            }
            "origin_countries" -> {
                obj.origin_countries = JacksonJsoner.readIntArray(jp);
                return true
            }
            "posters" -> {
                obj.posters = (JacksonJsoner.readArray(jp, root, VhsPoster::class.java) as Array<VhsPoster>?;)!!
                return true
            }
            "promo_images" -> {
                obj.promo_images = (JacksonJsoner.readArray(jp, root, VhsImage::class.java) as Array<VhsImage>?;)!!
                return true
            }
            "property_values" -> {
                obj.property_values = (JacksonJsoner.readArray(jp, root, VhsPropertyValue::class.java) as Array<VhsPropertyValue>?;)!!
                return true
            }
            "rating" -> {
                obj.rating = JacksonJsoner.readObject(jp, root, RatingInfo::class.java) as RatingInfo?;
                return true
            }
            "release_date" -> {
                obj.release_date = jp.valueAsString
                return true
            }
            "short_description" -> {
                obj.short_description = jp.valueAsString
                return true
            }
            "subscription_names" -> {
                obj.subscription_names = (JacksonJsoner.readArray(jp, root, SubscriptionName::class.java) as Array<SubscriptionName>?;)!!
                return true
            }
            "synopsis" -> {
                obj.synopsis = jp.valueAsString
                return true
            }
            "title" -> {
                obj.title = jp.valueAsString
                return true
            }
            "uhd_available" -> {
                obj.uhd_available = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "uhd_available_all" -> {
                obj.uhd_available_all = JacksonJsoner.tryParseBoolean(jp);
                return true
            }
            "video_info" -> {
                obj.video_info = JacksonJsoner.readObject(jp, root, VhsVideo::class.java) as VhsVideo?;
                return true
            }
            else -> return false
        }
    }

    /**
     * This order is the layout read() depends on. Add, remove or reorder fields in both methods
     * together.
     */
    override fun write(`object`: Any, p: Parcel) {
        val obj = `object` as VhsCatalogueItem
        val versionMigrationMap = Serializer.VERSION_MIGRATION_MAP
        p.writeBoolean(obj._3d_available)
        p.writeBoolean(obj._3d_available_all)
        Serializer.writeIntArray(p, obj.categories)
        Serializer.writeEnumArray(p, obj.content_paid_types)
        p.writeBoolean(obj.dv_available)
        p.writeBoolean(obj.dv_available_all)
        p.writeBoolean(obj.fullhd_available)
        p.writeBoolean(obj.fullhd_available_all)
        Serializer.writeIntArray(p, obj.genres)
        p.writeBoolean(obj.hd_available)
        p.writeBoolean(obj.hd_available_all)
        p.writeBoolean(obj.hdr10_available)
        p.writeBoolean(obj.hdr10_available_all)
        p.writeBoolean(obj.hdr10plus_available)
        p.writeBoolean(obj.hdr10plus_available_all)
        p.writeInt(obj.id)
        p.writeBoolean(obj.is_virtual_season)
        p.writeFloat(obj.ivi_rating_10)
        p.writeInt(obj.ivi_rating_10_count)
        p.writeInt(obj.kind)
        Serializer.writeArray(p, obj.localizations, VhsLocalization::class.java)
        p.writeString(obj.orig_title)
        Serializer.writeIntArray(p, obj.origin_countries)
        Serializer.writeArray(p, obj.posters, VhsPoster::class.java)
        Serializer.writeArray(p, obj.promo_images, VhsImage::class.java)
        Serializer.writeArray(p, obj.property_values, VhsPropertyValue::class.java)
        Serializer.write(p, obj.rating, RatingInfo::class.java)
        p.writeString(obj.release_date)
        p.writeString(obj.short_description)
        Serializer.writeArray(p, obj.subscription_names, SubscriptionName::class.java)
        p.writeString(obj.synopsis)
        p.writeString(obj.title)
        p.writeBoolean(obj.uhd_available)
        p.writeBoolean(obj.uhd_available_all)
        Serializer.write(p, obj.video_info, VhsVideo::class.java)
    }

    /**
     * Booleans, ints and strings are copied as values or shared references. Int arrays are
     * duplicated here, and other arrays and nested objects go through Copier.
     */
    override fun clone(`object`: Any): Any {
        val obj: VhsCatalogueItem = `object` as VhsCatalogueItem
        val cloned: VhsCatalogueItem = VhsCatalogueItem()
        cloned._3d_available = obj._3d_available
        cloned._3d_available_all = obj._3d_available_all
        // The fresh copy keeps the clone's int array apart from the original's, so writing to one
        // does not change the other. Null stays null, and an empty array copies to an empty one.
        var array = obj.categories
        cloned.categories = if (array == null) null else Arrays.copyOf(array, array.size)
        cloned.content_paid_types = Copier.cloneArray(obj.content_paid_types, ContentPaidType::class.java)
        cloned.dv_available = obj.dv_available
        cloned.dv_available_all = obj.dv_available_all
        cloned.fullhd_available = obj.fullhd_available
        cloned.fullhd_available_all = obj.fullhd_available_all
        array = obj.genres
        cloned.genres = if (array == null) null else Arrays.copyOf(array, array.size)
        cloned.hd_available = obj.hd_available
        cloned.hd_available_all = obj.hd_available_all
        cloned.hdr10_available = obj.hdr10_available
        cloned.hdr10_available_all = obj.hdr10_available_all
        cloned.hdr10plus_available = obj.hdr10plus_available
        cloned.hdr10plus_available_all = obj.hdr10plus_available_all
        cloned.id = obj.id
        cloned.is_virtual_season = obj.is_virtual_season
        // These two go through Copier as boxed Float and Int. This matches the Objects.equals and
        // Objects.hashCode used for them in equals and hashCode.
        cloned.ivi_rating_10 = Copier.cloneObject(Float::class.javaObjectType, obj.ivi_rating_10) as Float?
        cloned.ivi_rating_10_count = Copier.cloneObject(Int::class.javaObjectType, obj.ivi_rating_10_count) as Int?
        cloned.kind = obj.kind
        cloned.localizations = Copier.cloneArray(obj.localizations, VhsLocalization::class.java)
        cloned.orig_title = obj.orig_title
        array = obj.origin_countries
        cloned.origin_countries = if (array == null) null else Arrays.copyOf(array, array.size)
        cloned.posters = Copier.cloneArray(obj.posters, VhsPoster::class.java)
        cloned.promo_images = Copier.cloneArray(obj.promo_images, VhsImage::class.java)
        cloned.property_values = Copier.cloneArray(obj.property_values, VhsPropertyValue::class.java)
        cloned.rating = Copier.cloneObject(RatingInfo::class.java, obj.rating) as RatingInfo?
        cloned.release_date = obj.release_date
        cloned.short_description = obj.short_description
        cloned.subscription_names = Copier.cloneArray(obj.subscription_names, SubscriptionName::class.java)
        cloned.synopsis = obj.synopsis
        cloned.title = obj.title
        cloned.uhd_available = obj.uhd_available
        cloned.uhd_available_all = obj.uhd_available_all
        cloned.video_info = Copier.cloneObject(VhsVideo::class.java, obj.video_info) as VhsVideo?
        return cloned
    }

    override fun create(): Any {
        return VhsCatalogueItem()
    }

    /**
     * Returns size null slots for the caller to fill. A negative size throws
     * NegativeArraySizeException.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<VhsCatalogueItem>(size)
    }

    /**
     * Both arguments must be VhsCatalogueItem, or the cast throws. Arrays are compared by content,
     * so two items holding distinct but equal genre arrays are equal. Keep this field list
     * identical to hashCode's, or equal items could hash differently.
     */
    override fun equals(object1: BaseValue, object2: Any): Boolean {
        val obj = object1 as VhsCatalogueItem
        val other = object2 as VhsCatalogueItem
        return obj._3d_available == other._3d_available && obj._3d_available_all == other._3d_available_all
                && Arrays.equals(obj.categories, other.categories)
                && Arrays.equals(obj.content_paid_types, other.content_paid_types)
                && obj.dv_available == other.dv_available && obj.dv_available_all == other.dv_available_all
                && obj.fullhd_available == other.fullhd_available
                && obj.fullhd_available_all == other.fullhd_available_all && Arrays.equals(obj.genres, other.genres)
                && obj.hd_available == other.hd_available && obj.hd_available_all == other.hd_available_all
                && obj.hdr10_available == other.hdr10_available
                && obj.hdr10_available_all == other.hdr10_available_all
                && obj.hdr10plus_available == other.hdr10plus_available
                && obj.hdr10plus_available_all == other.hdr10plus_available_all && obj.id == other.id
                && obj.is_virtual_season == other.is_virtual_season
                && Objects.equals(obj.ivi_rating_10, other.ivi_rating_10)
                && Objects.equals(obj.ivi_rating_10_count, other.ivi_rating_10_count) && obj.kind == other.kind
                && Arrays.equals(obj.localizations, other.localizations)
                && Objects.equals(obj.orig_title, other.orig_title)
                && Arrays.equals(obj.origin_countries, other.origin_countries)
                && Arrays.equals(obj.posters, other.posters) && Arrays.equals(obj.promo_images, other.promo_images)
                && Arrays.equals(obj.property_values, other.property_values)
                && Objects.equals(obj.rating, other.rating) && Objects.equals(obj.release_date, other.release_date)
                && Objects.equals(obj.short_description, other.short_description)
                && Arrays.equals(obj.subscription_names, other.subscription_names)
                && Objects.equals(obj.synopsis, other.synopsis) && Objects.equals(obj.title, other.title)
                && obj.uhd_available == other.uhd_available && obj.uhd_available_all == other.uhd_available_all
                && Objects.equals(obj.video_info, other.video_info)
    }

    /**
     * Each step multiplies by 31, adds one field and wraps on Int overflow. With _3d_available
     * true the first step gives 31 + 1231 = 1262; with it false the step gives 31 + 1237 = 1268.
     */
    override fun hashCode(`object`: BaseValue): Int {
        val obj = `object` as VhsCatalogueItem
        // booleans hash as 1231 / 1237, the same values as java.lang.Boolean.hashCode
        var result = 1
        result = result * 31 + (if (obj._3d_available) 1231 else 1237)
        result = result * 31 + (if (obj._3d_available_all) 1231 else 1237)
        // Arrays.hashCode hashes content and gives 0 for a null array, which matches Arrays.equals
        // in equals().
        result = result * 31 + Arrays.hashCode(obj.categories)
        result = result * 31 + Arrays.hashCode(obj.content_paid_types)
        result = result * 31 + (if (obj.dv_available) 1231 else 1237)
        result = result * 31 + (if (obj.dv_available_all) 1231 else 1237)
        result = result * 31 + (if (obj.fullhd_available) 1231 else 1237)
        result = result * 31 + (if (obj.fullhd_available_all) 1231 else 1237)
        result = result * 31 + Arrays.hashCode(obj.genres)
        result = result * 31 + (if (obj.hd_available) 1231 else 1237)
        result = result * 31 + (if (obj.hd_available_all) 1231 else 1237)
        result = result * 31 + (if (obj.hdr10_available) 1231 else 1237)
        result = result * 31 + (if (obj.hdr10_available_all) 1231 else 1237)
        result = result * 31 + (if (obj.hdr10plus_available) 1231 else 1237)
        result = result * 31 + (if (obj.hdr10plus_available_all) 1231 else 1237)
        // An int contributes its own value, so an id of 5 adds 5 after the multiply.
        result = result * 31 + obj.id
        result = result * 31 + (if (obj.is_virtual_season) 1231 else 1237)
        // The boxed Float hashes by its bit pattern, and null contributes 0. Under the
        // Objects.equals in equals(), NaN equals NaN while 0.0 and -0.0 differ, consistent with
        // this hash.
        result = result * 31 + Objects.hashCode(obj.ivi_rating_10)
        result = result * 31 + Objects.hashCode(obj.ivi_rating_10_count)
        result = result * 31 + obj.kind
        result = result * 31 + Arrays.hashCode(obj.localizations)
        result = result * 31 + Objects.hashCode(obj.orig_title)
        result = result * 31 + Arrays.hashCode(obj.origin_countries)
        result = result * 31 + Arrays.hashCode(obj.posters)
        result = result * 31 + Arrays.hashCode(obj.promo_images)
        result = result * 31 + Arrays.hashCode(obj.property_values)
        result = result * 31 + Objects.hashCode(obj.rating)
        result = result * 31 + Objects.hashCode(obj.release_date)
        result = result * 31 + Objects.hashCode(obj.short_description)
        result = result * 31 + Arrays.hashCode(obj.subscription_names)
        result = result * 31 + Objects.hashCode(obj.synopsis)
        result = result * 31 + Objects.hashCode(obj.title)
        result = result * 31 + (if (obj.uhd_available) 1231 else 1237)
        result = result * 31 + (if (obj.uhd_available_all) 1231 else 1237)
        result = result * 31 + Objects.hashCode(obj.video_info)
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return (-26596286)
    }
}

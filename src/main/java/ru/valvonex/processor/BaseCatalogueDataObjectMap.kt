/*
 * Maps BaseCatalogueData, an object with fifteen fields, between JSON, a Parcel and copies. The
 * JSON read dispatches on the snake_case key and parses scalars, int arrays and arrays of nested
 * types through JacksonJsoner helpers. The Parcel read and write move all fifteen fields in one
 * shared alphabetical sequence. equals and hashCode cover the same fields and compare arrays by
 * content. clone copies the int arrays and passes the object arrays through Copier.cloneArray.
 * Every method casts its untyped argument and applies !!, so null or mistyped input throws.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Arrays

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseCatalogueData
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage
import ru.valvonex.models.kotlinmodels.sheldon.common.Shield
import ru.valvonex.models.kotlinmodels.sheldon.common.SubscriptionInfo

class BaseCatalogueDataObjectMap : ObjectMap<BaseCatalogueData> {
    override fun getFieldsParameter(): String? {
        // Names seven of the keys that read handles, comma-separated and in alphabetical order.
        // The keys id, title, genres, years, hru, restrict, country and shields are not in this
        // list.
        return "content_paid_types,is_audio,is_vertical,ivi_rating,promo_images,share_link,subscription_names"
    }

    /**
     * Each matched key assigns one field and returns true at once, so a call sets at most one
     * field. Unmatched keys fall out of the when and return false.
     */
    override fun read(
        name: String?,
        o: Any?,
        parser: JsonParser?,
        jsonValue: JsonNode?): Boolean {
        o as BaseCatalogueData?
        when (name) {
            "id" -> {
                o!!.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "title" -> {
                o!!.title = parser!!.valueAsString
                return true
            }
            "genres" -> {
                o!!.genres = JacksonJsoner.readIntArray(parser)
                return true
            }
            "years" -> {
                o!!.years = JacksonJsoner.readIntArray(parser)
                return true
            }
            "hru" -> {
                o!!.hru = parser!!.valueAsString
                return true
            }
            "restrict" -> {
                o!!.restrict = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "ivi_rating" -> {
                o!!.iviRating = JacksonJsoner.tryParseFloat(parser)
                return true
            }
            "country" -> {
                o!!.country = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "content_paid_types" -> {
                // String arrays and nested-type arrays are read from both the parser and the
                // jsonValue node, whereas readIntArray gets only the parser.
                o!!.contentPaidTypes = JacksonJsoner.readArray(parser, jsonValue, String::class.java)
                return true
            }
            "is_vertical" -> {
                o!!.isVertical = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "promo_images" -> {
                o!!.promoImages = JacksonJsoner.readArray(parser, jsonValue, BaseImage::class.java)
                return true
            }
            "share_link" -> {
                o!!.shareLink = parser!!.valueAsString
                return true
            }
            "is_audio" -> {
                o!!.isAudio = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "subscription_names" -> {
                o!!.subscriptionNames = JacksonJsoner.readArray(parser, jsonValue, SubscriptionInfo::class.java)
                return true
            }
            "shields" -> {
                o!!.shields = JacksonJsoner.readArray(parser, jsonValue, Shield::class.java)
                return true
            }
        }
        return false
    }

    // Fields are read and written in alphabetical order of their names.
    override fun read(o: Any?, p: Parcel?) {
        // The parcel carries no field names, so values are found only by position. A new field
        // must go at its alphabetical place in both read and write, or every later value is
        // misread.
        o as BaseCatalogueData?
        o!!.contentPaidTypes = Serializer.readStringArray(p)
        o.country = p!!.readInt()
        o.genres = Serializer.readIntArray(p)
        o.hru = p.readString()
        o.id = p.readInt()
        o.isAudio = p.readBoolean()
        o.isVertical = p.readBoolean()
        o.iviRating = p.readFloat()
        o.promoImages = Serializer.readArray(p, BaseImage::class.java)
        o.restrict = p.readInt()
        o.shareLink = p.readString()
        o.shields = Serializer.readArray(p, Shield::class.java)
        o.subscriptionNames = Serializer.readArray(p, SubscriptionInfo::class.java)
        o.title = p.readString()
        o.years = Serializer.readIntArray(p)
    }

    /**
     * Mirrors read step for step, in the same alphabetical sequence. This sequence is the only
     * thing that lets read find each value.
     */
    override fun write(o: Any?, p: Parcel?) {
        o as BaseCatalogueData?
        Serializer.writeStringArray(p, o!!.contentPaidTypes)
        p!!.writeInt(o.country)
        Serializer.writeIntArray(p, o.genres)
        p.writeString(o.hru)
        p.writeInt(o.id)
        p.writeBoolean(o.isAudio)
        p.writeBoolean(o.isVertical)
        p.writeFloat(o.iviRating)
        Serializer.writeArray(p, o.promoImages, BaseImage::class.java)
        p.writeInt(o.restrict)
        p.writeString(o.shareLink)
        Serializer.writeArray(p, o.shields, Shield::class.java)
        Serializer.writeArray(p, o.subscriptionNames, SubscriptionInfo::class.java)
        p.writeString(o.title)
        Serializer.writeIntArray(p, o.years)
    }

    override fun create(): BaseCatalogueData {
        return BaseCatalogueData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<BaseCatalogueData>(size)
    }

    override fun getCurrentVersion(): Int {
        return 1158017519
    }

    /**
     * Arrays go through Arrays.equals, which treats two null arrays as equal and otherwise
     * compares length and each element. The other fields use Kotlin ==, which is null-safe.
     */
    override fun equals(o: BaseValue?, o1: Any?): Boolean {
        o as BaseCatalogueData?
        o1 as BaseCatalogueData?
        return o!!.id == o1!!.id &&
                o.title == o1.title &&
                Arrays.equals(o.genres, o1.genres) &&
                Arrays.equals(o.years, o1.years) &&
                o.hru == o1.hru &&
                o.restrict == o1.restrict &&
                o.iviRating == o1.iviRating &&
                o.country == o1.country &&
                Arrays.equals(o.contentPaidTypes, o1.contentPaidTypes) &&
                o.isVertical == o1.isVertical &&
                Arrays.equals(o.promoImages, o1.promoImages) &&
                o.shareLink == o1.shareLink &&
                o.isAudio == o1.isAudio &&
                Arrays.equals(o.subscriptionNames, o1.subscriptionNames) &&
                Arrays.equals(o.shields, o1.shields)
    }

    // 1231 and 1237 are the values of Boolean.hashCode() for true and false.
    override fun hashCode(o: BaseValue?): Int {
        o as BaseCatalogueData?
        var result = 1
        // Fields are mixed in alphabetical order, unlike the order equals checks them. That
        // changes only the resulting number; equal objects still hash alike. Arrays.hashCode gives
        // 0 for a null array.
        result = 31 * result + java.util.Arrays.hashCode(o!!.contentPaidTypes)
        result = 31 * result + (o.country ?: 0)
        result = 31 * result + java.util.Arrays.hashCode(o.genres)
        result = 31 * result + (o.hru?.hashCode() ?: 0)
        result = 31 * result + (o.id ?: 0)
        // A null flag contributes 0, so null, false (1237) and true (1231) each produce a
        // different hash.
        result = 31 * result + if (o.isAudio != null) if (o.isAudio == true) 1231 else 1237 else 0
        result = 31 * result + if (o.isVertical != null) if (o.isVertical == true) 1231 else 1237 else 0
        // iviRating is truncated to Int before it is mixed in, so 7.2 and 7.9 both add 7. Values
        // that equals accepts as equal therefore still hash alike.
        result = 31 * result + (o.iviRating?.toInt() ?: 0)
        result = 31 * result + java.util.Arrays.hashCode(o.promoImages)
        result = 31 * result + (o.restrict ?: 0)
        result = 31 * result + (o.shareLink?.hashCode() ?: 0)
        result = 31 * result + java.util.Arrays.hashCode(o.shields)
        result = 31 * result + java.util.Arrays.hashCode(o.subscriptionNames)
        result = 31 * result + (o.title?.hashCode() ?: 0)
        result = 31 * result + java.util.Arrays.hashCode(o.years)
        return result
    }

    override fun clone(o: Any?): BaseCatalogueData {
        o as BaseCatalogueData?
        val new_value = BaseCatalogueData()
        new_value.id = o!!.id
        new_value.title = o.title
        // The int arrays are cloned, so writing an element of the copy leaves the source array
        // unchanged; a null array stays null.
        new_value.genres = if (o.genres == null) null else o.genres!!.clone()
        new_value.years = if (o.years == null) null else o.years!!.clone()
        new_value.hru = o.hru
        new_value.restrict = o.restrict
        new_value.iviRating = o.iviRating
        new_value.country = o.country
        // Object arrays are copied through Copier.cloneArray, given the element class so it can
        // build an array of the right type.
        new_value.contentPaidTypes =
            Copier.cloneArray(o.contentPaidTypes, String::class.java)
        new_value.isVertical = o.isVertical
        new_value.promoImages =
            Copier.cloneArray(o.promoImages, BaseImage::class.java)
        new_value.shareLink = o.shareLink
        new_value.isAudio = o.isAudio
        new_value.subscriptionNames =
            Copier.cloneArray(o.subscriptionNames, SubscriptionInfo::class.java)
        new_value.shields =
            Copier.cloneArray(o.shields, Shield::class.java)
        return new_value
    }
}

/*
 * Converts SeasonExtraInfo between objects, a Parcel stream and JSON fields, and provides copy,
 * equality and hash over sixteen fields. These are Boolean flags, Int counters and ids, the title,
 * a ContentPaidType enum array and two nested objects, ivi_release_info and productOptions. The
 * enum array uses dedicated enum-array calls and a plain array clone. The nested objects go
 * through the Copier, Serializer and JacksonJsoner object helpers with their classes.
 * contentPaidTypes is read from the JSON name content_paid_types, so JSON keys are not always the
 * property names.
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
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.content.SeasonExtraInfo

/**
 * Maps SeasonExtraInfo to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SeasonExtraInfoObjectMap : ObjectMap<SeasonExtraInfo> {
    override fun create(): Any = SeasonExtraInfo()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SeasonExtraInfo>(size)

    override fun clone(obj: Any): Any {
        val o = obj as SeasonExtraInfo
        val c = SeasonExtraInfo()
        c.allow_download = o.allow_download
        // A plain array clone gives a new array holding the same ContentPaidType constants. The
        // safe call keeps a null array null.
        c.contentPaidTypes = o.contentPaidTypes?.clone()
        c.downloadable = o.downloadable
        c.episode_count = o.episode_count
        c.fake = o.fake
        c.isDrmOnly = o.isDrmOnly
        // The two nested objects, ReleaseInfo here and ProductOptions below, go through
        // Copier.cloneObject with their class. Every other field is assigned directly.
        c.ivi_release_info = Copier.cloneObject(o.ivi_release_info, ReleaseInfo::class.java)
        c.max_episode = o.max_episode
        c.min_episode = o.min_episode
        c.number = o.number
        c.productOptions = Copier.cloneObject(o.productOptions, ProductOptions::class.java)
        c.purchasable = o.purchasable
        c.purchased = o.purchased
        c.season_id = o.season_id
        c.title = o.title
        c.used_to_be_paid = o.used_to_be_paid
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SeasonExtraInfo
        val other = obj as SeasonExtraInfo
        // All sixteen fields must match. contentPaidTypes is compared element by element, so the
        // same constants in a different order make two values unequal. The nested objects use the
        // null-safe == and their own equals.
        return o.allow_download == other.allow_download
                && Arrays.equals(o.contentPaidTypes, other.contentPaidTypes)
                && o.downloadable == other.downloadable
                && o.episode_count == other.episode_count
                && o.fake == other.fake
                && o.isDrmOnly == other.isDrmOnly
                && o.ivi_release_info == other.ivi_release_info
                && o.max_episode == other.max_episode
                && o.min_episode == other.min_episode
                && o.number == other.number
                && o.productOptions == other.productOptions
                && o.purchasable == other.purchasable
                && o.purchased == other.purchased
                && o.season_id == other.season_id
                && o.title == other.title
                && o.used_to_be_paid == other.used_to_be_paid
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SeasonExtraInfo
        var result = 1
        // The sixteen terms are folded in the same order as equals: a Boolean adds 1231 or 1237,
        // an Int its value, and a null object or array 0. With every other term fixed, raising
        // number from 2 to 3 changes the result by 31^6 = 887,503,681, since six fields follow it.
        result = result * 31 + o.allow_download.hashCode()
        result = result * 31 + Arrays.hashCode(o.contentPaidTypes)
        result = result * 31 + o.downloadable.hashCode()
        result = result * 31 + o.episode_count.hashCode()
        result = result * 31 + o.fake.hashCode()
        result = result * 31 + o.isDrmOnly.hashCode()
        result = result * 31 + Objects.hashCode(o.ivi_release_info)
        result = result * 31 + o.max_episode.hashCode()
        result = result * 31 + o.min_episode.hashCode()
        result = result * 31 + o.number.hashCode()
        result = result * 31 + Objects.hashCode(o.productOptions)
        result = result * 31 + o.purchasable.hashCode()
        result = result * 31 + o.purchased.hashCode()
        result = result * 31 + o.season_id.hashCode()
        result = result * 31 + Objects.hashCode(o.title)
        result = result * 31 + o.used_to_be_paid.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SeasonExtraInfo
        parcel.writeBoolean(o.allow_download)
        // writeEnumArray takes no class, but readEnumArray at the same position needs
        // ContentPaidType's class.
        Serializer.writeEnumArray(parcel, o.contentPaidTypes)
        parcel.writeBoolean(o.downloadable)
        parcel.writeInt(o.episode_count)
        parcel.writeBoolean(o.fake)
        parcel.writeBoolean(o.isDrmOnly)
        Serializer.write(parcel, o.ivi_release_info, ReleaseInfo::class.java)
        // max_episode is written before min_episode here and in read. Swapping the two on only one
        // side would still parse, but the Ints would be silently transposed.
        parcel.writeInt(o.max_episode)
        parcel.writeInt(o.min_episode)
        parcel.writeInt(o.number)
        // Serializer.write takes the nested object's class, and read at the same position must
        // pass the same class: ReleaseInfo above, ProductOptions here.
        Serializer.write(parcel, o.productOptions, ProductOptions::class.java)
        parcel.writeBoolean(o.purchasable)
        parcel.writeBoolean(o.purchased)
        parcel.writeInt(o.season_id)
        parcel.writeString(o.title)
        parcel.writeBoolean(o.used_to_be_paid)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SeasonExtraInfo
        o.allow_download = parcel.readBoolean()
        o.contentPaidTypes = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        o.downloadable = parcel.readBoolean()
        o.episode_count = parcel.readInt()
        o.fake = parcel.readBoolean()
        o.isDrmOnly = parcel.readBoolean()
        o.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java)
        o.max_episode = parcel.readInt()
        o.min_episode = parcel.readInt()
        o.number = parcel.readInt()
        o.productOptions = Serializer.read(parcel, ProductOptions::class.java)
        o.purchasable = parcel.readBoolean()
        o.purchased = parcel.readBoolean()
        o.season_id = parcel.readInt()
        o.title = parcel.readString()
        o.used_to_be_paid = parcel.readBoolean()
    }

    /**
     * Keys here are the ones listed in getFieldsParameter. content_paid_types is read with
     * readEnumArray from the parser alone, without the node, and the two nested objects use
     * readObject with the node. Unlisted names return false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SeasonExtraInfo
        when (name) {
            "allow_download" -> o.allow_download = JacksonJsoner.tryParseBoolean(parser)
            "content_paid_types" -> o.contentPaidTypes = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)
            "downloadable" -> o.downloadable = JacksonJsoner.tryParseBoolean(parser)
            "episode_count" -> o.episode_count = JacksonJsoner.tryParseInteger(parser)
            "fake" -> o.fake = JacksonJsoner.tryParseBoolean(parser)
            "isDrmOnly" -> o.isDrmOnly = JacksonJsoner.tryParseBoolean(parser)
            "ivi_release_info" -> o.ivi_release_info = JacksonJsoner.readObject(parser, node, ReleaseInfo::class.java)
            "max_episode" -> o.max_episode = JacksonJsoner.tryParseInteger(parser)
            "min_episode" -> o.min_episode = JacksonJsoner.tryParseInteger(parser)
            "number" -> o.number = JacksonJsoner.tryParseInteger(parser)
            "productOptions" -> o.productOptions = JacksonJsoner.readObject(parser, node, ProductOptions::class.java)
            "purchasable" -> o.purchasable = JacksonJsoner.tryParseBoolean(parser)
            "purchased" -> o.purchased = JacksonJsoner.tryParseBoolean(parser)
            "season_id" -> o.season_id = JacksonJsoner.tryParseInteger(parser)
            "title" -> o.title = parser.valueAsString
            "used_to_be_paid" -> o.used_to_be_paid = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * Lists, in order, the sixteen JSON keys the when branches accept, including
     * content_paid_types rather than the property name.
     */
    override fun getFieldsParameter(): String? = "allow_download,content_paid_types,downloadable,episode_count,fake,isDrmOnly,ivi_release_info,max_episode,min_episode,number,productOptions,purchasable,purchased,season_id,title,used_to_be_paid"

    /**
     * A fixed literal that nothing in this class derives from the field list, so it keeps its
     * value when fields change unless edited here.
     */
    override fun getCurrentVersion(): Int = 1312380618
}

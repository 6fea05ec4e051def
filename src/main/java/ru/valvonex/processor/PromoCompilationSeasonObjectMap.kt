/*
 * Converts a PromoCompilationSeason between a Parcel, JSON and in-memory copies, and gives it
 * value equality and a hash over all fifteen mapped fields. create supplies the empty instance
 * that read fills. write and the Parcel read visit the fields in one shared sequence, with no
 * separators, so adding, removing or reordering a field must be done in both. The JSON read
 * matches one key at a time and returns whether it used the key. equals and hashCode cover the
 * same fields, which keeps equal objects hashing alike.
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
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.promo.PromoCompilationSeason

/**
 * Maps PromoCompilationSeason to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PromoCompilationSeasonObjectMap : ObjectMap<PromoCompilationSeason> {
    override fun create(): Any = PromoCompilationSeason()

    override fun createArray(size: Int): Array<PromoCompilationSeason?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as PromoCompilationSeason
        val c = PromoCompilationSeason()
        // Cloning the array gives the copy its own array, so replacing an element in one object
        // leaves the other unchanged, and a null array stays null.
        c.contentPaidTypes = o.contentPaidTypes?.clone()
        c.description = o.description
        c.episodeCount = o.episodeCount
        c.fake = o.fake
        c.hru = o.hru
        // The release info is the only nested object, and Copier.cloneObject copies it instead of
        // sharing the reference; the other scalar fields are assigned directly.
        c.iviReleaseInfo = Copier.cloneObject(o.iviReleaseInfo, ReleaseInfo::class.java)
        c.maxEpisode = o.maxEpisode
        c.minEpisode = o.minEpisode
        c.number = o.number
        c.purchasable = o.purchasable
        c.seasonId = o.seasonId
        c.seasonReleaseDate = o.seasonReleaseDate
        // subscriptionIds is handled the same way as contentPaidTypes: it gets its own array, or
        // stays null.
        c.subscriptionIds = o.subscriptionIds?.clone()
        c.title = o.title
        c.usedToBePaid = o.usedToBePaid
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as PromoCompilationSeason
        val other = obj as PromoCompilationSeason
        // The two array fields use Arrays.equals to compare contents, because == on arrays would
        // compare references. The other fields use Kotlin's ==, which is null-safe and compares
        // boxed numbers and flags by value.
        return Arrays.equals(o.contentPaidTypes, other.contentPaidTypes)
                && o.description == other.description
                && o.episodeCount == other.episodeCount
                && o.fake == other.fake
                && o.hru == other.hru
                && o.iviReleaseInfo == other.iviReleaseInfo
                && o.maxEpisode == other.maxEpisode
                && o.minEpisode == other.minEpisode
                && o.number == other.number
                && o.purchasable == other.purchasable
                && o.seasonId == other.seasonId
                && o.seasonReleaseDate == other.seasonReleaseDate
                && Arrays.equals(o.subscriptionIds, other.subscriptionIds)
                && o.title == other.title
                && o.usedToBePaid == other.usedToBePaid
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as PromoCompilationSeason
        var result = 1
        // Arrays.hashCode matches the content comparison in equals. If every field is null, each
        // step adds 0, so the result is 31 to the power 15, wrapped by Int overflow.
        result = result * 31 + Arrays.hashCode(o.contentPaidTypes)
        result = result * 31 + Objects.hashCode(o.description)
        result = result * 31 + Objects.hashCode(o.episodeCount)
        result = result * 31 + Objects.hashCode(o.fake)
        result = result * 31 + Objects.hashCode(o.hru)
        result = result * 31 + Objects.hashCode(o.iviReleaseInfo)
        result = result * 31 + Objects.hashCode(o.maxEpisode)
        result = result * 31 + Objects.hashCode(o.minEpisode)
        result = result * 31 + Objects.hashCode(o.number)
        result = result * 31 + Objects.hashCode(o.purchasable)
        result = result * 31 + Objects.hashCode(o.seasonId)
        result = result * 31 + Objects.hashCode(o.seasonReleaseDate)
        result = result * 31 + Arrays.hashCode(o.subscriptionIds)
        result = result * 31 + Objects.hashCode(o.title)
        result = result * 31 + Objects.hashCode(o.usedToBePaid)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as PromoCompilationSeason
        // The enum array is written without its element class, so read must pass
        // ContentPaidType::class.java to rebuild it.
        Serializer.writeEnumArray(parcel, o.contentPaidTypes)
        parcel.writeString(o.description)
        // Boxed values are written with their javaObjectType class, and read must ask for the same
        // class at the same position. A mismatch would make every later field read the wrong
        // bytes.
        Serializer.write(parcel, o.episodeCount, Int::class.javaObjectType)
        Serializer.write(parcel, o.fake, Boolean::class.javaObjectType)
        parcel.writeString(o.hru)
        Serializer.write(parcel, o.iviReleaseInfo, ReleaseInfo::class.java)
        Serializer.write(parcel, o.maxEpisode, Int::class.javaObjectType)
        Serializer.write(parcel, o.minEpisode, Int::class.javaObjectType)
        Serializer.write(parcel, o.number, Int::class.javaObjectType)
        Serializer.write(parcel, o.purchasable, Boolean::class.javaObjectType)
        Serializer.write(parcel, o.seasonId, Int::class.javaObjectType)
        Serializer.write(parcel, o.seasonReleaseDate, Long::class.javaObjectType)
        Serializer.writeIntArray(parcel, o.subscriptionIds)
        parcel.writeString(o.title)
        Serializer.write(parcel, o.usedToBePaid, Boolean::class.javaObjectType)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as PromoCompilationSeason
        // The fields are read in exactly the sequence write produced them, starting with the enum
        // array.
        o.contentPaidTypes = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        o.description = parcel.readString()
        o.episodeCount = Serializer.read(parcel, Int::class.javaObjectType)
        o.fake = Serializer.read(parcel, Boolean::class.javaObjectType)
        o.hru = parcel.readString()
        o.iviReleaseInfo = Serializer.read(parcel, ReleaseInfo::class.java)
        o.maxEpisode = Serializer.read(parcel, Int::class.javaObjectType)
        o.minEpisode = Serializer.read(parcel, Int::class.javaObjectType)
        o.number = Serializer.read(parcel, Int::class.javaObjectType)
        o.purchasable = Serializer.read(parcel, Boolean::class.javaObjectType)
        o.seasonId = Serializer.read(parcel, Int::class.javaObjectType)
        o.seasonReleaseDate = Serializer.read(parcel, Long::class.javaObjectType)
        o.subscriptionIds = Serializer.readIntArray(parcel)
        o.title = parcel.readString()
        o.usedToBePaid = Serializer.read(parcel, Boolean::class.javaObjectType)
    }

    /**
     * Keys are matched exactly. Numbers and flags go through the tryParse helpers, and strings
     * come from parser.valueAsString. An unmatched key returns false so the caller can treat it as
     * unhandled.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as PromoCompilationSeason
        when (name) {
            "content_paid_types" -> o.contentPaidTypes = JacksonJsoner.readEnumArray(parser, ContentPaidType::class.java)
            "description" -> o.description = parser.valueAsString
            "episode_count" -> o.episodeCount = JacksonJsoner.tryParseInteger(parser)
            "fake" -> o.fake = JacksonJsoner.tryParseBoolean(parser)
            "hru" -> o.hru = parser.valueAsString
            "ivi_release_info" -> o.iviReleaseInfo = JacksonJsoner.readObject(parser, node, ReleaseInfo::class.java)
            "max_episode" -> o.maxEpisode = JacksonJsoner.tryParseInteger(parser)
            "min_episode" -> o.minEpisode = JacksonJsoner.tryParseInteger(parser)
            "number" -> o.number = JacksonJsoner.tryParseInteger(parser)
            "purchasable" -> o.purchasable = JacksonJsoner.tryParseBoolean(parser)
            "seasonId" -> o.seasonId = JacksonJsoner.tryParseInteger(parser)
            "season_release_date" -> o.seasonReleaseDate = JacksonJsoner.tryParseLong(parser)
            "subscription_ids" -> o.subscriptionIds = JacksonJsoner.readIntArray(parser)
            "title" -> o.title = parser.valueAsString
            "used_to_be_paid" -> o.usedToBePaid = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    /**
     * The list contains exactly the JSON keys above that have an underscore. The seven other keys,
     * including "seasonId", are left out.
     */
    override fun getFieldsParameter(): String? = "content_paid_types,episode_count,ivi_release_info,max_episode,min_episode,season_release_date,subscription_ids,used_to_be_paid"

    override fun getCurrentVersion(): Int = -974622870
}

package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ReleaseInfo
import ru.valvonex.models.promo.PromoCompilationSeason

class PromoCompilationSeasonObjectMap : ObjectMap<PromoCompilationSeason> {
    override fun getCurrentVersion(): Int = -1456615300
    /**
     * JSON field names, sorted alphabetically. Not every key that read() accepts is listed here,
     * e.g. description, hru and title are absent.
     */
    override fun getFieldsParameter(): String = "content_paid_types,episode_count,ivi_release_info,max_episode,min_episode,season_release_date,subscription_ids,used_to_be_paid"

    override fun create() = PromoCompilationSeason()

    override fun createArray(capacity: Int): Array<out Any?> = arrayOfNulls<PromoCompilationSeason>(capacity)

    override fun clone(original: Any): Any {
        original as PromoCompilationSeason
        return PromoCompilationSeason().also { instance ->
        instance.contentPaidTypes = Copier.cloneArray(original.contentPaidTypes, ContentPaidType::class.java)
        instance.description = original.description
        instance.episodeCount = original.episodeCount
        instance.fake = original.fake
        instance.hru = original.hru
        instance.iviReleaseInfo = Copier.cloneObject(ReleaseInfo::class.java    , original.iviReleaseInfo)
        instance.maxEpisode = original.maxEpisode
        instance.minEpisode = original.minEpisode
        instance.number = original.number
        instance.purchasable = original.purchasable
        instance.seasonId = original.seasonId
        instance.seasonReleaseDate = original.seasonReleaseDate
        // copyOf gives the clone its own IntArray, so changes to one season's ids never leak into
        // the other. A null array stays null.
        instance.subscriptionIds = original.subscriptionIds?.copyOf()
        instance.title = original.title
        instance.usedToBePaid = original.usedToBePaid
    }
    }

    /**
     * Arrays use contentEquals, so separate arrays with equal elements compare equal. This keeps
     * equals consistent with hashCode's contentHashCode.
     */
    override fun equals(value: BaseValue, original: Any): Boolean {
        value as PromoCompilationSeason
        original as PromoCompilationSeason
        return true  
        .and(value.contentPaidTypes contentEquals original.contentPaidTypes)  
        .and(Objects.equals(value.description, original.description))
        .and(Objects.equals(value.episodeCount, original.episodeCount))
        .and(Objects.equals(value.fake, original.fake))
        .and(Objects.equals(value.hru, original.hru))
        .and(Objects.equals(value.iviReleaseInfo, original.iviReleaseInfo))
        .and(Objects.equals(value.maxEpisode, original.maxEpisode))
        .and(Objects.equals(value.minEpisode, original.minEpisode))
        .and(Objects.equals(value.number, original.number))
        .and(Objects.equals(value.purchasable, original.purchasable))
        .and(Objects.equals(value.seasonId, original.seasonId))
        .and(Objects.equals(value.seasonReleaseDate, original.seasonReleaseDate))
        .and(value.subscriptionIds contentEquals original.subscriptionIds)  
        .and(Objects.equals(value.title, original.title))
        .and(Objects.equals(value.usedToBePaid, original.usedToBePaid))
    }

    override fun hashCode(value: BaseValue): Int {
        value as PromoCompilationSeason
        // Standard 31-multiplier fold. A null contentPaidTypes array contributes 0, so the result
        // starts at 31.
        var result = 31 + value.contentPaidTypes.contentHashCode()
        result = 31 * result + Objects.hashCode(value.description)
        result = 31 * result + Objects.hashCode(value.episodeCount)
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Null maps to 0,
        // so null, true and false all hash differently.
        result = 31 * result + (if (value.fake == null) 0 else if (value.fake!!) 1231 else 1237)
        result = 31 * result + Objects.hashCode(value.hru)
        result = 31 * result + Objects.hashCode(value.iviReleaseInfo)
        result = 31 * result + Objects.hashCode(value.maxEpisode)
        result = 31 * result + Objects.hashCode(value.minEpisode)
        result = 31 * result + Objects.hashCode(value.number)
        result = 31 * result + (if (value.purchasable == null) 0 else if (value.purchasable!!) 1231 else 1237)
        result = 31 * result + Objects.hashCode(value.seasonId)
        // the release date contributes only its low 32 bits
        result = 31 * result + (value.seasonReleaseDate?.toInt() ?: 0)
        result = 31 * result + value.subscriptionIds.contentHashCode()
        result = 31 * result + Objects.hashCode(value.title)
        result = 31 * result + (if (value.usedToBePaid == null) 0 else if (value.usedToBePaid!!) 1231 else 1237)
        return result
    }

    /**
     * Returns false for any unknown key so the caller can skip it. Note that the season id key is
     * matched as "seasonId", not in snake case like the rest.
     */
    override fun read(fieldName: String, instance: Any, jp: JsonParser, value: JsonNode?): Boolean {
        instance as PromoCompilationSeason
        return when (fieldName) {
        "description" -> { instance.description = jp.valueAsString; true }
        "ivi_release_info" -> { instance.iviReleaseInfo = JacksonJsoner.readObject(jp, value, ReleaseInfo::class.java); true }
        "max_episode" -> { instance.maxEpisode = JacksonJsoner.tryParseInteger(jp); true }
        "episode_count" -> { instance.episodeCount = JacksonJsoner.tryParseInteger(jp); true }
        "number" -> { instance.number = JacksonJsoner.tryParseInteger(jp); true }
        "subscription_ids" -> { instance.subscriptionIds = JacksonJsoner.readIntArray(jp); true }
        "season_release_date" -> { instance.seasonReleaseDate = JacksonJsoner.tryParseLong(jp); true }
        "content_paid_types" -> { instance.contentPaidTypes = JacksonJsoner.readEnumArray(jp, ContentPaidType::class.java); true }
        "hru" -> { instance.hru = jp.valueAsString; true }
        "fake" -> { instance.fake = JacksonJsoner.tryParseBoolean(jp); true }
        "title" -> { instance.title = jp.valueAsString; true }
        "purchasable" -> { instance.purchasable = JacksonJsoner.tryParseBoolean(jp); true }
        "seasonId" -> { instance.seasonId = JacksonJsoner.tryParseInteger(jp); true }
        "used_to_be_paid" -> { instance.usedToBePaid = JacksonJsoner.tryParseBoolean(jp); true }
        "min_episode" -> { instance.minEpisode = JacksonJsoner.tryParseInteger(jp); true }
    }

        else -> false
    }

    /**
     * Fields are read in alphabetical order of property name. The order must match write() field
     * for field, or every later value is read from the wrong bytes.
     */
    override fun read(instance: Any, p: Parcel) {
        instance as PromoCompilationSeason
        instance.contentPaidTypes = Serializer.readEnumArray(p, ContentPaidType::class.java          )
        instance.description = p.readString()
        instance.episodeCount = p.readInt()
        instance.fake = p.readBoolean()
        instance.hru = p.readString()
        instance.iviReleaseInfo = Serializer.read(p, ReleaseInfo::class.java    )
        instance.maxEpisode = p.readInt()
        instance.minEpisode = p.readInt()
        instance.number = p.readInt()
        instance.purchasable = p.readBoolean()
        instance.seasonId = p.readInt()
        instance.seasonReleaseDate = p.readLong()
        instance.subscriptionIds = Serializer.readIntArray(p)
        instance.title = p.readString()
        instance.usedToBePaid = p.readBoolean()
    }

    /**
     * Keep this order identical to read(). Adding a field means inserting it at the same position
     * in both methods.
     */
    override fun write(instance: Any, p: Parcel) {
        instance as PromoCompilationSeason
        Serializer.writeEnumArray(p, instance.contentPaidTypes          )
        p.writeString(instance.description)
        p.writeInt(instance.episodeCount)
        p.writeBoolean(instance.fake)
        p.writeString(instance.hru)
        Serializer.write(p, instance.iviReleaseInfo, ReleaseInfo::class.java    )
        p.writeInt(instance.maxEpisode)
        p.writeInt(instance.minEpisode)
        p.writeInt(instance.number)
        p.writeBoolean(instance.purchasable)
        p.writeInt(instance.seasonId)
        p.writeLong(instance.seasonReleaseDate)
        Serializer.writeIntArray(p, instance.subscriptionIds)
        p.writeString(instance.title)
        p.writeBoolean(instance.usedToBePaid)
    }
}

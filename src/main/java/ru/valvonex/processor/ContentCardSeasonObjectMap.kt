/*
 * Converts ContentCardSeason, a season record of twelve fields, between Parcel and JSON, and gives
 * clone, equality and hash over all of them. The Parcel stores values without names, in
 * alphabetical field order, with the nested ReleaseInfo between fake and max_episode. Because of
 * that, write and read(parcel) must list the fields in the same sequence. In JSON, each key is
 * matched independently, so keys can arrive in any order and absent keys leave fields at their
 * defaults. Enum arrays and the nested release info go through Serializer, JacksonJsoner and
 * Copier with their class, and primitives and the title are handled directly.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.ReleaseInfo

class ContentCardSeasonObjectMap : ObjectMap<ContentCardSeason> {
    override fun read(obj: Any?, parcel: Parcel) {
        obj as ContentCardSeason
        obj.allow_download = parcel.readBoolean()
        // Reads the enum array written at the same position in write.
        obj.content_paid_types = Serializer.readEnumArray(parcel, ContentPaidType::class.java)
        obj.drm_only = parcel.readBoolean()
        obj.episode_count = parcel.readInt()
        obj.fake = parcel.readBoolean()
        // The nested object sits in the middle of the sequence, so it must be read exactly here to
        // keep the following ints aligned.
        obj.ivi_release_info = Serializer.read(parcel, ReleaseInfo::class.java)
        obj.max_episode = parcel.readInt()
        obj.min_episode = parcel.readInt()
        obj.number = parcel.readInt()
        obj.purchased = parcel.readBoolean()
        obj.season_id = parcel.readInt()
        // The title is last both here and in write.
        obj.title = parcel.readString()
    }

    override fun read(key: String, obj: Any?, parser: JsonParser, rootNode: JsonNode): Boolean {
        obj as ContentCardSeason
        when (key) {
            "min_episode" -> {
                obj.min_episode = JacksonJsoner.tryParseInteger(parser)
            }

            "season_id" -> {
                obj.season_id = JacksonJsoner.tryParseInteger(parser)
            }

            "title" -> {
                // Takes the current token's text as is. A JSON null gives a null title.
                obj.title = parser.valueAsString
            }

            "fake" -> {
                obj.fake = JacksonJsoner.tryParseBoolean(parser)
            }

            "content_paid_types" -> {
                // Unlike readObject, this call gets no rootNode and works from the parser alone.
                obj.content_paid_types = JacksonJsoner.readEnumArray(
                    parser, ContentPaidType::class.java
                )
            }

            "allow_download" -> {
                obj.allow_download = JacksonJsoner.tryParseBoolean(parser)
            }

            "drm_only" -> {
                obj.drm_only = JacksonJsoner.tryParseBoolean(parser)
            }

            "number" -> {
                obj.number = JacksonJsoner.tryParseInteger(parser)
            }

            "episode_count" -> {
                obj.episode_count = JacksonJsoner.tryParseInteger(parser)
            }

            "max_episode" -> {
                obj.max_episode = JacksonJsoner.tryParseInteger(parser)
            }

            "ivi_release_info" -> {
                obj.ivi_release_info = JacksonJsoner.readObject(
                    parser, rootNode, ReleaseInfo::class.java
                )
            }

            "purchased" -> {
                obj.purchased = JacksonJsoner.tryParseBoolean(parser)
            }

            else -> {
                // Returning false tells the caller this key belongs to none of the twelve fields.
                return false
            }
        }

        return true
    }

    override fun clone(obj: Any?): Any {
        obj as ContentCardSeason
        val clone: ContentCardSeason = ContentCardSeason()
        clone.allow_download = obj.allow_download
        // Enum arrays are copied through Copier, and booleans and ints are copied by value.
        clone.content_paid_types = Copier.cloneArray(obj.content_paid_types, ContentPaidType::class.java)
        clone.drm_only = obj.drm_only
        clone.episode_count = obj.episode_count
        clone.fake = obj.fake
        // The nested ReleaseInfo is copied through Copier with its class, not by sharing the
        // reference.
        clone.ivi_release_info = Copier.cloneObject(ReleaseInfo::class.java, obj.ivi_release_info)
        clone.max_episode = obj.max_episode
        clone.min_episode = obj.min_episode
        clone.number = obj.number
        clone.purchased = obj.purchased
        clone.season_id = Copier.cloneObject(Int::class.javaObjectType, obj.season_id)
        clone.title = obj.title
        return clone
    }

    override fun create(): ContentCardSeason {
        return ContentCardSeason()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ContentCardSeason>(size)
    }

    override fun equals(lval: BaseValue, rval: Any): Boolean {
        lval as ContentCardSeason
        rval as ContentCardSeason
        if (lval.allow_download != rval.allow_download) return false
        // contentEquals compares the paid types element by element, in order, so the same types in
        // a different order count as unequal.
        if (!lval.content_paid_types.contentEquals(rval.content_paid_types)) return false
        if (lval.drm_only != rval.drm_only) return false
        if (lval.episode_count != rval.episode_count) return false
        if (lval.fake != rval.fake) return false
        // Kotlin's != delegates to ReleaseInfo's equals and treats two nulls as equal.
        if (lval.ivi_release_info != rval.ivi_release_info) return false
        if (lval.max_episode != rval.max_episode) return false
        if (lval.min_episode != rval.min_episode) return false
        if (lval.number != rval.number) return false
        if (lval.purchased != rval.purchased) return false
        if (lval.season_id != rval.season_id) return false
        if (lval.title != rval.title) return false
        return true
    }

    override fun getCurrentVersion(): Int {
        return -1838827962
    }

    override fun getFieldsParameter(): String {
        // Top-level names are separated by commas. ivi_release_info comes last, with its subfields
        // date_interval_max and date_interval_min after a dot and joined by a hyphen, even though
        // it sits mid-sequence in the Parcel.
        return "allow_download,content_paid_types,drm_only,episode_count,fake,max_episode,min_episode,number,purchased,season_id,title,ivi_release_info.date_interval_max-date_interval_min"
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ContentCardSeason
        var result: Int = 31
        // Booleans map to 1231 or 1237, as in Boolean.hashCode. Each step then multiplies by 31,
        // so every field's position changes the result.
        result += if (obj.allow_download) 1231 else 1237
        result *= 31
        result += obj.content_paid_types.contentHashCode()
        result *= 31
        result += if (obj.drm_only) 1231 else 1237
        result *= 31
        result += obj.episode_count
        result *= 31
        result += if (obj.fake) 1231 else 1237
        result *= 31
        // Objects.hashCode gives 0 for a null release info instead of throwing.
        result += Objects.hashCode(obj.ivi_release_info)
        result *= 31
        result += obj.max_episode
        result *= 31
        result += obj.min_episode
        result *= 31
        result += obj.number
        result *= 31
        result += if (obj.purchased) 1231 else 1237
        result *= 31
        result += Objects.hashCode(obj.season_id)
        result *= 31
        result += Objects.hashCode(obj.title)
        // The sum wraps on Int overflow. A season with a long title and large counts can give a
        // negative hash, which is still valid.
        return result
    }

    override fun write(obj: Any?, parcel: Parcel) {
        obj as ContentCardSeason
        parcel.writeBoolean(obj.allow_download)
        Serializer.writeEnumArray(parcel, obj.content_paid_types)
        parcel.writeBoolean(obj.drm_only)
        parcel.writeInt(obj.episode_count)
        parcel.writeBoolean(obj.fake)
        // Written between fake and max_episode, matching where read(parcel) expects it.
        Serializer.write(parcel, obj.ivi_release_info, ReleaseInfo::class.java)
        parcel.writeInt(obj.max_episode)
        parcel.writeInt(obj.min_episode)
        parcel.writeInt(obj.number)
        parcel.writeBoolean(obj.purchased)
        parcel.writeInt(obj.season_id)
        // The title goes last, after all the ints and booleans, matching the final read in
        // read(parcel).
        parcel.writeString(obj.title)
    }
}

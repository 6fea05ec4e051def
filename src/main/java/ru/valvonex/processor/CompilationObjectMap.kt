/*
 * Maps Compilation to and from a parcel and JSON, and supplies copy, equality and hashing over its
 * six fields. Those fields are episode_count and id ints, hru and title strings, a nested
 * ExtraProperties object and an array of SeasonExtraInfo. The nested values pass through
 * Serializer, Copier and JacksonJsoner together with their class, while ints and strings are
 * handled inline. It also returns a non-null fields parameter naming the JSON fields it covers,
 * including fields inside each season.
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
import ru.valvonex.models.content.Compilation
import ru.valvonex.models.content.ExtraProperties
import ru.valvonex.models.content.SeasonExtraInfo

class CompilationObjectMap : ObjectMap<Compilation> {
    override fun create(): Any = Compilation()

    override fun createArray(arraySize: Int): Array<out Any?> = arrayOfNulls<Compilation>(arraySize)

    override fun getCurrentVersion(): Int = -1334979619

    /**
     * The list is comma separated. The first seasons entry prefixes its subfield names with
     * seasons. and joins them with hyphens, and the second seasons entry names fields of an object
     * nested inside each season.
     */
    override fun getFieldsParameter(): String? = "episode_count,extra_properties,hru,id,title,seasons.allow_download-content_paid_types-downloadable-episode_count-fake-isDrmOnly-max_episode-min_episode-number-purchasable-purchased-season_id-title-used_to_be_paid,seasons.ivi_release_info.date_interval_max-date_interval_min"

    override fun clone(from: Any): Any {
        val source = from as Compilation
        val to = Compilation()
        to.episode_count = source.episode_count
        // extra_properties goes through Copier.cloneObject and seasons through Copier.cloneArray,
        // each with its class. The ints and strings are copied by assignment.
        to.extra_properties = Copier.cloneObject(source.extra_properties, ExtraProperties::class.java)
        to.hru = source.hru
        to.id = source.id
        to.seasons = Copier.cloneArray(source.seasons, SeasonExtraInfo::class.java)
        to.title = source.title
        return to
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val first = value as Compilation
        val second = o as Compilation
        // extra_properties is compared with ==, so the equals of ExtraProperties decides, and two
        // nulls match. seasons is compared element by element with contentEquals.
        return first.episode_count == second.episode_count && (first.extra_properties == second.extra_properties) && (first.hru == second.hru) && first.id == second.id && (first.seasons contentEquals second.seasons) && (first.title == second.title)
    }

    override fun hashCode(value: BaseValue): Int {
        val obj = value as Compilation
        // Example: episode_count 5, id 7 and every other field null give 36, 1116, 34596,
        // 31*34596+7=1072483, 33246973, then 1030656163.
        var result = 1
        result = 31 * result + obj.episode_count
        result = 31 * result + (obj.extra_properties?.hashCode() ?: 0)
        result = 31 * result + (obj.hru?.hashCode() ?: 0)
        result = 31 * result + obj.id
        result = 31 * result + Arrays.hashCode(obj.seasons)
        result = 31 * result + (obj.title?.hashCode() ?: 0)
        return result
    }

    /**
     * Parcel order is episode_count, extra_properties, hru, id, seasons, title, the same as write. episode_count and
     * id are both ints, so swapping them reads without error but exchanges their values.
     */
    override fun read(o: Any, parcel: Parcel) {
        val result = o as Compilation
        result.episode_count = parcel.readInt()
        result.extra_properties = Serializer.read(parcel, ExtraProperties::class.java)
        result.hru = parcel.readString()
        result.id = parcel.readInt()
        result.seasons = (Serializer.readArray(parcel, SeasonExtraInfo::class.java))
        result.title = parcel.readString()
    }

    override fun read(property: String, to: Any, parser: JsonParser, node: JsonNode): Boolean {
        val target = to as Compilation
        // extra_properties and seasons are handed the parser, the node and their class. The scalar
        // fields read straight from the parser. Unknown names return false.
        when (property) {
            "episode_count" -> {
                target.episode_count = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "extra_properties" -> {
                target.extra_properties = JacksonJsoner.readObject(parser, node, ExtraProperties::class.java)
                return true
            }
            "hru" -> {
                target.hru = parser.valueAsString
                return true
            }
            "id" -> {
                target.id = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "seasons" -> {
                target.seasons = JacksonJsoner.readArray(parser, node, SeasonExtraInfo::class.java) as Array<SeasonExtraInfo>
                return true
            }
            "title" -> {
                target.title = parser.valueAsString
                return true
            }
            else -> return false
        }
    }

    /**
     * The write order must stay in step with read. The nested object and the array are passed to
     * Serializer with the same classes that read passes back.
     */
    override fun write(o: Any, parcel: Parcel) {
        val source = o as Compilation
        parcel.writeInt(source.episode_count)
        Serializer.write(parcel, source.extra_properties, ExtraProperties::class.java)
        parcel.writeString(source.hru)
        parcel.writeInt(source.id)
        Serializer.writeArray(parcel, source.seasons, SeasonExtraInfo::class.java)
        parcel.writeString(source.title)
    }
}

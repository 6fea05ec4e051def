/*
 * Gives the mapping framework one handler for Season, a record with an episodes array of Video, an
 * Int id, four Boolean flags and a nested SeasonExtraInfo. clone uses Copier for the array and the
 * nested object and plain assignment for the rest. equals and hashCode rely on Arrays helpers so
 * that episodes compare by content. write and read stream the seven fields through a Parcel, and
 * the named read fills them from JSON keys that match the property names. Each method lists the
 * fields in the same name order.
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
import ru.valvonex.models.content.Season
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Video

/**
 * Maps Season to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SeasonObjectMap : ObjectMap<Season> {
    override fun create(): Any = Season()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<Season>(size)

    override fun clone(obj: Any): Any {
        val o = obj as Season
        val c = Season()
        // Episodes go through Copier.cloneArray and seasonExtraInfo through Copier.cloneObject,
        // each with its class; the id and the four flags are assigned.
        c.episodes = Copier.cloneArray(o.episodes, Video::class.java)
        c.id = o.id
        c.isEnableDownload = o.isEnableDownload
        c.isNumbered = o.isNumbered
        c.isPaid = o.isPaid
        c.isReverseSortOrder = o.isReverseSortOrder
        c.seasonExtraInfo = Copier.cloneObject(o.seasonExtraInfo, SeasonExtraInfo::class.java)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as Season
        val other = obj as Season
        // Arrays.equals compares episodes element by element using each Video's equals; two null
        // arrays are equal, but a null array and an empty one are not.
        return Arrays.equals(o.episodes, other.episodes)
                && o.id == other.id
                && o.isEnableDownload == other.isEnableDownload
                && o.isNumbered == other.isNumbered
                && o.isPaid == other.isPaid
                && o.isReverseSortOrder == other.isReverseSortOrder
                && o.seasonExtraInfo == other.seasonExtraInfo
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as Season
        var result = 1
        // Arrays.hashCode gives 0 for a null episodes array and 1 for an empty one, which matches
        // equals telling those two cases apart.
        result = result * 31 + Arrays.hashCode(o.episodes)
        result = result * 31 + o.id.hashCode()
        result = result * 31 + o.isEnableDownload.hashCode()
        result = result * 31 + o.isNumbered.hashCode()
        result = result * 31 + o.isPaid.hashCode()
        result = result * 31 + o.isReverseSortOrder.hashCode()
        result = result * 31 + Objects.hashCode(o.seasonExtraInfo)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as Season
        // The array goes first through Serializer.writeArray, then the id and the four flags, and
        // seasonExtraInfo last through Serializer.write.
        Serializer.writeArray(parcel, o.episodes, Video::class.java)
        parcel.writeInt(o.id)
        parcel.writeBoolean(o.isEnableDownload)
        parcel.writeBoolean(o.isNumbered)
        parcel.writeBoolean(o.isPaid)
        parcel.writeBoolean(o.isReverseSortOrder)
        Serializer.write(parcel, o.seasonExtraInfo, SeasonExtraInfo::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as Season
        o.episodes = Serializer.readArray(parcel, Video::class.java)
        o.id = parcel.readInt()
        o.isEnableDownload = parcel.readBoolean()
        o.isNumbered = parcel.readBoolean()
        // The four flags are all Booleans, so swapping two readBoolean calls would raise no error
        // and would silently exchange, for example, isPaid and isNumbered.
        o.isPaid = parcel.readBoolean()
        o.isReverseSortOrder = parcel.readBoolean()
        o.seasonExtraInfo = Serializer.read(parcel, SeasonExtraInfo::class.java)
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as Season
        when (name) {
            "episodes" -> o.episodes = JacksonJsoner.readArray(parser, node, Video::class.java)
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "isEnableDownload" -> o.isEnableDownload = JacksonJsoner.tryParseBoolean(parser)
            "isNumbered" -> o.isNumbered = JacksonJsoner.tryParseBoolean(parser)
            "isPaid" -> o.isPaid = JacksonJsoner.tryParseBoolean(parser)
            "isReverseSortOrder" -> o.isReverseSortOrder = JacksonJsoner.tryParseBoolean(parser)
            "seasonExtraInfo" -> o.seasonExtraInfo = JacksonJsoner.readObject(parser, node, SeasonExtraInfo::class.java)
            else -> return false
        }
        return true
    }

    /**
     * Lists the same seven names as the branches of the JSON read, comma-joined with no spaces.
     */
    override fun getFieldsParameter(): String? = "episodes,id,isEnableDownload,isNumbered,isPaid,isReverseSortOrder,seasonExtraInfo"

    override fun getCurrentVersion(): Int = 638075901
}

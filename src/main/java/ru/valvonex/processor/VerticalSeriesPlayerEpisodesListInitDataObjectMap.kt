/*
 * Maps VerticalSeriesPlayerEpisodesListInitData's eleven fields between objects, a parcel and
 * JSON, and provides value equality, hashing and field-by-field copying. All methods visit the
 * fields in the same alphabetical order, from compilationId to watchId. The parcel write and read
 * depend on that shared order because values are stored without names. The JSON read instead picks
 * a field by its name, one per call. equals and hashCode cover the same eleven fields, so equal
 * objects hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerEpisodesListInitData

class VerticalSeriesPlayerEpisodesListInitDataObjectMap : ObjectMap<VerticalSeriesPlayerEpisodesListInitData> {
    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = 173860071

    /**
     * Checks the eleven fields in turn and stops at the first mismatch. Both arguments must be
     * this type, since the casts throw on anything else, null included.
     */
    override fun equals(value1: BaseValue, value2: Any?): Boolean {
        val obj1 = value1 as VerticalSeriesPlayerEpisodesListInitData
        val obj2 = value2 as VerticalSeriesPlayerEpisodesListInitData

        if (obj1.compilationId != obj2.compilationId) return false
        if (obj1.contentTitle != obj2.contentTitle) return false
        if (obj1.currentEpisodeId != obj2.currentEpisodeId) return false
        if (obj1.currentEpisodePositionInFeed != obj2.currentEpisodePositionInFeed) return false
        if (obj1.hideNavigation != obj2.hideNavigation) return false
        if (obj1.isPopup != obj2.isPopup) return false
        if (obj1.isTrailer != obj2.isTrailer) return false
        if (obj1.objectId != obj2.objectId) return false
        if (obj1.seasonId != obj2.seasonId) return false
        if (obj1.seasonNumber != obj2.seasonNumber) return false
        if (obj1.watchId != obj2.watchId) return false

        return true
    }

    /**
     * Combines fields as result = 31 * result + part, starting at 1. Int fields are added as they
     * are, nullable Ints and watchId give 0 when null, and booleans give 1231 or 1237. For
     * example, compilationId 5 gives 31 * 1 + 5 = 36 after the first step. Int overflow in later
     * steps simply wraps.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        val obj = value as VerticalSeriesPlayerEpisodesListInitData

        result = 31 * result + obj.compilationId
        result = 31 * result + obj.contentTitle.hashCode()
        result = 31 * result + obj.currentEpisodeId
        result = 31 * result + (obj.currentEpisodePositionInFeed ?: 0)
        // Each of the three flags adds 1231 when true and 1237 when false, so flipping any one of
        // them changes the hash.
        result = 31 * result + if (obj.hideNavigation) 1231 else 1237
        result = 31 * result + if (obj.isPopup) 1231 else 1237
        result = 31 * result + if (obj.isTrailer) 1231 else 1237
        result = 31 * result + obj.objectId
        result = 31 * result + (obj.seasonId ?: 0)
        result = 31 * result + (obj.seasonNumber ?: 0)
        result = 31 * result + (obj.watchId?.hashCode() ?: 0)

        return result
    }

    override fun create(): Any = VerticalSeriesPlayerEpisodesListInitData()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<VerticalSeriesPlayerEpisodesListInitData>(size)

    /**
     * Reads in the exact order write uses: Int, String, two Ints, three booleans, three Ints,
     * String. Inserting or moving a field in only one of the two methods shifts every later value
     * into the wrong field.
     */
    override fun read(o: Any, parcel: Parcel) {
        val vspeldf = o as VerticalSeriesPlayerEpisodesListInitData
        vspeldf.compilationId = parcel.readInt()
        vspeldf.contentTitle = parcel.readString()
        vspeldf.currentEpisodeId = parcel.readInt()
        vspeldf.currentEpisodePositionInFeed = parcel.readInt()
        vspeldf.hideNavigation = parcel.readBoolean()
        vspeldf.isPopup = parcel.readBoolean()
        vspeldf.isTrailer = parcel.readBoolean()
        vspeldf.objectId = parcel.readInt()
        vspeldf.seasonId = parcel.readInt()
        vspeldf.seasonNumber = parcel.readInt()
        vspeldf.watchId = parcel.readString()

    }

    /**
     * Matches the JSON field name against the eleven known names. Numeric fields go through
     * JacksonJsoner.tryParseInteger, flags go through tryParseBoolean, and the two text fields
     * take the parser's current value as a string. Any other name returns false and leaves the
     * object unchanged.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, jsonNode: JsonNode): Boolean {
        val vspeldf = o as VerticalSeriesPlayerEpisodesListInitData
        return when (fieldName) {
            "compilationId" -> {
                vspeldf.compilationId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "contentTitle" -> {
                vspeldf.contentTitle = jp.valueAsString
                true
            }
            "currentEpisodeId" -> {
                vspeldf.currentEpisodeId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "currentEpisodePositionInFeed" -> {
                vspeldf.currentEpisodePositionInFeed = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "hideNavigation" -> {
                vspeldf.hideNavigation = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "isPopup" -> {
                vspeldf.isPopup = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "isTrailer" -> {
                vspeldf.isTrailer = JacksonJsoner.tryParseBoolean(jp)
                true
            }
            "objectId" -> {
                vspeldf.objectId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "seasonId" -> {
                vspeldf.seasonId = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "seasonNumber" -> {
                vspeldf.seasonNumber = JacksonJsoner.tryParseInteger(jp)
                true
            }
            "watchId" -> {
                vspeldf.watchId = jp.valueAsString
                true
            }
            else -> false
        }
    }

    /**
     * Writes in the order the parcel read expects; the two sides form one format and must change
     * together.
     */
    override fun write(o: Any, parcel: Parcel) {
        val vspeldf = o as VerticalSeriesPlayerEpisodesListInitData
        parcel.writeInt(vspeldf.compilationId)
        parcel.writeString(vspeldf.contentTitle)
        parcel.writeInt(vspeldf.currentEpisodeId)
        parcel.writeInt(vspeldf.currentEpisodePositionInFeed)
        parcel.writeBoolean(vspeldf.hideNavigation)
        parcel.writeBoolean(vspeldf.isPopup)
        parcel.writeBoolean(vspeldf.isTrailer)
        parcel.writeInt(vspeldf.objectId)
        parcel.writeInt(vspeldf.seasonId)
        parcel.writeInt(vspeldf.seasonNumber)
        parcel.writeString(vspeldf.watchId)
    }

    /**
     * Creates a fresh object and copies each field by plain assignment, so the strings are shared
     * with the source rather than duplicated.
     */
    override fun clone(o: Any?): Any {
        val from = o as VerticalSeriesPlayerEpisodesListInitData
        val to = VerticalSeriesPlayerEpisodesListInitData()

        to.compilationId = from.compilationId
        to.contentTitle = from.contentTitle
        to.currentEpisodeId = from.currentEpisodeId
        to.currentEpisodePositionInFeed = from.currentEpisodePositionInFeed
        to.hideNavigation = from.hideNavigation
        to.isPopup = from.isPopup
        to.isTrailer = from.isTrailer
        to.objectId = from.objectId
        to.seasonId = from.seasonId
        to.seasonNumber = from.seasonNumber
        to.watchId = from.watchId

        return to
    }
}

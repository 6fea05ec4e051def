/*
 * Maps SeasonTitle, a value with two properties, between JSON, a Parcel and in-memory copies, and
 * gives it field-wise equality and hashing. The Parcel read and write must keep seasonNum before
 * title.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SeasonTitle

@StabilityInferred(parameters = 0)
class SeasonTitleObjectMap : ObjectMap<SeasonTitle> {
    override fun create(): Any {
        return SeasonTitle()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SeasonTitle>(size) as Array<Any?>
    }

    override fun getCurrentVersion(): Int {
        return 983003944
    }

    override fun getFieldsParameter(): String? {
        // null means this map declares no key list, unlike SeasonObjectInfoObjectMap, which
        // returns a comma-separated one.
        return null
    }

    /**
     * JSON keys are the camelCase property names. Any other key returns false and leaves the
     * object unchanged.
     */
    override fun read(fieldName: String, o: Any, jp: JsonParser, node: JsonNode?): Boolean {
        val seasonTitle = o as SeasonTitle
        when (fieldName) {
            "seasonNum" -> {
                seasonTitle.seasonNum = JacksonJsoner.tryParseInteger(jp)
                return true
            }
            "title" -> {
                seasonTitle.title = jp.valueAsString
                return true
            }
        }
        return false
    }

    override fun read(o: Any, parcel: Parcel) {
        val seasonTitle = o as SeasonTitle
        // Same order as write: seasonNum as an Int, then title as a string.
        seasonTitle.seasonNum = parcel.readInt()
        seasonTitle.title = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val seasonTitle = o as SeasonTitle
        parcel.writeInt(seasonTitle.seasonNum)
        parcel.writeString(seasonTitle.title)
    }

    //Copier
    override fun clone(o: Any): Any {
        val seasonTitle = o as SeasonTitle
        // seasonNum is a plain value and title is an immutable string, so copying both by
        // assignment fully separates the clone's properties.
        val cloned = SeasonTitle()
        cloned.seasonNum = seasonTitle.seasonNum
        cloned.title = seasonTitle.title
        return cloned
    }

    //Equals
    override fun hashCode(o: BaseValue): Int {
        val value = o as SeasonTitle
        var result = 1
        // Worked example: seasonNum 2 and a null title give 31 * 1 + 2 = 33, then 31 * 33 + 0 =
        // 1023.
        result = 31 * result + value.seasonNum
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }

    /**
     * Equal exactly when seasonNum matches and the titles are equal or both null. A second
     * argument of another type throws ClassCastException.
     */
    override fun equals(_b1: BaseValue, _b2: Any): Boolean {
        val b1 = _b1 as SeasonTitle
        val b2 = _b2 as SeasonTitle
        if (b1.seasonNum != b2.seasonNum) return false
        if (!Objects.equals(b1.title, b2.title)) return false
        return true
    }
}

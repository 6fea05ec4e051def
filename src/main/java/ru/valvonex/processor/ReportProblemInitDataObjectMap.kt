/*
 * Maps ReportProblemInitData between a Parcel, JSON fields and memory, and supplies copy, equality
 * and hash over its four fields: categoryId, categoryTitle, hideNavigation and isPopup. Parcel
 * reading is positional, so read and write must keep one field order, while the JSON reader
 * matches fields by name. Each method casts its argument and throws if it is null or of another
 * type.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.ReportProblemInitData

@StabilityInferred(parameters = 0)
class ReportProblemInitDataObjectMap : ObjectMap<ReportProblemInitData> {

    /**
     * Reads in the order write stores: Int, String, then two Booleans. Reordering either side
     * shifts every following value.
     */
    override fun read(`object`: Any?, parcel: Parcel) {
        `object` as ReportProblemInitData
        `object`.categoryId = parcel.readInt()
        `object`.categoryTitle = parcel.readString()
        `object`.hideNavigation = parcel.readBoolean()
        `object`.isPopup = parcel.readBoolean()
    }

    /**
     * Recognized names are assigned from the parser and return true; an unrecognized name returns
     * false without touching the object.
     */
    override fun read(fieldName: String, `object`: Any?, parser: JsonParser, jsonNode: JsonNode): Boolean {
        `object` as ReportProblemInitData
        when (fieldName) {
            "categoryId" -> {
                `object`.categoryId = JacksonJsoner.tryParseInteger(parser)
                return true
            }
            "categoryTitle" -> {
                `object`.categoryTitle = parser.valueAsString
                return true
            }
            "hideNavigation" -> {
                `object`.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "isPopup" -> {
                `object`.isPopup = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            else -> return false
        }
    }

    /**
     * All four fields are primitives or Strings, so plain assignment is the whole copy.
     */
    override fun clone(`object`: Any?): Any {
        `object` as ReportProblemInitData
        val result = ReportProblemInitData()
        result.categoryId = `object`.categoryId
        result.categoryTitle = `object`.categoryTitle
        result.hideNavigation = `object`.hideNavigation
        result.isPopup = `object`.isPopup
        return result
    }

    override fun create(): Any {
        return ReportProblemInitData()
    }

    /**
     * Returns an array of the requested length filled with null; a negative size throws.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ReportProblemInitData>(size)
    }

    override fun equals(`object`: BaseValue, another: Any?): Boolean {
        `object` as ReportProblemInitData
        another as ReportProblemInitData
        return (`object`.categoryId == another.categoryId
                && `object`.categoryTitle == another.categoryTitle
                && `object`.hideNavigation == another.hideNavigation
                && `object`.isPopup == another.isPopup)
    }

    override fun getCurrentVersion(): Int {
        return 301195846
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * With categoryId 5, the first step gives 31*1+5 = 36. Each later field multiplies the total
     * by 31 before adding its own hash, the booleans adding 1231 or 1237, and Int overflow wraps.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as ReportProblemInitData
        var result = 1
        result = 31 * result + `object`.categoryId
        result = 31 * result + `object`.categoryTitle.hashCode()
        result = 31 * result + if (`object`.hideNavigation) 1231 else 1237
        result = 31 * result + if (`object`.isPopup) 1231 else 1237
        return result
    }

    override fun write(`object`: Any?, parcel: Parcel) {
        `object` as ReportProblemInitData
        parcel.writeInt(`object`.categoryId)
        parcel.writeString(`object`.categoryTitle)
        parcel.writeBoolean(`object`.hideNavigation)
        parcel.writeBoolean(`object`.isPopup)
    }
}

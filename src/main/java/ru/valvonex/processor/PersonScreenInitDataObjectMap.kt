/*
 * Converts PersonScreenInitData, five flat fields, between a binary Parcel, Jackson JSON and
 * cloned copies, and supplies its equality and hash. No nested objects are involved, so every
 * field is read and written directly on the Parcel or through JacksonJsoner's tryParse helpers.
 * write and read(obj, p) carry no field names, so both walk the fields in the same alphabetical
 * order: hideNavigation, isPopup, personId, personName, personTypeFocusId.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.initdata.PersonScreenInitData

@StabilityInferred(parameters = 0)
class PersonScreenInitDataObjectMap : ObjectMap<PersonScreenInitData> {
    /**
     * Returns null: no field list is declared for this type, unlike PersonObjectMap, which returns
     * one.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return -1032916960
    }

    /**
     * Reads in the order write() produces; the two booleans come first, so swapping hideNavigation
     * and isPopup here would silently exchange their values without any error.
     */
    override fun read(obj: Any, p: Parcel) {
        val value = obj as PersonScreenInitData
        value.hideNavigation = p.readBoolean()
        value.isPopup = p.readBoolean()
        value.personId = p.readInt()
        value.personName = p.readString()
        value.personTypeFocusId = p.readInt()
    }

    /**
     * Returns true only for the five known property names; booleans are parsed with
     * tryParseBoolean and ints with tryParseInteger.
     */
    override fun read(field: String, base: Any, r: JsonParser, context: JsonNode): Boolean {
        val value = base as PersonScreenInitData
        when (field) {
            "personTypeFocusId" -> {
                value.personTypeFocusId = JacksonJsoner.tryParseInteger(r)
                return true
            }

            "personId" -> {
                value.personId = JacksonJsoner.tryParseInteger(r)
                return true
            }

            "personName" -> {
                value.personName = r.valueAsString
                return true
            }

            "hideNavigation" -> {
                value.hideNavigation = JacksonJsoner.tryParseBoolean(r)
                return true
            }

            "isPopup" -> {
                value.isPopup = JacksonJsoner.tryParseBoolean(r)
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return PersonScreenInitData()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PersonScreenInitData>(size)
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as PersonScreenInitData
        parcel.writeBoolean(value.hideNavigation)
        parcel.writeBoolean(value.isPopup)
        parcel.writeInt(value.personId)
        parcel.writeString(value.personName)
        parcel.writeInt(value.personTypeFocusId)
    }

    /**
     * Every field is a primitive or an immutable String, so plain assignment gives a copy that
     * shares nothing mutable with the source.
     */
    override fun clone(obj: Any): Any {
        val source = obj as PersonScreenInitData
        val value = PersonScreenInitData()
        value.hideNavigation = source.hideNavigation
        value.isPopup = source.isPopup
        value.personId = source.personId
        value.personName = source.personName
        value.personTypeFocusId = source.personTypeFocusId
        return value
    }

    /**
     * personName is compared with String?.equals, so two null names count as equal.
     */
    override fun equals(obj: BaseValue, another: Any?): Boolean {
        val value = obj as PersonScreenInitData
        val v2 = another as PersonScreenInitData?

        if (value.hideNavigation != v2!!.hideNavigation) return false
        if (value.isPopup != v2.isPopup) return false
        if (value.personId != v2.personId) return false
        if (!value.personName.equals(v2.personName)) return false
        if (value.personTypeFocusId != v2.personTypeFocusId) return false

        return true
    }

    /**
     * Booleans contribute 1231 for true and 1237 for false, the same constants
     * java.lang.Boolean.hashCode uses. Worked example: both flags false and personId 3 give
     * 1*31+1237 = 1268, then 1268*31+1237 = 40545, then 40545*31+3 = 1256898 before personName is
     * added.
     */
    override fun hashCode(value: BaseValue): Int {
        val v = value as PersonScreenInitData
        var code = 1
        code = code * 31 + (if (v.hideNavigation) 1231 else 1237)
        code = code * 31 + (if (v.isPopup) 1231 else 1237)
        code = code * 31 + v.personId
        code = code * 31 + (v.personName?.hashCode() ?: 0)
        code = code * 31 + v.personTypeFocusId

        return code
    }
}

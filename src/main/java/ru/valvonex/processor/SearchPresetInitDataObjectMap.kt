/*
 * Converts SearchPresetInitData between objects, a Parcel stream and JSON fields, and provides
 * copy, equality and hash over its four fields. create supplies a blank instance that both read
 * overloads fill in place. The presetType enum goes through Serializer on the Parcel and
 * JacksonJsoner.readEnum on JSON, and both need the SearchPresetType class. The remaining fields
 * use plain parcel or parser calls.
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
import ru.valvonex.models.screen.SearchPresetType
import ru.valvonex.models.screen.initdata.SearchPresetInitData

/**
 * Maps SearchPresetInitData to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SearchPresetInitDataObjectMap : ObjectMap<SearchPresetInitData> {
    override fun create(): Any = SearchPresetInitData()

    override fun createArray(size: Int): Array<SearchPresetInitData?> = arrayOfNulls(size)

    /**
     * Every field is copied by assignment, so the copy shares the presetType constant and the
     * title String rather than copying them.
     */
    override fun clone(obj: Any): Any {
        val o = obj as SearchPresetInitData
        val c = SearchPresetInitData()
        c.hideNavigation = o.hideNavigation
        c.isPopup = o.isPopup
        c.presetType = o.presetType
        c.title = o.title
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SearchPresetInitData
        val other = obj as SearchPresetInitData
        return o.hideNavigation == other.hideNavigation
                && o.isPopup == other.isPopup
                && o.presetType == other.presetType
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SearchPresetInitData
        var result = 1
        result = result * 31 + o.hideNavigation.hashCode()
        result = result * 31 + o.isPopup.hashCode()
        // Objects.hashCode maps a null presetType or title to 0. This matches the null-safe == in
        // equals, so two instances with both fields null stay equal and hash alike.
        result = result * 31 + Objects.hashCode(o.presetType)
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SearchPresetInitData
        parcel.writeBoolean(o.hideNavigation)
        parcel.writeBoolean(o.isPopup)
        // writeEnum takes only the value, but the matching readEnum at the same position must be
        // given SearchPresetType's class.
        Serializer.writeEnum(parcel, o.presetType)
        parcel.writeString(o.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SearchPresetInitData
        o.hideNavigation = parcel.readBoolean()
        o.isPopup = parcel.readBoolean()
        o.presetType = Serializer.readEnum(parcel, SearchPresetType::class.java)
        o.title = parcel.readString()
    }

    /**
     * valueAsString yields the token's text, or null for a JSON null. For presetType that text is
     * handed to JacksonJsoner.readEnum with the enum class. Any name not listed returns false and
     * assigns nothing.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SearchPresetInitData
        when (name) {
            "hideNavigation" -> o.hideNavigation = JacksonJsoner.tryParseBoolean(parser)
            "isPopup" -> o.isPopup = JacksonJsoner.tryParseBoolean(parser)
            "presetType" -> o.presetType = JacksonJsoner.readEnum(SearchPresetType::class.java, parser.valueAsString)
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * These are the same names, in the same order, as the when branches in the JSON read, so the
     * two must be edited together.
     */
    override fun getFieldsParameter(): String? = "hideNavigation,isPopup,presetType,title"

    override fun getCurrentVersion(): Int = -62095339
}

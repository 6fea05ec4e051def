/*
 * Every method covers the same five properties, two strings and three booleans, listed in name
 * order. clone copies them by assignment, equals and hashCode combine them field by field, and
 * write and read move them through the Parcel in that same order. The JSON read accepts the same
 * five names as keys, and getFieldsParameter lists those keys.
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
import ru.valvonex.models.screen.state.CollectionFiltersInfoState

/**
 * Maps CollectionFiltersInfoState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class CollectionFiltersInfoStateObjectMap : ObjectMap<CollectionFiltersInfoState> {
    override fun create(): Any = CollectionFiltersInfoState()

    /**
     * Returns an array of nulls sized for CollectionFiltersInfoState; callers fill the slots
     * themselves.
     */
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<CollectionFiltersInfoState>(size)

    /**
     * All five values are immutable strings or booleans, so copying them by assignment leaves the
     * clone independent of the source.
     */
    override fun clone(obj: Any): Any {
        val o = obj as CollectionFiltersInfoState
        val c = CollectionFiltersInfoState()
        c.filterDescription = o.filterDescription
        c.isFiltersBulbVisible = o.isFiltersBulbVisible
        c.isSubtitleVisible = o.isSubtitleVisible
        c.isVisible = o.isVisible
        c.subtitle = o.subtitle
        return c
    }

    /**
     * Kotlin == on the two strings treats null as equal only to null.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as CollectionFiltersInfoState
        val other = obj as CollectionFiltersInfoState
        return o.filterDescription == other.filterDescription
                && o.isFiltersBulbVisible == other.isFiltersBulbVisible
                && o.isSubtitleVisible == other.isSubtitleVisible
                && o.isVisible == other.isVisible
                && o.subtitle == other.subtitle
    }

    /**
     * Each boolean adds 1231 when true and 1237 when false, and each null string adds 0. With
     * filterDescription null, isFiltersBulbVisible false, isSubtitleVisible false, isVisible true
     * and subtitle null, the value goes 31, 2198, 69375, 2151856 and ends at 66707536.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as CollectionFiltersInfoState
        var result = 1
        result = result * 31 + Objects.hashCode(o.filterDescription)
        result = result * 31 + o.isFiltersBulbVisible.hashCode()
        result = result * 31 + o.isSubtitleVisible.hashCode()
        result = result * 31 + o.isVisible.hashCode()
        result = result * 31 + Objects.hashCode(o.subtitle)
        return result
    }

    /**
     * The Parcel layout is string, boolean, boolean, boolean, string. Putting a boolean in a
     * different position here without changing read would make every later value land in the wrong
     * field.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as CollectionFiltersInfoState
        parcel.writeString(o.filterDescription)
        parcel.writeBoolean(o.isFiltersBulbVisible)
        parcel.writeBoolean(o.isSubtitleVisible)
        parcel.writeBoolean(o.isVisible)
        parcel.writeString(o.subtitle)
    }

    /**
     * Reads in write's exact order.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as CollectionFiltersInfoState
        o.filterDescription = parcel.readString()
        o.isFiltersBulbVisible = parcel.readBoolean()
        o.isSubtitleVisible = parcel.readBoolean()
        o.isVisible = parcel.readBoolean()
        o.subtitle = parcel.readString()
    }

    /**
     * The JSON keys match the property names one to one. Strings come from parser.valueAsString,
     * booleans from JacksonJsoner.tryParseBoolean, and an unknown key returns false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as CollectionFiltersInfoState
        when (name) {
            "filterDescription" -> o.filterDescription = parser.valueAsString
            "isFiltersBulbVisible" -> o.isFiltersBulbVisible = JacksonJsoner.tryParseBoolean(parser)
            "isSubtitleVisible" -> o.isSubtitleVisible = JacksonJsoner.tryParseBoolean(parser)
            "isVisible" -> o.isVisible = JacksonJsoner.tryParseBoolean(parser)
            "subtitle" -> o.subtitle = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Lists the five JSON keys in the order the JSON read checks them.
     */
    override fun getFieldsParameter(): String? = "filterDescription,isFiltersBulbVisible,isSubtitleVisible,isVisible,subtitle"

    override fun getCurrentVersion(): Int = -1779605965
}

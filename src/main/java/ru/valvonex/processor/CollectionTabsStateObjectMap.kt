/*
 * Converts CollectionTabsState to and from a Parcel and JSON fields, copies it, and gives it
 * value-based equality and hashing. The three fields are handled in the same order everywhere:
 * isLoading, selectedTab, then tabs. The Parcel stream carries no field names, so write and the
 * Parcel read must keep that order identical. JSON is read one field per call, with the caller
 * passing each name in turn.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.screen.state.CollectionTabsState

class CollectionTabsStateObjectMap : ObjectMap<CollectionTabsState> {
    override fun getCurrentVersion(): Int {
        return 351036217
    }

    /**
     * Fields are read by position only, so this must mirror write exactly; a different order would
     * put values into the wrong fields.
     */
    override fun read(value: Any, parcel: Parcel) {
        value as CollectionTabsState
        value.isLoading = parcel.readBoolean()
        value.selectedTab = parcel.readInt()
        // Serializer.readStringArray must match the layout that Serializer.writeStringArray
        // produces in write.
        value.tabs = Serializer.readStringArray(parcel)
    }

    /**
     * Handles one JSON field per call: a known name is parsed into value and gives true; any other
     * name gives false and leaves value unchanged.
     */
    override fun read(
    fieldName: String, value: Any, parser: JsonParser,
    node: JsonNode): Boolean {
        value as CollectionTabsState
        when (fieldName) {
            "isLoading" -> value.isLoading = JacksonJsoner.tryParseBoolean(parser)
            "selectedTab" -> value.selectedTab = JacksonJsoner.tryParseInteger(parser)
            "tabs" -> value.tabs =
                JacksonJsoner.readArray(parser, node, String::class.java)
            else -> return false
        }
        return true
    }

    override fun write(value: Any, parcel: Parcel) {
        value as CollectionTabsState
        parcel.writeBoolean(value.isLoading)
        parcel.writeInt(value.selectedTab)
        Serializer.writeStringArray(parcel, value.tabs)
    }

    override fun create(): CollectionTabsState {
        return CollectionTabsState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<CollectionTabsState>(size)
    }

    /**
     * Scalars are assigned directly, while tabs is passed through Copier.cloneArray rather than
     * assigned.
     */
    override fun clone(source: Any): CollectionTabsState {
        source as CollectionTabsState
        val result = CollectionTabsState()
        result.isLoading = source.isLoading
        result.selectedTab = source.selectedTab
        result.tabs = Copier.cloneArray(source.tabs, String::class.java)
        return result
    }

    /**
     * Both casts are unchecked, so an argument of another type throws ClassCastException instead
     * of giving false.
     */
    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        lhs as CollectionTabsState
        rhs as CollectionTabsState
        // contentEquals compares tabs element by element, so two distinct arrays with equal
        // strings count as equal.
        return lhs.isLoading == rhs.isLoading && (lhs.selectedTab == rhs.selectedTab) && lhs.tabs.contentEquals(rhs.tabs)
    }

    /**
     * Example: isLoading true and selectedTab 2 give 31*1+1231=1262, then 31*1262+2=39124, then
     * 31*39124 plus the tabs hash.
     */
    override fun hashCode(obj: BaseValue): Int {
        obj as CollectionTabsState
        var result = 1
        // 1231 and 1237 are the values Java's Boolean.hashCode uses for true and false.
        result = 31 * result + (if (obj.isLoading) 1231 else 1237)
        result = 31 * result + obj.selectedTab
        result = 31 * result + obj.tabs.contentHashCode()
        return result
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}

/*
 * Converts SearchPresetState between objects, a Parcel stream and JSON fields, and provides copy,
 * equality and hash over isLoaded, the tabs array of CategoryState and title. The tabs array is
 * the one nested part. clone hands it to Copier.cloneArray, the Parcel calls use Serializer's
 * array methods, and the JSON read uses JacksonJsoner.readArray with the current node. Equality
 * and hash compare it element by element. create supplies a blank instance for either read
 * overload to fill.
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
import ru.valvonex.models.screen.state.CategoryState
import ru.valvonex.models.screen.state.SearchPresetState

/**
 * Maps SearchPresetState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class SearchPresetStateObjectMap : ObjectMap<SearchPresetState> {
    override fun create(): Any = SearchPresetState()

    override fun createArray(size: Int): Array<SearchPresetState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as SearchPresetState
        val c = SearchPresetState()
        c.isLoaded = o.isLoaded
        c.tabs = Copier.cloneArray(o.tabs, CategoryState::class.java)
        c.title = o.title
        return c
    }

    /**
     * Arrays.equals compares tabs element by element with CategoryState's equals. Two null arrays
     * count as equal, and a null against an empty array does not. The Arrays.hashCode used in
     * hashCode agrees, giving 0 for null and 1 for an empty array.
     */
    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as SearchPresetState
        val other = obj as SearchPresetState
        return o.isLoaded == other.isLoaded
                && Arrays.equals(o.tabs, other.tabs)
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as SearchPresetState
        var result = 1
        result = result * 31 + o.isLoaded.hashCode()
        result = result * 31 + Arrays.hashCode(o.tabs)
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as SearchPresetState
        parcel.writeBoolean(o.isLoaded)
        // The array is written with its element class, and readArray at the same position must
        // pass the same CategoryState class.
        Serializer.writeArray(parcel, o.tabs, CategoryState::class.java)
        parcel.writeString(o.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as SearchPresetState
        o.isLoaded = parcel.readBoolean()
        o.tabs = Serializer.readArray(parcel, CategoryState::class.java)
        o.title = parcel.readString()
    }

    /**
     * tabs is the only branch that uses node. The other two read straight from the parser, and
     * title becomes null for a JSON null. Unlisted names return false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as SearchPresetState
        when (name) {
            "isLoaded" -> o.isLoaded = JacksonJsoner.tryParseBoolean(parser)
            "tabs" -> o.tabs = JacksonJsoner.readArray(parser, node, CategoryState::class.java)
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Mirrors the when branches of the JSON read in the same order, so the two must be kept in
     * step.
     */
    override fun getFieldsParameter(): String? = "isLoaded,tabs,title"

    override fun getCurrentVersion(): Int = -1329739308
}

/*
 * Supplies TvChannelIsAdvState's mapping hooks for its one Boolean field, isAdv. clone copies it
 * onto a new instance, equals and hashCode depend only on it, the Parcel pair stores it as one
 * boolean, and the JSON reader sets it from the isAdv key.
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
import ru.valvonex.models.screen.state.TvChannelIsAdvState

/**
 * Maps TvChannelIsAdvState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class TvChannelIsAdvStateObjectMap : ObjectMap<TvChannelIsAdvState> {
    override fun create(): Any = TvChannelIsAdvState()

    override fun createArray(size: Int): Array<TvChannelIsAdvState?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as TvChannelIsAdvState
        val c = TvChannelIsAdvState()
        // A boolean is copied by value, so the clone is independent of the source.
        c.isAdv = o.isAdv
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as TvChannelIsAdvState
        val other = obj as TvChannelIsAdvState
        return o.isAdv == other.isAdv
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as TvChannelIsAdvState
        var result = 1
        // There are only two possible results: 31 + 1231 = 1262 when isAdv is true, and 31 + 1237
        // = 1268 when it is false.
        result = result * 31 + o.isAdv.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as TvChannelIsAdvState
        // Writes a single boolean. read takes exactly one back, which keeps the Parcel position
        // right for anything that follows.
        parcel.writeBoolean(o.isAdv)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as TvChannelIsAdvState
        o.isAdv = parcel.readBoolean()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as TvChannelIsAdvState
        // Only isAdv is handled. Other keys return false without touching the object.
        when (name) {
            "isAdv" -> o.isAdv = JacksonJsoner.tryParseBoolean(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "isAdv"

    override fun getCurrentVersion(): Int = -1976038815
}

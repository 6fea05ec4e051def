/*
 * Each method casts its untyped argument to RemindButtonState, so a wrong type throws
 * ClassCastException. equals and hashCode cover soleaTypedItem and title, while write, read, the
 * JSON reader and the field list cover title alone. The Parcel therefore holds a single String.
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
import ru.valvonex.models.screen.state.livestream.RemindButtonState

/**
 * Maps RemindButtonState to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class RemindButtonStateObjectMap : ObjectMap<RemindButtonState> {
    override fun create(): Any = RemindButtonState()

    override fun createArray(size: Int): Array<RemindButtonState?> = arrayOfNulls(size)

    /**
     * soleaTypedItem is assigned directly rather than through Copier.
     */
    override fun clone(obj: Any): Any {
        val o = obj as RemindButtonState
        val c = RemindButtonState()
        c.soleaTypedItem = o.soleaTypedItem
        c.title = o.title
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as RemindButtonState
        val other = obj as RemindButtonState
        return o.soleaTypedItem == other.soleaTypedItem
                && o.title == other.title
    }

    /**
     * Objects.hashCode gives 0 for null, so with both fields null the result is 1*31+0=31, then
     * 31*31+0=961.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as RemindButtonState
        var result = 1
        result = result * 31 + Objects.hashCode(o.soleaTypedItem)
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as RemindButtonState
        parcel.writeString(o.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as RemindButtonState
        o.title = parcel.readString()
    }

    /**
     * valueAsString yields null for a JSON null and the text of any other scalar; names other than
     * title return false.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as RemindButtonState
        when (name) {
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * Lists only title, the one key the JSON reader accepts.
     */
    override fun getFieldsParameter(): String? = "title"

    override fun getCurrentVersion(): Int = 243631687
}

/*
 * Converts an AutoCompleteItem, which has an Int id, an Int kind and a title string, between its
 * object form, a Parcel and JSON fields. It also supplies copying, equality and hashing over those
 * three fields. Parcel reading fills an instance passed in, such as one made by create. JSON
 * reading sets one field per call.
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
import ru.valvonex.models.AutoCompleteItem

/**
 * Maps AutoCompleteItem to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class AutoCompleteItemObjectMap : ObjectMap<AutoCompleteItem> {
    override fun create(): Any = AutoCompleteItem()

    override fun createArray(size: Int): Array<AutoCompleteItem?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as AutoCompleteItem
        val c = AutoCompleteItem()
        c.id = o.id
        c.kind = o.kind
        c.title = o.title
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as AutoCompleteItem
        val other = obj as AutoCompleteItem
        return o.id == other.id
                && o.kind == other.kind
                && o.title == other.title
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as AutoCompleteItem
        var result = 1
        // Worked example: id 7, kind 2 and a null title give ((1 * 31 + 7) * 31 + 2) * 31 + 0 =
        // 36580, since an Int hashes to its own value.
        result = result * 31 + o.id.hashCode()
        result = result * 31 + o.kind.hashCode()
        result = result * 31 + Objects.hashCode(o.title)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as AutoCompleteItem
        parcel.writeInt(o.id)
        parcel.writeInt(o.kind)
        parcel.writeString(o.title)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as AutoCompleteItem
        o.id = parcel.readInt()
        o.kind = parcel.readInt()
        o.title = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as AutoCompleteItem
        // The title is read with the parser's valueAsString, while id and kind go through
        // JacksonJsoner.tryParseInteger. Any other name returns false.
        when (name) {
            "id" -> o.id = JacksonJsoner.tryParseInteger(parser)
            "kind" -> o.kind = JacksonJsoner.tryParseInteger(parser)
            "title" -> o.title = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * These are exactly the names that read(name, ...) accepts. A new field has to be added here
     * and to that method, as well as to write, read and clone.
     */
    override fun getFieldsParameter(): String? = "id,kind,title"

    override fun getCurrentVersion(): Int = -1855970450
}

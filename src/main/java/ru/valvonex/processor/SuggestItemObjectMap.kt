/*
 * Maps SuggestItem, which holds a single text field, between JSON, a Parcel and copies, and bases
 * equality and hashing on that field alone. JSON reads handle only the text key, and the Parcel
 * form is that one string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.vibesearch.SuggestItem

class SuggestItemObjectMap : ObjectMap<SuggestItem?> {
    override fun getFieldsParameter(): String? = null

    override fun create(): Any {
        return SuggestItem()
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<SuggestItem>(size) as Array<Any?>
    }

    /**
     * Only text is handled; every other key returns false and leaves the object unchanged.
     */
    override fun read(path: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val value = obj as SuggestItem
        when (path) {
            "text" -> {
                value.text = parser.valueAsString
                return true
            }
        }
        return false
    }

    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as SuggestItem
        value.text = parcel.readString()
    }

    override fun clone(obj: Any): Any {
        val from = obj as SuggestItem
        val to = SuggestItem()
        to.text = from.text
        return to
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val value1 = obj1 as SuggestItem
        val value2 = obj2 as SuggestItem
        return Objects.equals(value1.text, value2.text)
    }

    /**
     * A null text hashes to 31*1+0 = 31, otherwise to 31 plus the string's hash, consistent with
     * equals, which compares only text.
     */
    override fun hashCode(value: BaseValue): Int {
        val suggestItemVal: SuggestItem = (value as SuggestItem)
        var result = 1
        result = 31 * result + (if (suggestItemVal.text == null) 0 else suggestItemVal.text.hashCode())
        return result
    }

    /**
     * Writes the single string that read(obj, parcel) reads back. A new field would need the same
     * position in both methods.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as SuggestItem
        parcel.writeString(value.text)
    }

    override fun getCurrentVersion() = 366142910
}

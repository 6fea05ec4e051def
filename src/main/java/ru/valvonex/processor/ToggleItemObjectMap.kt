/*
 * Converts ToggleItem, which holds two boolean flags and two strings, between JSON, a binary
 * Parcel, copies and field-wise comparisons. The Parcel pair must keep the order boolean, boolean,
 * string, string; because the two booleans sit next to each other, swapping them in only one
 * method would silently exchange isChecked and isFromVersionOn. clone, hashCode and equals cover
 * the same four fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.developer.ToggleItem

class ToggleItemObjectMap : ObjectMap<ToggleItem> {
    override fun create(): Any {
        return ToggleItem()
    }

    /**
     * Assigns all four fields directly, so both strings are shared with the source.
     */
    override fun clone(o: Any): Any {
        val inObject = o as ToggleItem
        val result = create() as ToggleItem
        result.isChecked = inObject.isChecked
        result.isFromVersionOn = inObject.isFromVersionOn
        result.title = inObject.title
        result.value = inObject.value
        return result
    }

    /**
     * Matches the four property names case-sensitively and returns false for anything else,
     * leaving the object unchanged.
     */
    override fun read(fieldName: String, o: Any, p: JsonParser, node: JsonNode): Boolean {
        val inObject = o as ToggleItem
        when (fieldName) {
            "isFromVersionOn" -> {
                inObject.isFromVersionOn = JacksonJsoner.tryParseBoolean(p)
                return true
            }
            "title" -> {
                inObject.title = p.valueAsString
                return true
            }
            "value" -> {
                // getValueAsString gives null for a JSON null, so value may be null after this
                // branch.
                inObject.value = p.valueAsString
                return true
            }
            "isChecked" -> {
                inObject.isChecked = JacksonJsoner.tryParseBoolean(p)
                return true
            }
        }
        return false
    }

    /**
     * Reads isChecked, isFromVersionOn, title and value in the order write emits them.
     */
    override fun read(o: Any, parcel: Parcel) {
        val inObject = o as ToggleItem
        val map = Serializer.VERSION_MIGRATION_MAP
        inObject.isChecked = parcel.readBoolean()
        inObject.isFromVersionOn = parcel.readBoolean()
        inObject.title = parcel.readString()
        inObject.value = parcel.readString()
    }

    override fun write(o: Any, parcel: Parcel) {
        val inObject = o as ToggleItem
        val map = Serializer.VERSION_MIGRATION_MAP
        parcel.writeBoolean(inObject.isChecked)
        parcel.writeBoolean(inObject.isFromVersionOn)
        parcel.writeString(inObject.title)
        parcel.writeString(inObject.value)
    }

    /**
     * Example: isChecked true, isFromVersionOn false, title and value null. 1 becomes 31+1231 =
     * 1262, then 1262·31+1237 = 40359, then 40359·31 = 1251129, then 1251129·31 = 38784999.
     */
    override fun hashCode(value: BaseValue): Int {
        val value1 = value as ToggleItem
        var result = 1
        result = 31 * result + if (value1.isChecked) 1231 else 1237
        result = 31 * result + if (value1.isFromVersionOn) 1231 else 1237
        result = 31 * result + (value1.title?.hashCode() ?: 0)
        result = 31 * result + (value1.value?.hashCode() ?: 0)
        return result
    }

    /**
     * Both strings use Kotlin ==, so nulls compare equal, consistent with hashCode adding 0 for
     * them.
     */
    override fun equals(value: BaseValue, o: Any): Boolean {
        val value1 = value as ToggleItem
        val value2 = o as ToggleItem
        return (value1.isChecked == value2.isChecked
                && value1.isFromVersionOn == value2.isFromVersionOn
                && value1.title == value2.title
                && value1.value == value2.value)
    }

    override fun getCurrentVersion(): Int {
        return -820209174
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Every slot of the returned array is null.
     */
    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ToggleItem>(size) as Array<Any?>
    }
}

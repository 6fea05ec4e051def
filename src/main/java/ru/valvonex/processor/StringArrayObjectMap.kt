/*
 * Maps a StringArray, which wraps a single String array in value, between a Parcel, JSON, copies
 * and content-based equality. Parcel work goes through Serializer, JSON through
 * JacksonJsoner.readArray and copying through Copier.cloneArray. hashCode and equals compare the
 * array element by element rather than by reference.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.StringArray

class StringArrayObjectMap : ObjectMap<StringArray> {

    override fun getCurrentVersion(): Int = 366142910
    override fun getFieldsParameter(): String? = null

    override fun read(obj: Any, parcel: Parcel) {
        obj as StringArray
        obj.value = Serializer.readStringArray(parcel)
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        obj as StringArray
        return when (name) {
            "value" -> {
                obj.value = JacksonJsoner.readArray(parser, node, String::class.java)
                true
            }
            else -> false
        }
    }

    override fun clone(valueSrc: Any): Any? {
        valueSrc as StringArray
        val cloneValue = StringArray()
        cloneValue.value = Copier.cloneArray(valueSrc.value, String::class.java)
        return cloneValue
    }

    override fun createArray(len: Int): Array<out Any?> = arrayOfNulls<StringArray>(len)
    override fun create(): Any? = StringArray()

    override fun write(obj: Any, parcel: Parcel) {
        Serializer.writeStringArray(parcel, (obj as StringArray).value)
    }

    override fun hashCode(value: BaseValue?): Int {
        var result = 1
        // Arrays.hashCode hashes by element, so two distinct arrays holding the same strings give
        // the same result. A null array hashes to 0, which makes the total 31.
        result = 31 * result + Arrays.hashCode((value as StringArray).value)
        return result
    }

    override fun equals(value: BaseValue?, value1: Any?): Boolean {
        value as StringArray
        value1 as StringArray
        // Arrays.equals returns true for two nulls, and false when only one side is null or the
        // lengths differ.
        return Arrays.equals(value.value, value1.value)
    }
}

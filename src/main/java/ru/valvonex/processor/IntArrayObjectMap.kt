/*
 * Adapts the IntArray model, a wrapper around a nullable values array, to the mapping framework.
 * Equality, hashing and copying all work on the array's contents rather than its identity. JSON
 * reading and Parcel writing and reading hand the whole array to the shared JacksonJsoner and
 * Serializer helpers.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.models.IntArray
import java.util.Arrays

class IntArrayObjectMap : ObjectMap<IntArray> {

    override fun equals(value: BaseValue, o: Any?): Boolean {
        value as IntArray
        val _value = o as IntArray
        // Arrays.equals compares the arrays element by element; two null arrays are equal, and
        // null against any array is unequal.
        return Arrays.equals(value.values, _value.values)
    }

    override fun clone(o: Any): IntArray {
        val value = o as IntArray
        val clone = IntArray()
        // copyOf gives the copy its own array, so writing an element in one object does not show
        // in the other; a null array stays null through the safe call.
        clone.values = value.values?.copyOf()
        return clone
    }

    override fun getCurrentVersion(): Int = -2133280414

    override fun getFieldsParameter(): String? = null

    override fun create(): IntArray = IntArray()

    override fun createArray(i: Int): Array<out Any?> = arrayOfNulls<IntArray>(i)

    override fun read(s: String, o: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val value = o as IntArray
        var result = true
        when (s) {
            "values" -> value.values = JacksonJsoner.readIntArray(parser)
            else -> result = false
        }
        return result
    }

    override fun write(value: Any, parcel: Parcel) {
        val _value = value as IntArray
        Serializer.writeIntArray(parcel, _value.values)
    }

    override fun read(value: Any, parcel: Parcel) {
        val _value = value as IntArray
        _value.values = Serializer.readIntArray(parcel)
    }

    override fun hashCode(value: BaseValue): Int {
        value as IntArray
        var result = 1
        // Arrays.hashCode(null) is 0, giving 31; for [1, 2] it is 31*(31*1+1)+2 = 994, so the
        // result is 31+994 = 1025.
        result = 31 * result + Arrays.hashCode(value.values)
        return result
    }
}

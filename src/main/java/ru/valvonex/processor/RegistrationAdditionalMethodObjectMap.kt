/*
 * Maps a RegistrationAdditionalMethod, made of the name and next_button strings, across JSON, a
 * Parcel, equality, hashing and copying. The JSON read matches those two keys. write and the
 * Parcel read both handle name before next_button, and that shared order is what lets the Parcel
 * read pair each string with its field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.RegistrationAdditionalMethod

class RegistrationAdditionalMethodObjectMap : ObjectMap<RegistrationAdditionalMethod> {
    override fun create(): RegistrationAdditionalMethod {
        return RegistrationAdditionalMethod()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RegistrationAdditionalMethod>(size)
    }

    @Throws(IOException::class)
    override fun read(key: String, obj: Any, parser: JsonParser, ctxt: JsonNode): Boolean {
        val obj = obj as RegistrationAdditionalMethod
        // Returns false for any key other than "name" and "next_button", leaving the object
        // unchanged.
        when (key) {
            "name" -> obj.name = parser.valueAsString
            "next_button" -> obj.next_button = parser.valueAsString
            else -> return false
        }
        return true
    }

    @Throws(IOException::class)
    override fun write(from: Any, parcel: Parcel) {
        val from = from as RegistrationAdditionalMethod
        // name must be written before next_button, matching the Parcel read below.
        parcel.writeString(from.name)
        parcel.writeString(from.next_button)
    }

    @Throws(IOException::class)
    override fun read(obj: Any, parcel: Parcel) {
        val obj = obj as RegistrationAdditionalMethod
        obj.name = parcel.readString()
        obj.next_button = parcel.readString()
    }

    override fun equals(obj: BaseValue, b: Any): Boolean {
        val obj = obj as RegistrationAdditionalMethod
        val b = b as RegistrationAdditionalMethod
        // Both strings must match, and for each one two nulls count as equal.
        return (obj.name == null && b.name == null || obj.name == b.name) && (obj.next_button == null && b.next_button == null || obj.next_button == b.next_button)
    }

    override fun hashCode(obj: BaseValue): Int {
        val obj = obj as RegistrationAdditionalMethod
        // Applies the 31 multiplier in two steps. With both strings null the result is 31 * 31 =
        // 961. With only next_button null it is 31 * (31 + hash of name).
        return 31 * (31 + if (obj.name == null) 0 else obj.name.hashCode()) + if (obj.next_button == null) 0 else obj.next_button.hashCode()
    }

    override fun clone(a: Any): Any {
        return cloneExact(a as RegistrationAdditionalMethod)
    }

    private fun cloneExact(a: RegistrationAdditionalMethod): RegistrationAdditionalMethod {
        return RegistrationAdditionalMethod().apply {
            name = a.name
            next_button = a.next_button
        }
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun getFieldsParameter(): String? {
        return null
    }
}

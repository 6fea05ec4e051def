/*
 * Maps ReadMarkRequest objects, whose only handled field is the int array pull_ids, to and from a
 * Parcel and JSON, and gives them creation, copying, equality and hashing. write and the Parcel
 * read each touch just that one array, so they stay in step as long as both keep to it. JSON
 * reading goes one key per call and reports whether it took the key.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Arrays
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.puller.ReadMarkRequest

class ReadMarkRequestObjectMap : ObjectMap<ReadMarkRequest> {
    override fun create(): Any {
        return ReadMarkRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ReadMarkRequest>(size)
    }

    override fun clone(source: Any): Any {
        val other = source as ReadMarkRequest
        val `object` = ReadMarkRequest()

        // Array clone gives a separate int array, so later edits to one object's ids do not reach
        // the other; a null array stays null through the safe call.
        `object`.pull_ids = other.pull_ids?.clone()

        return `object`
    }

    override fun equals(
        value: BaseValue,
        other: Any
    ): Boolean {
        val `object` = value as ReadMarkRequest
        val otherObject = other as ReadMarkRequest
        // Compares element by element, so two distinct arrays both holding 1, 2 count as equal,
        // and two null arrays are equal as well.
        return Arrays.equals(`object`.pull_ids, otherObject.pull_ids)
    }

    override fun read(
        obj: Any,
        parcel: Parcel
    ) {
        val `object` = obj as ReadMarkRequest
        `object`.pull_ids = Serializer.readIntArray(parcel)
    }

    override fun read(
        key: String?,
        obj: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val `object` = obj as ReadMarkRequest
        when (key) {
            "pull_ids" -> {
                `object`.pull_ids = JacksonJsoner.readIntArray(jp)
            }
            else -> return false
        }
        return true
    }

    override fun write(
        obj: Any,
        parcel: Parcel
    ) {
        val `object` = obj as ReadMarkRequest
        Serializer.writeIntArray(parcel, `object`.pull_ids)
    }

    override fun getCurrentVersion(): Int {
        return -2133280414
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        val `object` = value as ReadMarkRequest
        var result = 1
        // Arrays.hashCode of a null array is 0, which gives 31 here; equal contents always hash
        // alike, so this agrees with equals.
        result = 31 * result + Arrays.hashCode(`object`.pull_ids)
        return result
    }
}

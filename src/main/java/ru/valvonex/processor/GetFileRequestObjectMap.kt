/*
 * Lets the mapping layer create, copy, compare, hash and serialize a file request, both from JSON
 * and to and from a Parcel. The only field it handles is the alias string array. Each method casts
 * its untyped argument to the request, so passing any other type throws ClassCastException.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.Copier
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.Serializer
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.louvre.GetFileRequest

class GetFileRequestObjectMap : ObjectMap<GetFileRequest> {
    override fun getCurrentVersion() = 366142910

    override fun getFieldsParameter(): String? {
            return null
        }

    override fun create(): Any = GetFileRequest()

    /**
     * arrayOfNulls builds a real array of the request type, and the cast only widens its static
     * type. Storing another type in the array therefore fails at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GetFileRequest>(size) as Array<Any?>

    override fun clone(value: Any) = GetFileRequest().apply {
        val list = value as GetFileRequest
        alias = Copier.cloneArray(list.alias, String::class.java)
    }

    override fun equals(value: BaseValue, value2: Any): Boolean {
        val thisValue = value as GetFileRequest
        val otherValue = value2 as GetFileRequest
        return thisValue.alias.contentEquals(otherValue.alias)
    }

    override fun hashCode(value: BaseValue): Int {
        val thisValue = value as GetFileRequest
        var result = 1
        // contentHashCode is 0 for a null alias and 1 for an empty one, giving 31 and 32. This
        // agrees with equals, which tells null and empty apart.
        result = 31 * result + thisValue.alias.contentHashCode()
        return result
    }

    override fun read(
        fieldName: String,
        value: Any,
        parser: JsonParser,
        jsonNode: JsonNode
    ): Boolean {
        val listValue = value as GetFileRequest
        // Returning false tells the caller this name was not read.
        when (fieldName) {
            "alias" -> listValue.alias = JacksonJsoner.readArray(parser, jsonNode, String::class.java)
            else -> return false
        }
        return true
    }

    override fun read(value: Any, parcel: Parcel) {
        val listValue = value as GetFileRequest
        listValue.alias = Serializer.readStringArray(parcel)
    }

    override fun write(value: Any, parcel: Parcel) {
        val itemsValue = value as GetFileRequest
        Serializer.writeStringArray(parcel, itemsValue.alias)
    }
}

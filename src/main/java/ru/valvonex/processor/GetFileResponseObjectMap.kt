/*
 * Lets the mapping layer create, copy, compare, hash and serialize a file response whose one
 * handled field is the file array of FileInfo entries. The array is read from JSON under the name
 * file and moved to and from a Parcel. Element work for clone, JSON and Parcel goes to Copier,
 * JacksonJsoner and Serializer with the FileInfo class. Each method first casts its argument to
 * the response type.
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
import ru.valvonex.models.kotlinmodels.louvre.FileInfo
import ru.valvonex.models.kotlinmodels.louvre.GetFileResponse

class GetFileResponseObjectMap: ObjectMap<GetFileResponse>{
    override fun getCurrentVersion() = 746644197

    override fun getFieldsParameter(): String? {
            return null
        }

    override fun create(): Any = GetFileResponse()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<GetFileResponse>(size) as Array<Any?>

    override fun clone(value: Any) = GetFileResponse().apply {
        val list = value as GetFileResponse
        file = Copier.cloneArray(list.file, FileInfo::class.java)
    }

    override fun equals(value: BaseValue, value2: Any): Boolean {
        val thisValue = value as GetFileResponse
        val otherValue = value2 as GetFileResponse
        // contentEquals compares entries pairwise with their own equals. Two responses match only
        // when both arrays are null, or when they have the same length and equal entries in order.
        return thisValue.file.contentEquals(otherValue.file)
    }

    override fun hashCode(value: BaseValue): Int {
        val thisValue = value as GetFileResponse
        var result = 1
        result = 31 * result + thisValue.file.contentHashCode()
        return result
    }

    override fun read(fieldName: String, value: Any, parser: JsonParser, jsonNode: JsonNode): Boolean {
        val listValue = value as GetFileResponse
        when (fieldName) {
            "file" -> listValue.file = JacksonJsoner.readArray(parser, jsonNode, FileInfo::class.java)
            else -> return false
        }
        return true
    }

    override fun read(value: Any, parcel: Parcel) {
        val listValue = value as GetFileResponse
        listValue.file = Serializer.readArray(parcel, FileInfo::class.java)
    }

    override fun write(value: Any, parcel: Parcel) {
        val itemsValue = value as GetFileResponse
        Serializer.writeArray(parcel, itemsValue.file, FileInfo::class.java)
    }
}

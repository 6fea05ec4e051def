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
import ru.valvonex.models.tv.TvImage

/**
 * Maps TvImage to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class TvImageObjectMap : ObjectMap<TvImage> {
    override fun create(): Any = TvImage()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<TvImage>(size)

    override fun clone(obj: Any): Any {
        val o = obj as TvImage
        val c = TvImage()
        c.path = o.path
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as TvImage
        val other = obj as TvImage
        return o.path == other.path
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as TvImage
        var result = 1
        result = result * 31 + Objects.hashCode(o.path)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as TvImage
        parcel.writeString(o.path)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as TvImage
        o.path = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as TvImage
        when (name) {
            "path" -> o.path = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "path"

    override fun getCurrentVersion(): Int = -1097813685
}

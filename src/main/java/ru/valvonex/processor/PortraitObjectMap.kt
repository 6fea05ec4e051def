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
import ru.valvonex.models.content.Portrait

/**
 * Maps Portrait to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class PortraitObjectMap : ObjectMap<Portrait> {
    override fun create(): Any = Portrait()

    override fun createArray(size: Int): Array<Portrait?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as Portrait
        val c = Portrait()
        c.path = o.path
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as Portrait
        val other = obj as Portrait
        return o.path == other.path
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as Portrait
        var result = 1
        result = result * 31 + Objects.hashCode(o.path)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as Portrait
        parcel.writeString(o.path)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as Portrait
        o.path = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as Portrait
        when (name) {
            "path" -> o.path = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "path"

    override fun getCurrentVersion(): Int = -1988890921
}

/*
 * Converts a TvProvider, a logo array of TvImage plus a name, between JSON, a Parcel and copies,
 * and defines its equality and hash. The Parcel holds logo first, then name; read must take them
 * back in the order write puts them, since nothing in the stream marks where one field ends. Array
 * work goes to Copier, Serializer and JacksonJsoner with TvImage as the element class.
 */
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
import ru.valvonex.models.tv.TvProvider

/**
 * Maps TvProvider to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class TvProviderObjectMap : ObjectMap<TvProvider> {
    override fun create(): Any = TvProvider()

    override fun createArray(size: Int): Array<TvProvider?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as TvProvider
        val c = TvProvider()
        // The logo array goes through Copier.cloneArray with its element class, while name is a
        // plain reference copy.
        c.logo = Copier.cloneArray(o.logo, TvImage::class.java)
        c.name = o.name
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as TvProvider
        val other = obj as TvProvider
        return Arrays.equals(o.logo, other.logo)
                && o.name == other.name
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as TvProvider
        var result = 1
        // Arrays.hashCode gives 0 for a null array, so a provider with null logo and null name
        // hashes to 31 * (31 * 1 + 0) + 0 = 961.
        result = result * 31 + Arrays.hashCode(o.logo)
        result = result * 31 + Objects.hashCode(o.name)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as TvProvider
        Serializer.writeArray(parcel, o.logo, TvImage::class.java)
        parcel.writeString(o.name)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as TvProvider
        o.logo = Serializer.readArray(parcel, TvImage::class.java)
        o.name = parcel.readString()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as TvProvider
        // Unknown keys return false without touching the object.
        when (name) {
            "logo" -> o.logo = JacksonJsoner.readArray(parser, node, TvImage::class.java)
            "name" -> o.name = parser.valueAsString
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "logo,name"

    override fun getCurrentVersion(): Int = -1649847400
}

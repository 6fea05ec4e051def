/*
 * Maps the Params string map of a BlockRequestParams between the object, a Parcel and JSON. The
 * Serializer string-map helpers write and read the Parcel form, and JacksonJsoner.readStringMap
 * reads the JSON form. The encoding of the map itself is therefore in those helpers.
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
import ru.valvonex.models.BlockRequestParams

/**
 * Maps BlockRequestParams to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class BlockRequestParamsObjectMap : ObjectMap<BlockRequestParams> {
    override fun create(): Any = BlockRequestParams()

    override fun createArray(size: Int): Array<BlockRequestParams?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as BlockRequestParams
        val c = BlockRequestParams()
        // The clone gets its own HashMap with the same keys and values, so putting into or
        // removing from one map leaves the other unchanged. A null map stays null.
        c.Params = o.Params?.let { HashMap(it) }
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as BlockRequestParams
        val other = obj as BlockRequestParams
        // Map equality compares entries, not the map class or insertion order, so the HashMap copy
        // made by clone equals its source.
        return o.Params == other.Params
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as BlockRequestParams
        var result = 1
        result = result * 31 + Objects.hashCode(o.Params)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as BlockRequestParams
        Serializer.writeStringMap(parcel, o.Params)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as BlockRequestParams
        o.Params = Serializer.readStringMap(parcel)
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as BlockRequestParams
        when (name) {
            "Params" -> o.Params = JacksonJsoner.readStringMap(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "Params"

    override fun getCurrentVersion(): Int = 1578214716
}

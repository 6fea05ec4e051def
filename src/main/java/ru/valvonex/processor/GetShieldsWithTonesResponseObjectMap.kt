/*
 * Copies, compares, hashes and serializes GetShieldsWithTonesResponse, whose single field is an
 * optional map from Int keys to ShieldsAndTones values. The Parcel write puts the entry count
 * first, or -25 when the map is null, followed by each key and its value. The Parcel read mirrors
 * that layout. The clone passes each value through Copier, and the JSON read matches no field
 * names.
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
import ru.valvonex.models.beerka.response.GetShieldsWithTonesResponse
import ru.valvonex.models.beerka.response.ShieldsAndTones

/**
 * Maps GetShieldsWithTonesResponse to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class GetShieldsWithTonesResponseObjectMap : ObjectMap<GetShieldsWithTonesResponse> {
    override fun create(): Any = GetShieldsWithTonesResponse()

    override fun createArray(size: Int): Array<GetShieldsWithTonesResponse?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as GetShieldsWithTonesResponse
        val c = GetShieldsWithTonesResponse()
        // mapValues builds a new map with the same keys and passes each value through
        // Copier.cloneObject. A null map stays null.
        c.data = o.data?.mapValues { Copier.cloneObject(it.value, ShieldsAndTones::class.java) }
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as GetShieldsWithTonesResponse
        val other = obj as GetShieldsWithTonesResponse
        return o.data == other.data
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as GetShieldsWithTonesResponse
        var result = 1
        result = result * 31 + Objects.hashCode(o.data)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as GetShieldsWithTonesResponse
        // Example: the map {3 → a, 7 → b} writes 2, then 3, a, 7, b. A null map writes only -25
        // and no entries.
        parcel.writeInt(o.data?.size ?: -25)
        o.data?.forEach { (k, v) -> parcel.writeInt(k); Serializer.write(parcel, v, ShieldsAndTones::class.java) }
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as GetShieldsWithTonesResponse
        val dataSize = parcel.readInt()
        // In each pair the key is read before its value, matching write. A count of -25 gives
        // null, and any other count reads that many entries, so 0 gives an empty map.
        o.data = if (dataSize == -25) null else (0 until dataSize).associate { parcel.readInt() to Serializer.read(parcel, ShieldsAndTones::class.java) }
    }

    /**
     * No name is matched, so every call returns false and JSON never sets data. getFieldsParameter
     * returns null to match.
     */
    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as GetShieldsWithTonesResponse
        when (name) {
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = null

    override fun getCurrentVersion(): Int = -730553772
}

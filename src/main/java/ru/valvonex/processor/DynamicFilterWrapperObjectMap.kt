/*
 * Converts a DynamicFilterWrapper, whose only mapped field is meta, between its object form, a
 * Parcel and JSON, and gives it value equality, hashing and copying. Each path hands meta to a
 * shared helper typed with DynamicFilter::class.java: Copier for the clone, Serializer for the
 * Parcel and JacksonJsoner for JSON.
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
import ru.valvonex.models.filter.DynamicFilter
import ru.valvonex.models.filter.DynamicFilterWrapper

/**
 * Maps DynamicFilterWrapper to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class DynamicFilterWrapperObjectMap : ObjectMap<DynamicFilterWrapper> {
    override fun create(): Any = DynamicFilterWrapper()

    override fun createArray(size: Int): Array<DynamicFilterWrapper?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as DynamicFilterWrapper
        val c = DynamicFilterWrapper()
        c.meta = Copier.cloneObject(o.meta, DynamicFilter::class.java)
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as DynamicFilterWrapper
        val other = obj as DynamicFilterWrapper
        // Kotlin == calls DynamicFilter's equals and is null-safe, so two wrappers whose meta is
        // null compare equal.
        return o.meta == other.meta
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as DynamicFilterWrapper
        var result = 1
        // Objects.hashCode gives 0 for a null meta, so a wrapper with no meta hashes to 31*1+0 =
        // 31.
        result = result * 31 + Objects.hashCode(o.meta)
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as DynamicFilterWrapper
        Serializer.write(parcel, o.meta, DynamicFilter::class.java)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as DynamicFilterWrapper
        // Mirrors write with the same class, since the Parcel carries no tag to say which field a
        // value belongs to.
        o.meta = Serializer.read(parcel, DynamicFilter::class.java)
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as DynamicFilterWrapper
        when (name) {
            "meta" -> o.meta = JacksonJsoner.readObject(parser, node, DynamicFilter::class.java)
            else -> return false
        }
        // Reached only after the "meta" branch has run; any other name has already returned false
        // without touching the object.
        return true
    }

    /**
     * The single JSON name that read(name, ...) accepts; it has to stay in step with the when
     * branches above.
     */
    override fun getFieldsParameter(): String? = "meta"

    override fun getCurrentVersion(): Int = -1931281894
}

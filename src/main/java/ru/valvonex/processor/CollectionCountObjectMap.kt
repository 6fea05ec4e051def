/*
 * Maps CollectionCount, a pair of ints named count and id, between JSON, a Parcel and copies, with
 * equality and hashing based on both values.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.CollectionCount

class CollectionCountObjectMap : ObjectMap<CollectionCount> {
    override fun clone(o: Any?): Any? {
        o as CollectionCount
        val collectionCount = CollectionCount()
        collectionCount.count = o.count
        collectionCount.id = o.id
        return collectionCount
    }

    override fun read(s: String, o: Any?, jp: JsonParser, root: JsonNode): Boolean {
        o as CollectionCount
        when (s) {
            "count" -> o.count = JacksonJsoner.tryParseInteger(jp)
            "id" -> o.id = JacksonJsoner.tryParseInteger(jp)
            else -> return false
        }

        return true
    }

    /**
     * The parcel order is count, then id, and read(o, parcel) reads them back in that order.
     */
    override fun write(o: Any, parcel: Parcel) {
        o as CollectionCount
        parcel.writeInt(o.count)
        parcel.writeInt(o.id)
    }

    /**
     * Unlike the maps that return null, this returns a list naming exactly the two JSON keys that
     * read(s, ...) accepts.
     */
    override fun getFieldsParameter(): String? {
        return "count,id"
    }

    /**
     * With count = 2 and id = 5, the first step gives 31 * 1 + 2 = 33 and the second gives 31 * 33
     * + 5 = 1028.
     */
    override fun hashCode(o: BaseValue?): Int {
        var objectHash = 1
        val value = o as CollectionCount
        objectHash = 31 * objectHash + value.count
        objectHash = 31 * objectHash + value.id
        return objectHash
    }

    /**
     * Checks the same two ints that hashCode combines, so equal counts always hash alike.
     */
    override fun equals(a: BaseValue?, b: Any?): Boolean {
        val value = a as CollectionCount
        val value2 = b as CollectionCount
        return value.count == value2.count &&
                value.id == value2.id
    }

    override fun getCurrentVersion(): Int {
        return 1789604920
    }

    override fun create(): Any? {
        return CollectionCount()
    }

    override fun createArray(size: Int): Array<out Any?> {
        @Suppress("UNCHECKED_CAST")
        return arrayOfNulls<CollectionCount>(size) as Array<Any>
    }

    override fun read(o: Any?, parcel: Parcel) {
        o as CollectionCount
        o.count = parcel.readInt()
        o.id = parcel.readInt()
    }
}

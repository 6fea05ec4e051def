/*
 * Maps ReleaseInfo, which holds two string bounds, date_interval_max and date_interval_min, for
 * the mapping library. It covers parcel round-trips, copying, equality, hashing and JSON key
 * reading. Every method handles the two fields in the same max-then-min order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.ReleaseInfo

class ReleaseInfoObjectMap : ObjectMap<ReleaseInfo> {

    override fun create(): Any = ReleaseInfo()

    @Suppress("UNCHECKED_CAST")
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ReleaseInfo>(size) as Array<Any?>

    override fun clone(baseValue: Any): Any {
        val o = baseValue as ReleaseInfo
        val prefix = ReleaseInfo()
        // Both fields are strings, so the copy shares them with the source.
        prefix.date_interval_max = o.date_interval_max
        prefix.date_interval_min = o.date_interval_min
        return prefix
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ReleaseInfo
        // The parcel holds only these two strings in this order, and read expects the same order.
        parcel.writeString(o.date_interval_max)
        parcel.writeString(o.date_interval_min)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ReleaseInfo
        o.date_interval_max = parcel.readString()
        o.date_interval_min = parcel.readString()
    }

    override fun getCurrentVersion(): Int = -185892020

    override fun equals(value: BaseValue, o: Any): Boolean {
        val current = value as ReleaseInfo
        val other = o as ReleaseInfo
        // Plain == on nullable strings: two nulls count as equal.
        var localEquals = other.date_interval_max == current.date_interval_max
        localEquals = localEquals and (other.date_interval_min == current.date_interval_min)
        return localEquals
    }

    override fun hashCode(value: BaseValue): Int {
        val current = value as ReleaseInfo
        // Both fields null gives 31 + 0 = 31, then 31 * 31 + 0 = 961.
        var h = 31 + Objects.hashCode(current.date_interval_max)
        h = h * 31 + Objects.hashCode(current.date_interval_min)
        return h
    }

    /**
     * Comma-separated, and lists exactly the two keys the JSON read below accepts.
     */
    override fun getFieldsParameter(): String = "date_interval_max,date_interval_min"

    override fun read(name: String, `object`: Any, jp: JsonParser, tree: JsonNode?): Boolean {
        val o = `object` as ReleaseInfo

        when(name) {
            "date_interval_max" -> { o.date_interval_max = jp.valueAsString; return true }
            "date_interval_min" -> { o.date_interval_min = jp.valueAsString; return true }
        }
        // Any other key is reported as not handled.
        return false
    }
}

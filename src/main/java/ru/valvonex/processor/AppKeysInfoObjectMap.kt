/*
 * Turns an AppKeysInfo into Parcel writes and JSON field assignments and back, copying the same
 * five fields in each direction. A Parcel round trip pairs create with read(obj, parcel), which
 * fills the instance it is given instead of returning a new one. The JSON read takes one field per
 * call, and it accepts exactly the names that getFieldsParameter lists. Every method casts its
 * argument to AppKeysInfo, so passing another type throws ClassCastException.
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
import ru.valvonex.models.AppKeysInfo

/**
 * Maps AppKeysInfo to and from a Parcel and JSON, and supplies its clone, equality and hash. The Parcel
 * holds the fields in name order with no tags, so write and read list them in the same order.
 */
@Suppress("UNCHECKED_CAST")
class AppKeysInfoObjectMap : ObjectMap<AppKeysInfo> {
    override fun create(): Any = AppKeysInfo()

    override fun createArray(size: Int): Array<AppKeysInfo?> = arrayOfNulls(size)

    override fun clone(obj: Any): Any {
        val o = obj as AppKeysInfo
        // A new instance receives each field by plain assignment, so the copy is equal to the
        // original under equals and gets the same hash.
        val c = AppKeysInfo()
        c.app_version = o.app_version
        c.k1 = o.k1
        c.k2 = o.k2
        c.key = o.key
        c.subsite = o.subsite
        return c
    }

    override fun equals(value: BaseValue, obj: Any): Boolean {
        val o = value as AppKeysInfo
        val other = obj as AppKeysInfo
        return o.app_version == other.app_version
                && o.k1 == other.k1
                && o.k2 == other.k2
                && o.key == other.key
                && o.subsite == other.subsite
    }

    override fun hashCode(value: BaseValue): Int {
        val o = value as AppKeysInfo
        // Starts at 1, then for each field, in the order equals checks them, multiplies by 31 and
        // adds that field's hash. Objects.hashCode gives 0 for a null string, and Int overflow
        // wraps silently.
        var result = 1
        result = result * 31 + o.app_version.hashCode()
        result = result * 31 + Objects.hashCode(o.k1)
        result = result * 31 + Objects.hashCode(o.k2)
        result = result * 31 + Objects.hashCode(o.key)
        result = result * 31 + o.subsite.hashCode()
        return result
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as AppKeysInfo
        parcel.writeInt(o.app_version)
        parcel.writeString(o.k1)
        parcel.writeString(o.k2)
        parcel.writeString(o.key)
        parcel.writeInt(o.subsite)
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as AppKeysInfo
        o.app_version = parcel.readInt()
        o.k1 = parcel.readString()
        o.k2 = parcel.readString()
        o.key = parcel.readString()
        o.subsite = parcel.readInt()
    }

    override fun read(name: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val o = obj as AppKeysInfo
        // A matched name assigns its field and then reaches return true. An unknown name returns
        // false and leaves the object as it was.
        when (name) {
            "app_version" -> o.app_version = JacksonJsoner.tryParseInteger(parser)
            "k1" -> o.k1 = parser.valueAsString
            "k2" -> o.k2 = parser.valueAsString
            "key" -> o.key = parser.valueAsString
            "subsite" -> o.subsite = JacksonJsoner.tryParseInteger(parser)
            else -> return false
        }
        return true
    }

    override fun getFieldsParameter(): String? = "app_version,k1,k2,key,subsite"

    override fun getCurrentVersion(): Int = 459815673
}

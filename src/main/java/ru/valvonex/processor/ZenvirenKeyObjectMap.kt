/*
 * Maps a ZenvirenKey made of two strings, key and uid, between a Parcel and JSON, and supplies
 * copying, equality and hashing over both. The parcel carries key before uid, and read follows the
 * same order. JSON keys equal the property names, matching the comma-separated list from
 * getFieldsParameter.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.zenviren.ZenvirenKey

class ZenvirenKeyObjectMap : ObjectMap<ZenvirenKey?> {
    override fun write(obj: Any, parcel: Parcel) {
        val obj = obj as ZenvirenKey

        parcel.writeString(obj.key)
        parcel.writeString(obj.uid)
    }

    /**
     * Swapping these two reads would quietly exchange key and uid, because both are plain strings
     * with no names in the parcel.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val obj = obj as ZenvirenKey

        obj.key = parcel.readString()
        obj.uid = parcel.readString()
    }

    override fun read(name: String?, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        val obj = obj as ZenvirenKey

        // A JSON null or a non-scalar value yields null through getValueAsString. Unknown names
        // return false and leave obj unchanged.
        return when (name) {
            "key" -> {
                obj.key = parser.valueAsString
                true
            }
            "uid" -> {
                obj.uid = parser.valueAsString
                true
            }
            else -> false
        }
    }

    override fun clone(obj: Any): ZenvirenKey? {
        val obj = obj as ZenvirenKey

        return ZenvirenKey().also {
            it.key = obj.key
            it.uid = obj.uid
        }
    }

    override fun create(): ZenvirenKey {
        return ZenvirenKey()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ZenvirenKey>(size)
    }

    /**
     * Objects.equals treats matching nulls as equal. obj must be a non-null ZenvirenKey, or the
     * cast throws.
     */
    override fun equals(lhs: BaseValue, obj: Any?): Boolean {
        lhs as ZenvirenKey
        obj as ZenvirenKey

        return Objects.equals(lhs.key, obj.key) && Objects.equals(lhs.uid, obj.uid)
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    override fun getFieldsParameter(): String? {
        return "key,uid"
    }

    override fun hashCode(obj: BaseValue): Int {
        obj as ZenvirenKey

        // Order matters. With both strings null the result is 31*(31*1+0)+0 = 961. key "a" with
        // uid "b" gives (31+97)*31+98 = 4066, while the reverse gives (31+98)*31+97 = 4096.
        var hash = 1 // seed
        hash = 31 * hash + Objects.hashCode(obj.key)
        hash = 31 * hash + Objects.hashCode(obj.uid)
        return hash
    }
}

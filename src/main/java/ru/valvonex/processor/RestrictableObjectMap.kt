/*
 * Maps Restrictable, with its available flag and restricted string, between Parcel, JSON and
 * memory. Parcel read and write both take available first and restricted second. The JSON reader
 * accepts the same two keys that getFieldsParameter lists, and equals, hashCode and clone use both
 * fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.content.Restrictable

class RestrictableObjectMap : ObjectMap<Restrictable> {
    override fun getFieldsParameter(): String? {
        return "available,restricted"
    }

    override fun getCurrentVersion(): Int {
        return 1787471695
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as Restrictable
        o.available = parcel.readBoolean()
        o.restricted = parcel.readString()
    }

    /**
     * Both known keys fall through to the shared return true below, and only an unknown key leaves
     * early with false.
     */
    override fun read(key: String, obj: Any, jp: JsonParser, root: JsonNode): Boolean {
        val o = obj as Restrictable
        when (key) {
            "available" -> o.available = JacksonJsoner.tryParseBoolean(jp)
            "restricted" -> o.restricted = jp.valueAsString
            else -> return false
        }
        return true
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as Restrictable
        parcel.writeBoolean(o.available)
        parcel.writeString(o.restricted)
    }

    override fun create(): Any {
        return Restrictable()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<Restrictable>(size)
    }

    override fun clone(obj: Any): Any {
        val o = obj as Restrictable
        val r = Restrictable()
        r.available = o.available
        r.restricted = o.restricted
        return r
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val one = value1 as Restrictable
        val two = value2 as Restrictable
        return one.available == two.available &&
                one.restricted == two.restricted
    }

    /**
     * Uses 1231 for true and 1237 for false, as Boolean.hashCode does. For example, available true
     * and restricted null give 31 + 1231 = 1262, then 31 * 1262 + 0 = 39122.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as Restrictable
        var hash = 31 + (if (o.available) 1231 else 1237)
        hash = 31 * hash + o.restricted.hashCode()
        return hash
    }
}

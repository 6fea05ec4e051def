/*
 * Maps the Property model, a pair of name and value strings each with an int id, to and from
 * Parcel and JSON, and copies, compares and hashes it. All four fields move in one fixed order
 * through write, read, equals and hashCode. Parcel data has no field tags, so write and read must
 * keep that order in step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.Property

class PropertyObjectMap : ObjectMap<Property> {
    override fun create(): Any = Property()

    override fun getCurrentVersion(): Int = -1450194804

    /**
     * Lists the four JSON keys that read(key, ...) accepts, in the same order as its branches.
     */
    override fun getFieldsParameter(): String? = "property,property_id,value,value_id"

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<Property>(length) as Array<Any>

    /**
     * All four fields are immutable strings or ints, so plain assignment gives an independent
     * copy.
     */
    override fun clone(value: Any): Any {
        val v1 = value as Property
        val v2 = Property()
        v2.property = v1.property
        v2.property_id = v1.property_id
        v2.value = v1.value
        v2.value_id = v1.value_id
        return v2
    }

    /**
     * The order is string, int, string, int; read(o, parcel) must consume the values in exactly
     * this sequence.
     */
    override fun write(o: Any, parcel: Parcel) {
        val value = o as Property
        parcel.writeString(value.property)
        parcel.writeInt(value.property_id)
        parcel.writeString(value.value)
        parcel.writeInt(value.value_id)
    }

    override fun read(o: Any, parcel: Parcel) {
        val value = o as Property
        value.property = parcel.readString()
        value.property_id = parcel.readInt()
        value.value = parcel.readString()
        value.value_id = parcel.readInt()
    }

    /**
     * The ids are parsed through JacksonJsoner.tryParseInteger, and the strings are taken straight
     * from the token. Unknown keys return false.
     */
    override fun read(key: String, o: Any, jp: JsonParser, root: JsonNode): Boolean {
        val value = o as Property
        var result = true
        when (key) {
            "property" -> value.property = jp.valueAsString
            "property_id" -> value.property_id = JacksonJsoner.tryParseInteger(jp)
            "value" -> value.value = jp.valueAsString
            "value_id" -> value.value_id = JacksonJsoner.tryParseInteger(jp)
            else -> result = false
        }
        return result
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val v1 = a as Property
        val v2 = b as Property

        return (v1.property == v2.property
                && v1.property_id == v2.property_id
                && v1.value == v2.value
                && v1.value_id == v2.value_id)
    }

    /**
     * Example: with property null, property_id 5, value null and value_id 7, hp goes 31, then 31 *
     * 31 + 5 = 966, then 966 * 31 + 0 = 29946, then 29946 * 31 + 7 = 928333.
     */
    override fun hashCode(value: BaseValue): Int {
        val v = value as Property
        var hp = 1
        hp = hp * 31 + Objects.hashCode(v.property)
        hp = hp * 31 + v.property_id
        hp = hp * 31 + Objects.hashCode(v.value)
        hp = hp * 31 + v.value_id
        return hp
    }
}

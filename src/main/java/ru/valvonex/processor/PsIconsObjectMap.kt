/*
 * Maps PsIcons, two icon strings keyed by the JSON names "32" and "64", to and from Parcel and
 * JSON. Those two JSON keys fill the fields size1 and size2 in that order. The same pairing holds
 * in the Parcel layout, clone, equals and hashCode.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.billing.PsIcons

class PsIconsObjectMap : ObjectMap<PsIcons> {
    override fun create(): Any = PsIcons()

    override fun getCurrentVersion(): Int = -185892020

    /**
     * The JSON keys, comma-separated; they are the same two literals matched in read(key, ...).
     */
    override fun getFieldsParameter(): String? = "32,64"

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<PsIcons>(length) as Array<Any>

    override fun clone(value: Any): Any {
        val v1 = value as PsIcons
        val v2 = PsIcons()
        v2.size1 = v1.size1
        v2.size2 = v1.size2
        return v2
    }

    /**
     * The strings go out as size1 then size2, and read(o, parcel) reads them back in that same
     * order.
     */
    override fun write(o: Any, parcel: Parcel) {
        val value = o as PsIcons
        parcel.writeString(value.size1)
        parcel.writeString(value.size2)
    }

    override fun read(o: Any, parcel: Parcel) {
        val value = o as PsIcons
        value.size1 = parcel.readString()
        value.size2 = parcel.readString()
    }

    /**
     * The key "32" fills size1 and "64" fills size2. Any other key returns false without touching
     * the object.
     */
    override fun read(key: String, o: Any, jp: JsonParser, root: JsonNode): Boolean {
        val value = o as PsIcons
        var result = true
        when (key) {
            "32" -> value.size1 = jp.valueAsString
            "64" -> value.size2 = jp.valueAsString
            else -> result = false
        }
        return result
    }

    override fun equals(a: BaseValue, b: Any): Boolean {
        val v1 = a as PsIcons
        val v2 = b as PsIcons

        return (v1.size1 == v2.size1
                && v1.size2 == v2.size2)
    }

    /**
     * When both fields are null, hp goes 1 * 31 + 0 = 31, then 31 * 31 + 0 = 961.
     */
    override fun hashCode(value: BaseValue): Int {
        val v = value as PsIcons
        var hp = 1
        hp = hp * 31 + Objects.hashCode(v.size1)
        hp = hp * 31 + Objects.hashCode(v.size2)
        return hp
    }
}

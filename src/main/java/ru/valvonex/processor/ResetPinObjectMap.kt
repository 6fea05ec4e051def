/*
 * Maps ResetPin, which carries a single pin string, between Parcel, JSON and memory. The parcel
 * and JSON readers fill pin and write emits it, while clone, equals and hashCode all work from
 * that one field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.ResetPin

class ResetPinObjectMap : ObjectMap<ResetPin> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun read(obj: Any, parcel: Parcel) {
        val o = obj as ResetPin
        o.pin = parcel.readString()
    }

    /**
     * Claims only the "pin" key, and any other key returns false so the caller handles it.
     */
    override fun read(key: String, obj: Any, jp: JsonParser, root: JsonNode): Boolean {
        val o = obj as ResetPin
        when (key) {
            "pin" -> {
                o.pin = jp.valueAsString
                return true
            }
            else -> return false
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        val o = obj as ResetPin
        parcel.writeString(o.pin)
    }

    override fun create(): Any {
        return ResetPin()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ResetPin>(size)
    }

    /**
     * The new ResetPin shares the pin String rather than copying it, since a String cannot be
     * changed in place.
     */
    override fun clone(obj: Any): Any {
        val o = obj as ResetPin
        val r = ResetPin()
        r.pin = o.pin
        return r
    }

    override fun equals(value1: BaseValue, value2: Any): Boolean {
        val one = value1 as ResetPin
        val two = value2 as ResetPin
        return one.pin == two.pin
    }

    /**
     * hashCode on a null pin gives 0, so a ResetPin without a pin hashes to 31.
     */
    override fun hashCode(value: BaseValue): Int {
        val o = value as ResetPin
        var hash = 31 + o.pin.hashCode()
        return hash
    }
}

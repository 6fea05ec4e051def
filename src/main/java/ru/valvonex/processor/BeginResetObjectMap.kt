/*
 * Handles BeginReset for the mapping layer: instances and arrays, hashing and equality over
 * device, email and phone, a shallow copy, and moving the three strings through a Parcel or in
 * from JSON. Parcel write and read both use the order device, email, phone. Since all three are
 * strings, a mismatch in that order would not fail but would silently swap values between fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.BeginReset

class BeginResetObjectMap : ObjectMap<BeginReset> {
    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): BeginReset {
        return BeginReset()
    }

    override fun createArray(n: Int): Array<out Any?> {
        return arrayOfNulls<BeginReset>(n)
    }

    /**
     * Example with device null, email "a" (hash 97) and phone null: 1*31+0=31, 31*31+97=1058,
     * 1058*31+0=32798.
     */
    override fun hashCode(value: BaseValue): Int {
        val origin = value as BeginReset
        var result = 1
        result = HASH_PRIME * result + (if (origin.device == null) 0 else origin.device.hashCode())
        result = HASH_PRIME * result + (if (origin.email == null) 0 else origin.email.hashCode())
        result = HASH_PRIME * result + (if (origin.phone == null) 0 else origin.phone.hashCode())
        return result
    }

    /**
     * device and email treat two nulls as equal and otherwise compare by content.
     */
    override fun equals(value: BaseValue, o: Any?): Boolean {
        val origin = value as BeginReset
        val that = o as BeginReset
        if (origin.device == null) {
            if (that.device != null) return false
        } else if (origin.device != that.device) return false
        if (origin.email == null) {
            if (that.email != null) return false
        } else if (origin.email != that.email) return false
        // For phone, equal values, including both null, return true at once; a null on the origin
        // side alone returns false, and otherwise the last comparison decides.
        if (origin.phone == that.phone) return true
        if (origin.phone == null) return false
        if (origin.phone != that.phone) return false
        return true
    }

    @Throws(IOException::class)
    override fun read(o: Any, parcel: Parcel) {
        val origin = o as BeginReset
        origin.device = parcel.readString()
        origin.email = parcel.readString()
        origin.phone = parcel.readString()
    }

    /**
     * Maps the keys device, email and phone to their fields from the parser's current string
     * value; other keys return false and change nothing.
     */
    @Throws(IOException::class)
    override fun read(fieldKey: String, o: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val origin = o as BeginReset
        var result = true
        when (fieldKey) {
            "device" -> origin.device = jp.valueAsString
            "email" -> origin.email = jp.valueAsString
            "phone" -> origin.phone = jp.valueAsString
            else -> result = false
        }
        return result
    }

    @Throws(IOException::class)
    override fun write(o: Any, parcel: Parcel) {
        val origin = o as BeginReset
        parcel.writeString(origin.device)
        parcel.writeString(origin.email)
        parcel.writeString(origin.phone)
    }

    public override fun clone(o: Any): BeginReset {
        val origin = o as BeginReset
        val result = BeginReset()
        result.device = origin.device
        result.email = origin.email
        result.phone = origin.phone
        return result
    }

    companion object {
        private val HASH_PRIME = 31
    }
}

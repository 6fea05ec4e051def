/*
 * Supplies the mapping layer with everything it needs for BeginConfirmationRequest: new instances
 * and arrays, value-based hashing and equality over contact, contact_type and device, a
 * field-by-field copy, and transfer of those fields through a Parcel or in from JSON. The two
 * Parcel methods share one field order: contact as a string, then contact_type as an int, then
 * device as a string. A value written by write is therefore restored by read, and reordering one
 * method without the other shifts every later field. JSON input arrives one key at a time through
 * the four-argument read.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.BeginConfirmationRequest

class BeginConfirmationRequestObjectMap : ObjectMap<BeginConfirmationRequest> {
    override fun getCurrentVersion(): Int {
        return -581293130
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): BeginConfirmationRequest {
        return BeginConfirmationRequest()
    }

    override fun createArray(n: Int): Array<out Any?> {
        return arrayOfNulls<BeginConfirmationRequest>(n)
    }

    /**
     * Folds the fields in with multiplier 31 from a seed of 1, and a null string counts as 0; for
     * contact null, contact_type 2 and device null the steps are 1*31+0=31, 31*31+2=963,
     * 963*31+0=29853.
     */
    override fun hashCode(value: BaseValue): Int {
        val origin = value as BeginConfirmationRequest
        var result = 1
        result = HASH_PRIME * result + (if (origin.contact == null) 0 else origin.contact.hashCode())
        result = HASH_PRIME * result + origin.contact_type
        result = HASH_PRIME * result + (if (origin.device == null) 0 else origin.device.hashCode())
        return result
    }

    /**
     * Both arguments are cast without a check, so o must be a BeginConfirmationRequest; the
     * strings compare by content and two nulls count as equal.
     */
    override fun equals(value: BaseValue, o: Any?): Boolean {
        val origin = value as BeginConfirmationRequest
        val that = o as BeginConfirmationRequest
        if (origin.contact == null) {
            if (that.contact != null) return false
        } else if (origin.contact != that.contact) return false
        if (origin.contact_type != that.contact_type) return false
        if (origin.device == null) {
            if (that.device != null) return false
        } else if (origin.device != that.device) return false
        return true
    }

    @Throws(IOException::class)
    override fun read(o: Any, parcel: Parcel) {
        val origin = o as BeginConfirmationRequest
        origin.contact = parcel.readString()
        origin.contact_type = parcel.readInt()
        origin.device = parcel.readString()
    }

    /**
     * Sets the field named by fieldKey from the parser's current value, and jn is not used; any
     * other key leaves the object untouched and returns false.
     */
    @Throws(IOException::class)
    override fun read(fieldKey: String, o: Any, jp: JsonParser, jn: JsonNode): Boolean {
        val origin = o as BeginConfirmationRequest
        var result = true
        when (fieldKey) {
            "contact" -> origin.contact = jp.valueAsString
            "contact_type" -> origin.contact_type = JacksonJsoner.tryParseInteger(jp)
            "device" -> origin.device = jp.valueAsString
            else -> result = false
        }
        return result
    }

    @Throws(IOException::class)
    override fun write(o: Any, parcel: Parcel) {
        val origin = o as BeginConfirmationRequest
        parcel.writeString(origin.contact)
        parcel.writeInt(origin.contact_type)
        parcel.writeString(origin.device)
    }

    /**
     * Copies the three fields into a fresh instance; the copy shares the same String references as
     * the source.
     */
    public override fun clone(o: Any): BeginConfirmationRequest {
        val origin = o as BeginConfirmationRequest
        val result = BeginConfirmationRequest()
        result.contact = origin.contact
        result.contact_type = origin.contact_type
        result.device = origin.device
        return result
    }

    companion object {
        private val HASH_PRIME = 31
    }
}

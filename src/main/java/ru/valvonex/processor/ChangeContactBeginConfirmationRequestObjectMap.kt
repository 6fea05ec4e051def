/*
 * Adapts ChangeContactBeginConfirmationRequest to the ObjectMap contract, covering its two fields,
 * contact and contact_type. The fields move through a Parcel in a fixed order and through JSON by
 * field name. The class also creates, copies, compares and hashes the request. The Parcel read and
 * write must keep the same order.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ChangeContactBeginConfirmationRequest

class ChangeContactBeginConfirmationRequestObjectMap : ObjectMap<ChangeContactBeginConfirmationRequest> {
    /**
     * Reads the string first and the int second, matching write.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val message: ChangeContactBeginConfirmationRequest = obj as ChangeContactBeginConfirmationRequest
        message.contact = parcel.readString()
        message.contact_type = parcel.readInt()
    }

    /**
     * Returns true for "contact" or "contact_type" after storing the value. Any other name returns
     * false and leaves the object unchanged.
     */
    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser?,
        node: JsonNode?,
    ): Boolean {
        val message: ChangeContactBeginConfirmationRequest = obj as ChangeContactBeginConfirmationRequest
        when (fieldName) {
            "contact" -> {
                // The !! throws NullPointerException if no parser is supplied.
                message.contact = parser!!.valueAsString
                return true
            }
            "contact_type" -> {
                message.contact_type = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    /**
     * Both fields are copied by value or reference. This gives an independent copy because strings
     * are immutable.
     */
    override fun clone(obj: Any): Any {
        val original: ChangeContactBeginConfirmationRequest = obj as ChangeContactBeginConfirmationRequest
        val copy: ChangeContactBeginConfirmationRequest = ChangeContactBeginConfirmationRequest()
        copy.contact = original.contact
        copy.contact_type = original.contact_type
        return copy
    }

    override fun create(): Any {
        return ChangeContactBeginConfirmationRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ChangeContactBeginConfirmationRequest>(size) as Array<Any?>
    }

    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val m1: ChangeContactBeginConfirmationRequest = obj1 as ChangeContactBeginConfirmationRequest
        val m2: ChangeContactBeginConfirmationRequest = obj2 as ChangeContactBeginConfirmationRequest
        return Objects.equals(m1.contact, m2.contact) &&
                m1.contact_type == m2.contact_type
    }

    override fun getCurrentVersion(): Int {
        return -1797671276
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * A null contact adds 0, and contact_type is added as it stands. Example: a null contact with
     * contact_type 2 gives 31, then 31*31+2=963.
     */
    override fun hashCode(obj: BaseValue): Int {
        var result = 1
        val message: ChangeContactBeginConfirmationRequest = obj as ChangeContactBeginConfirmationRequest
        result = 31 * result + Objects.hashCode(message.contact)
        result = 31 * result + message.contact_type
        return result
    }

    /**
     * Writes the string before the int, which is the order the Parcel read expects.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val message: ChangeContactBeginConfirmationRequest = obj as ChangeContactBeginConfirmationRequest
        parcel.writeString(message.contact)
        parcel.writeInt(message.contact_type)
    }
}

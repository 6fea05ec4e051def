/*
 * Adapts ChangeContactConfirmRequest to the ObjectMap contract, covering its two fields, code and
 * contact_type. It handles the Parcel and JSON forms and also creates, copies, compares and hashes
 * the request. The Parcel read must mirror write: the string comes first, then the int.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ChangeContactConfirmRequest

class ChangeContactConfirmRequestObjectMap : ObjectMap<ChangeContactConfirmRequest> {
    /**
     * Reads the string first and the int second, matching write.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val message: ChangeContactConfirmRequest = obj as ChangeContactConfirmRequest
        message.code = parcel.readString()
        message.contact_type = parcel.readInt()
    }

    /**
     * Returns true for "code" or "contact_type" after storing the value. Any other name returns
     * false and leaves the object unchanged.
     */
    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser?,
        node: JsonNode?,
    ): Boolean {
        val message: ChangeContactConfirmRequest = obj as ChangeContactConfirmRequest
        when (fieldName) {
            "code" -> {
                // The !! throws NullPointerException if no parser is supplied.
                message.code = parser!!.valueAsString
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
     * Both fields are copied directly, and the shared string is safe because strings are
     * immutable.
     */
    override fun clone(obj: Any): Any {
        val original: ChangeContactConfirmRequest = obj as ChangeContactConfirmRequest
        val copy: ChangeContactConfirmRequest = ChangeContactConfirmRequest()
        copy.code = original.code
        copy.contact_type = original.contact_type
        return copy
    }

    override fun create(): Any {
        return ChangeContactConfirmRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ChangeContactConfirmRequest>(size) as Array<Any?>
    }

    /**
     * Objects.equals treats two null codes as equal. A mismatched type throws ClassCastException.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val m1: ChangeContactConfirmRequest = obj1 as ChangeContactConfirmRequest
        val m2: ChangeContactConfirmRequest = obj2 as ChangeContactConfirmRequest
        return Objects.equals(m1.code, m2.code) &&
                m1.contact_type == m2.contact_type
    }

    override fun getCurrentVersion(): Int {
        return -1797671276
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * A null code adds 0. Example: a null code with contact_type 1 gives 31, then 31*31+1=962.
     */
    override fun hashCode(obj: BaseValue): Int {
        var result = 1
        val message: ChangeContactConfirmRequest = obj as ChangeContactConfirmRequest
        result = 31 * result + Objects.hashCode(message.code)
        result = 31 * result + message.contact_type
        return result
    }

    /**
     * Writes the string before the int, which is the order the Parcel read expects.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val message: ChangeContactConfirmRequest = obj as ChangeContactConfirmRequest
        parcel.writeString(message.code)
        parcel.writeInt(message.contact_type)
    }
}

/*
 * Adapts ChangeContactBeginConfirmationResponse, which has the single string field tries_left, to
 * the ObjectMap contract. That one field goes through the Parcel and JSON paths, copying, equality
 * and hashing. Because there is only one field, the Parcel layout is just that one string.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ChangeContactBeginConfirmationResponse

class ChangeContactBeginConfirmationResponseObjectMap : ObjectMap<ChangeContactBeginConfirmationResponse> {
    /**
     * Reads the one string that write emits.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val message: ChangeContactBeginConfirmationResponse = obj as ChangeContactBeginConfirmationResponse
        message.tries_left = parcel.readString()
    }

    /**
     * Only the name "tries_left" is consumed, and the method returns true for it. Every other name
     * returns false and leaves the object unchanged. The !! throws if no parser is supplied.
     */
    override fun read(
        fieldName: String,
        obj: Any,
        parser: JsonParser?,
        node: JsonNode?,
    ): Boolean {
        val message: ChangeContactBeginConfirmationResponse = obj as ChangeContactBeginConfirmationResponse
        when (fieldName) {
            "tries_left" -> {
                message.tries_left = parser!!.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Copying the string reference is enough, because strings are immutable.
     */
    override fun clone(obj: Any): Any {
        val original: ChangeContactBeginConfirmationResponse = obj as ChangeContactBeginConfirmationResponse
        val copy: ChangeContactBeginConfirmationResponse = ChangeContactBeginConfirmationResponse()
        copy.tries_left = original.tries_left
        return copy
    }

    override fun create(): Any {
        return ChangeContactBeginConfirmationResponse()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ChangeContactBeginConfirmationResponse>(size) as Array<Any?>
    }

    /**
     * Two null tries_left values compare equal. A mismatched type throws ClassCastException.
     */
    override fun equals(obj1: BaseValue, obj2: Any): Boolean {
        val m1: ChangeContactBeginConfirmationResponse = obj1 as ChangeContactBeginConfirmationResponse
        val m2: ChangeContactBeginConfirmationResponse = obj2 as ChangeContactBeginConfirmationResponse
        return Objects.equals(m1.tries_left, m2.tries_left)
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * The result is 31 plus the string's hash, or exactly 31 when tries_left is null.
     */
    override fun hashCode(obj: BaseValue): Int {
        var result = 1
        val message: ChangeContactBeginConfirmationResponse = obj as ChangeContactBeginConfirmationResponse
        result = 31 * result + Objects.hashCode(message.tries_left)
        return result
    }

    /**
     * Writes the single string that the Parcel read expects.
     */
    override fun write(obj: Any, parcel: Parcel) {
        val message: ChangeContactBeginConfirmationResponse = obj as ChangeContactBeginConfirmationResponse
        parcel.writeString(message.tries_left)
    }
}

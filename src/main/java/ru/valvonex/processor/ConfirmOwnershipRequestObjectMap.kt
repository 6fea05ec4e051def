/*
 * Maps ConfirmOwnershipRequest between JSON, a Parcel stream and copies, with equality and hashing
 * over all three of its fields: a code string, an integer contact_type and a device string. The
 * JSON keys are the snake_case property names. The Parcel methods write and read in the order
 * code, contact_type, device.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ConfirmOwnershipRequest

class ConfirmOwnershipRequestObjectMap : ObjectMap<ConfirmOwnershipRequest> {
    override fun getCurrentVersion(): Int {
        return -581293130
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return ConfirmOwnershipRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ConfirmOwnershipRequest>(size)
    }

    /**
     * contact_type is parsed by tryParseInteger, while code and device take the token's string.
     * The method returns true once a known key has been stored and false for any other key.
     */
    override fun read(label: String, parent: Any, jp: JsonParser, node: JsonNode): Boolean {
        run {
            when (label) {
                "code" -> {
                    (parent as ConfirmOwnershipRequest).code = jp.valueAsString
                    return true
                }

                "contact_type" -> {
                    (parent as ConfirmOwnershipRequest).contact_type =
                        JacksonJsoner.tryParseInteger(jp)
                    return true
                }

                "device" -> {
                    (parent as ConfirmOwnershipRequest).device = jp.valueAsString
                    return true
                }
            }
            return false
        }
    }

    /**
     * read below must take the same three values in this order (a string, an int, a string), or
     * the stream falls out of step.
     */
    override fun write(objToStore: Any, parcel: Parcel) {
        parcel.writeString((objToStore as ConfirmOwnershipRequest).code)
        parcel.writeInt(objToStore.contact_type)
        parcel.writeString(objToStore.device)
    }

    override fun read(objToLoad: Any, parcel: Parcel) {
        (objToLoad as ConfirmOwnershipRequest).code = parcel.readString()
        objToLoad.contact_type = parcel.readInt()
        objToLoad.device = parcel.readString()
    }

    override fun clone(value: Any): Any {
        val clone: ConfirmOwnershipRequest = ConfirmOwnershipRequest()
        clone.code = (value as ConfirmOwnershipRequest).code
        clone.contact_type = value.contact_type
        clone.device = value.device
        return clone
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        return java.util.Objects.equals((lhs as ConfirmOwnershipRequest).code, (rhs as ConfirmOwnershipRequest).code) &&
                (lhs.contact_type == rhs.contact_type) &&
                java.util.Objects.equals(
                    lhs.device,
                    rhs.device
                )
    }

    /**
     * contact_type adds its own value directly. Example with code and device null and contact_type
     * 2: 1, then 31, then 31 * 31 + 2 = 963, then 31 * 963 + 0 = 29853.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        result = 31 * result + java.util.Objects.hashCode((value as ConfirmOwnershipRequest).code)
        result = 31 * result + value.contact_type
        result = 31 * result + java.util.Objects.hashCode(value.device)
        return result
    }
}

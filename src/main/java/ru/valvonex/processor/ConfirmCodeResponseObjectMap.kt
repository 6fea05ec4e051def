/*
 * Maps ConfirmCodeResponse between JSON, a Parcel stream and copies, and gives it equality and
 * hashing on device alone, its only mapped field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.ConfirmCodeResponse

class ConfirmCodeResponseObjectMap : ObjectMap<ConfirmCodeResponse> {
    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): Any {
        return ConfirmCodeResponse()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<ConfirmCodeResponse>(size)
    }

    /**
     * Returns true only for the "device" key, after storing the token's string value. Every other
     * key returns false without touching parent.
     */
    override fun read(label: String, parent: Any, jp: JsonParser, node: JsonNode): Boolean {
        run {
            when (label) {
                "device" -> {
                    (parent as ConfirmCodeResponse).device = jp.valueAsString
                    return true
                }
            }
            return false
        }
    }

    override fun write(objToStore: Any, parcel: Parcel) {
        parcel.writeString((objToStore as ConfirmCodeResponse).device)
    }

    override fun read(objToLoad: Any, parcel: Parcel) {
        (objToLoad as ConfirmCodeResponse).device = parcel.readString()
    }

    /**
     * The clone shares the device String with the source, which is enough because Kotlin strings
     * cannot be changed.
     */
    override fun clone(value: Any): Any {
        val clone: ConfirmCodeResponse = ConfirmCodeResponse()
        clone.device = (value as ConfirmCodeResponse).device
        return clone
    }

    override fun equals(lhs: BaseValue, rhs: Any): Boolean {
        return java.util.Objects.equals((lhs as ConfirmCodeResponse).device, (rhs as ConfirmCodeResponse).device)
    }

    /**
     * With device null the result is 31 * 1 + 0 = 31. Otherwise it is 31 plus the string's own
     * hash, wrapping on Int overflow.
     */
    override fun hashCode(value: BaseValue): Int {
        var result = 1
        result = 31 * result + java.util.Objects.hashCode((value as ConfirmCodeResponse).device)
        return result
    }
}

/*
 * Maps a RegistrationByPhoneRequest with string fields delivery_method, device and phone onto the
 * mapping framework's operations. JSON keys are read one at a time, and the Parcel write and read
 * follow the order delivery_method, device, phone. clone, equals and hashCode copy, compare or
 * combine the same three fields.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.RegistrationByPhoneRequest

class RegistrationByPhoneRequestObjectMap : ObjectMap<RegistrationByPhoneRequest> {
    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): RegistrationByPhoneRequest {
        return RegistrationByPhoneRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RegistrationByPhoneRequest>(size)
    }

    /**
     * For each of the three keys, stores the parser's current value as a string and returns true.
     * An unrecognised key returns false and leaves value unchanged. The !! makes a null parser
     * throw for a matched key.
     */
    override fun read(key: String, value: Any, parser: JsonParser?, node: JsonNode?): Boolean {
        value as RegistrationByPhoneRequest
        when (key) {
            "delivery_method" -> {
                value.delivery_method = parser!!.valueAsString
                return true
            }

            "device" -> {
                value.device = parser!!.valueAsString
                return true
            }

            "phone" -> {
                value.phone = parser!!.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * Changing this order requires the same change in read below, because the Parcel strings carry
     * no names.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as RegistrationByPhoneRequest
        parcel.writeString(`object`.delivery_method)
        parcel.writeString(`object`.device)
        parcel.writeString(`object`.phone)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as RegistrationByPhoneRequest
        `object`.delivery_method = parcel.readString()
        `object`.device = parcel.readString()
        `object`.phone = parcel.readString()
    }

    override fun clone(`object`: Any): RegistrationByPhoneRequest {
        `object` as RegistrationByPhoneRequest
        val cloneResult = RegistrationByPhoneRequest()
        cloneResult.delivery_method = `object`.delivery_method
        cloneResult.device = `object`.device
        cloneResult.phone = `object`.phone
        return cloneResult
    }

    override fun equals(`object`: BaseValue, another: Any): Boolean {
        `object` as RegistrationByPhoneRequest
        another as RegistrationByPhoneRequest
        return `object`.delivery_method == another.delivery_method &&
                `object`.device == another.device &&
                `object`.phone == another.phone
    }

    /**
     * Starts at 1 and applies 31 * result + hash per field in the order delivery_method, device,
     * phone. A null phone adds 0, giving 31 * (31 * (31 + h1) + h2), where h1 and h2 are the first
     * two hashes.
     */
    override fun hashCode(value: BaseValue): Int {
        value as RegistrationByPhoneRequest
        var result = 1
        result = 31 * result + value.delivery_method.hashCode()
        result = 31 * result + value.device.hashCode()
        result = 31 * result + (value.phone?.hashCode() ?: 0)
        return result
    }
}

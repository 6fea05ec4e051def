/*
 * Maps a RegistrationByEmailOTPRequest with three string fields (device, email and phone) onto the
 * mapping framework's operations. JSON input arrives key by key through read(key, ...). The Parcel
 * pair writes and reads the fields in one fixed order. clone, equals and hashCode work field by
 * field over the same three values. The class keeps no state, so one instance can serve any number
 * of objects.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.RegistrationByEmailOTPRequest

class RegistrationByEmailOTPRequestObjectMap : ObjectMap<RegistrationByEmailOTPRequest> {
    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): RegistrationByEmailOTPRequest {
        return RegistrationByEmailOTPRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RegistrationByEmailOTPRequest>(size)
    }

    /**
     * Sets the field named by key from the parser's current value and returns true. Any other key
     * returns false and leaves value unchanged. The parser is dereferenced with !!, so a matched
     * key with a null parser throws.
     */
    override fun read(key: String, value: Any, parser: JsonParser?, node: JsonNode?): Boolean {
        value as RegistrationByEmailOTPRequest
        when (key) {
            "device" -> {
                value.device = parser!!.valueAsString
                return true
            }

            "email" -> {
                value.email = parser!!.valueAsString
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
     * The order is device, email, phone. The Parcel read below must consume the strings in exactly
     * this order, or each field receives another field's value.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as RegistrationByEmailOTPRequest
        parcel.writeString(`object`.device)
        parcel.writeString(`object`.email)
        parcel.writeString(`object`.phone)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as RegistrationByEmailOTPRequest
        `object`.device = parcel.readString()
        `object`.email = parcel.readString()
        `object`.phone = parcel.readString()
    }

    override fun clone(`object`: Any): RegistrationByEmailOTPRequest {
        `object` as RegistrationByEmailOTPRequest
        val cloneResult = RegistrationByEmailOTPRequest()
        cloneResult.device = `object`.device
        cloneResult.email = `object`.email
        cloneResult.phone = `object`.phone
        return cloneResult
    }

    override fun equals(`object`: BaseValue, another: Any): Boolean {
        `object` as RegistrationByEmailOTPRequest
        another as RegistrationByEmailOTPRequest
        return `object`.device == another.device &&
                `object`.email == another.email &&
                `object`.phone == another.phone
    }

    /**
     * Starts at 1 and folds each field in as 31 * result + field hash, with a null phone adding 0.
     * Int overflow wraps silently.
     */
    override fun hashCode(value: BaseValue): Int {
        value as RegistrationByEmailOTPRequest
        var result = 1
        result = 31 * result + value.device.hashCode()
        result = 31 * result + value.email.hashCode()
        result = 31 * result + (value.phone?.hashCode() ?: 0)
        return result
    }
}

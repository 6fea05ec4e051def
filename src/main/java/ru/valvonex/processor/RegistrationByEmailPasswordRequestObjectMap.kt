/*
 * Maps a RegistrationByEmailPasswordRequest with four string fields (device, email, password and
 * password_repeat) onto the mapping framework's operations. JSON keys are matched one at a time in
 * read(key, ...), and the Parcel write and read use one fixed field order. clone copies all four
 * references into a fresh object. equals and hashCode cover all four fields, so two requests that
 * differ only in password_repeat are unequal.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.RegistrationByEmailPasswordRequest

class RegistrationByEmailPasswordRequestObjectMap : ObjectMap<RegistrationByEmailPasswordRequest> {
    override fun getCurrentVersion(): Int {
        return 1473595660
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): RegistrationByEmailPasswordRequest {
        return RegistrationByEmailPasswordRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RegistrationByEmailPasswordRequest>(size)
    }

    /**
     * Each of the four keys stores the parser's current value as a string and returns true, while
     * other keys return false. A matched key with a null parser throws through !!.
     */
    override fun read(key: String, value: Any, parser: JsonParser?, node: JsonNode?): Boolean {
        value as RegistrationByEmailPasswordRequest
        when (key) {
            "device" -> {
                value.device = parser!!.valueAsString
                return true
            }

            "email" -> {
                value.email = parser!!.valueAsString
                return true
            }

            "password" -> {
                value.password = parser!!.valueAsString
                return true
            }

            "password_repeat" -> {
                value.password_repeat = parser!!.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * The Parcel read below must use the same order (device, email, password, password_repeat), or
     * values land in the wrong fields.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as RegistrationByEmailPasswordRequest
        parcel.writeString(`object`.device)
        parcel.writeString(`object`.email)
        parcel.writeString(`object`.password)
        parcel.writeString(`object`.password_repeat)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as RegistrationByEmailPasswordRequest
        `object`.device = parcel.readString()
        `object`.email = parcel.readString()
        `object`.password = parcel.readString()
        `object`.password_repeat = parcel.readString()
    }

    override fun clone(`object`: Any): RegistrationByEmailPasswordRequest {
        `object` as RegistrationByEmailPasswordRequest
        val cloneResult = RegistrationByEmailPasswordRequest()
        cloneResult.device = `object`.device
        cloneResult.email = `object`.email
        cloneResult.password = `object`.password
        cloneResult.password_repeat = `object`.password_repeat
        return cloneResult
    }

    /**
     * Both arguments are cast to the request type, so a different type on either side throws
     * ClassCastException rather than returning false.
     */
    override fun equals(`object`: BaseValue, another: Any): Boolean {
        `object` as RegistrationByEmailPasswordRequest
        another as RegistrationByEmailPasswordRequest
        return `object`.device == another.device &&
                `object`.email == another.email &&
                `object`.password == another.password &&
                `object`.password_repeat == another.password_repeat
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash. As a result,
     * the same strings placed in different fields give different results.
     */
    override fun hashCode(value: BaseValue): Int {
        value as RegistrationByEmailPasswordRequest
        var result = 1
        result = 31 * result + value.device.hashCode()
        result = 31 * result + value.email.hashCode()
        result = 31 * result + value.password.hashCode()
        result = 31 * result + value.password_repeat.hashCode()
        return result
    }
}

/*
 * Maps a RegistrationByEmailOTPResponse, whose only field is the integer tries_left, onto the
 * mapping framework's operations. These cover key-by-key JSON reading, Parcel writing and reading,
 * copying, equality and hashing. The class holds no state of its own.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.kotlinmodels.RegistrationByEmailOTPResponse

class RegistrationByEmailOTPResponseObjectMap : ObjectMap<RegistrationByEmailOTPResponse> {
    override fun getCurrentVersion(): Int {
        return -2133280414
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun create(): RegistrationByEmailOTPResponse {
        return RegistrationByEmailOTPResponse()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<RegistrationByEmailOTPResponse>(size)
    }

    /**
     * Only the key tries_left is consumed, parsed through JacksonJsoner.tryParseInteger. Every
     * other key returns false without touching value.
     */
    override fun read(key: String, value: Any, parser: JsonParser?, node: JsonNode?): Boolean {
        value as RegistrationByEmailOTPResponse
        when (key) {
            "tries_left" -> {
                value.tries_left = JacksonJsoner.tryParseInteger(parser)
                return true
            }
        }
        return false
    }

    /**
     * A single int is written, so the Parcel read below must read exactly one int.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as RegistrationByEmailOTPResponse
        parcel.writeInt(`object`.tries_left)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as RegistrationByEmailOTPResponse
        `object`.tries_left = parcel.readInt()
    }

    override fun clone(`object`: Any): RegistrationByEmailOTPResponse {
        `object` as RegistrationByEmailOTPResponse
        val cloneResult = RegistrationByEmailOTPResponse()
        cloneResult.tries_left = `object`.tries_left
        return cloneResult
    }

    override fun equals(`object`: BaseValue, another: Any): Boolean {
        `object` as RegistrationByEmailOTPResponse
        another as RegistrationByEmailOTPResponse
        return `object`.tries_left == another.tries_left
    }

    /**
     * With one field the result is 31 + tries_left. For example, tries_left = 3 gives 31 * 1 + 3 =
     * 34.
     */
    override fun hashCode(value: BaseValue): Int {
        value as RegistrationByEmailOTPResponse
        var result = 1
        result = 31 * result + value.tries_left
        return result
    }
}

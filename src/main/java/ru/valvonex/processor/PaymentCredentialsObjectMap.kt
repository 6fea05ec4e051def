/*
 * Maps PaymentCredentials, two strings named email and msisdn, between JSON, a Parcel and copies.
 * Of the maps shown here, it is the only one whose getFieldsParameter returns a key list instead
 * of null.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.user.PaymentCredentials

class PaymentCredentialsObjectMap : ObjectMap<PaymentCredentials> {
    /**
     * Comma-separated with no spaces, naming the same two keys that read with a field name
     * accepts.
     */
    override fun getFieldsParameter(): String? {
        return "email,msisdn"
    }

    override fun create(): PaymentCredentials {
        return PaymentCredentials()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PaymentCredentials>(size)
    }

    override fun read(fieldName: String?, `object`: Any, parser: JsonParser, tree: JsonNode?): Boolean {
        `object` as PaymentCredentials
        when (fieldName) {
            "email" -> `object`.email = parser.valueAsString
            "msisdn" -> `object`.msisdn = parser.valueAsString
            else -> return false
        }
        return true
    }

    /**
     * email is written before msisdn, and the Parcel read takes them back in that order.
     */
    override fun write(`object`: Any, parcel: Parcel) {
        `object` as PaymentCredentials
        parcel.writeString(`object`.email)
        parcel.writeString(`object`.msisdn)
    }

    override fun read(`object`: Any, parcel: Parcel) {
        `object` as PaymentCredentials
        `object`.email = parcel.readString()
        `object`.msisdn = parcel.readString()
    }

    override fun clone(`object`: Any): PaymentCredentials {
        `object` as PaymentCredentials
        val copyTo = PaymentCredentials()
        copyTo.email = `object`.email
        copyTo.msisdn = `object`.msisdn
        return copyTo
    }

    override fun equals(`object1`: BaseValue, `object2`: Any): Boolean {
        `object1` as PaymentCredentials
        `object2` as PaymentCredentials
        return Objects.equals(`object1`.email, `object2`.email)
                && Objects.equals(`object1`.msisdn, `object2`.msisdn)
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    /**
     * Example: email "a" (hash 97) and msisdn "b" (hash 98) give 31 + 97 = 128, then 31 * 128 + 98
     * = 4066.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as PaymentCredentials
        var result = 1
        result = 31 * result + `object`.email.hashCode()
        result = 31 * result + `object`.msisdn.hashCode()
        return result
    }
}

/*
 * Maps LoginCodeRequestResult, with string fields code and qr_url, to and from a Parcel and JSON,
 * and clones, compares and hashes it over both. Parcel read and write each handle code first and
 * qr_url second. The JSON reader sets one of them per call.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.loginbycode.LoginCodeRequestResult
import java.util.Objects

class LoginCodeRequestResultObjectMap : ObjectMap<LoginCodeRequestResult> {
    override fun getCurrentVersion(): Int {
        return -185892020
    }

    /**
     * Lists, comma-separated, the two names the JSON reader matches.
     */
    override fun getFieldsParameter(): String? {
        return "code,qr_url"
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<LoginCodeRequestResult>(size)
    }

    override fun create(): Any? {
        return LoginCodeRequestResult()
    }

    /**
     * Order must match write: code, then qr_url. Swapping one side alone swaps the values.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        obj as LoginCodeRequestResult
        obj.code = parcel!!.readString()
        obj.qr_url = parcel.readString()
    }

    /**
     * Returns false for any name other than "code" or "qr_url". A JSON null, object or array
     * becomes a null field through valueAsString.
     */
    override fun read(fieldName: String?, obj: Any?, jp: JsonParser?, root: JsonNode?): Boolean {
        obj as LoginCodeRequestResult
        when (fieldName) {
            "code" -> {
                obj.code = jp!!.valueAsString
            }
            "qr_url" -> {
                obj.qr_url = jp!!.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun write(obj: Any?, parcel: Parcel?) {
        obj as LoginCodeRequestResult
        parcel!!.writeString(obj.code)
        parcel.writeString(obj.qr_url)
    }

    override fun clone(obj: Any?): Any? {
        obj as LoginCodeRequestResult
        val result = LoginCodeRequestResult()
        result.code = obj.code
        result.qr_url = obj.qr_url

        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        obj1 as LoginCodeRequestResult
        obj2 as LoginCodeRequestResult
        return Objects.equals(obj1.code, obj2.code) &&
                Objects.equals(obj1.qr_url, obj2.qr_url)
    }

    /**
     * With both fields null the hash is 31^2 = 961. With code null and qr_url hashing to h, the
     * result is 961 + h.
     */
    override fun hashCode(obj: BaseValue?): Int {
        var result = 1

        obj as LoginCodeRequestResult
        result = 31 * result + Objects.hashCode(obj.code)
        result = 31 * result + Objects.hashCode(obj.qr_url)

        return result
    }
}

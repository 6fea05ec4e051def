/*
 * Maps LoginByPhoneResponse, whose only field here is the string session, to and from a Parcel and
 * JSON, and clones, compares and hashes it by that field. Parcel read and write each move one
 * string, so they stay aligned as long as both handle that single field.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.LoginByPhoneResponse
import java.util.Objects

class LoginByPhoneResponseObjectMap : ObjectMap<LoginByPhoneResponse> {
    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<LoginByPhoneResponse>(size)
    }

    override fun create(): Any? {
        return LoginByPhoneResponse()
    }

    override fun read(obj: Any?, parcel: Parcel?) {
        obj as LoginByPhoneResponse
        obj.session = parcel!!.readString()
    }

    /**
     * Returns true only for "session". Other names return false and leave obj unchanged, and a
     * null jp throws once the name matches.
     */
    override fun read(fieldName: String?, obj: Any?, jp: JsonParser?, root: JsonNode?): Boolean {
        obj as LoginByPhoneResponse
        when (fieldName) {
            "session" -> {
                obj.session = jp!!.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun write(obj: Any?, parcel: Parcel?) {
        obj as LoginByPhoneResponse
        parcel!!.writeString(obj.session)
    }

    override fun clone(obj: Any?): Any? {
        obj as LoginByPhoneResponse
        val result = LoginByPhoneResponse()
        result.session = obj.session

        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        obj1 as LoginByPhoneResponse
        obj2 as LoginByPhoneResponse
        return Objects.equals(obj1.session, obj2.session)
    }

    /**
     * With session null the hash is 31 * 1 + 0 = 31. Otherwise it is 31 plus the string's own
     * hash.
     */
    override fun hashCode(obj: BaseValue?): Int {
        var result = 1

        obj as LoginByPhoneResponse
        result = 31 * result + Objects.hashCode(obj.session)

        return result
    }
}

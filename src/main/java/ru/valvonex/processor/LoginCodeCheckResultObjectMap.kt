/*
 * Maps LoginCodeCheckResult, with string fields device, grecaptcha and session, to and from a
 * Parcel and JSON, and clones, compares and hashes it over those fields. The Parcel methods move
 * the three strings in one fixed order shared by read and write. The JSON reader assigns one field
 * per call, chosen by name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.loginbycode.LoginCodeCheckResult
import java.util.Objects

class LoginCodeCheckResultObjectMap : ObjectMap<LoginCodeCheckResult> {
    override fun getCurrentVersion(): Int {
        return -1764861954
    }

    /**
     * Returns, comma-separated, the same three names the JSON reader below recognises.
     */
    override fun getFieldsParameter(): String? {
        return "device,grecaptcha,session"
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<LoginCodeCheckResult>(size)
    }

    override fun create(): Any? {
        return LoginCodeCheckResult()
    }

    /**
     * Consumes device, grecaptcha and session in that order, the same order write uses, so the
     * parcel must hold exactly what write stored.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        obj as LoginCodeCheckResult
        obj.device = parcel!!.readString()
        obj.grecaptcha = parcel.readString()
        obj.session = parcel.readString()
    }

    override fun read(fieldName: String?, obj: Any?, jp: JsonParser?, root: JsonNode?): Boolean {
        obj as LoginCodeCheckResult
        when (fieldName) {
            "device" -> {
                obj.device = jp!!.valueAsString
            }
            "grecaptcha" -> {
                obj.grecaptcha = jp!!.valueAsString
            }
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
        obj as LoginCodeCheckResult
        parcel!!.writeString(obj.device)
        parcel.writeString(obj.grecaptcha)
        parcel.writeString(obj.session)
    }

    override fun clone(obj: Any?): Any? {
        obj as LoginCodeCheckResult
        val result = LoginCodeCheckResult()
        result.device = obj.device
        result.grecaptcha = obj.grecaptcha
        result.session = obj.session

        return result
    }

    /**
     * Both arguments are cast, so an object of another type throws ClassCastException rather than
     * returning false. A null field compares equal only to null.
     */
    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        obj1 as LoginCodeCheckResult
        obj2 as LoginCodeCheckResult
        return Objects.equals(obj1.device, obj2.device) &&
                Objects.equals(obj1.grecaptcha, obj2.grecaptcha) &&
                Objects.equals(obj1.session, obj2.session)
    }

    /**
     * All three fields null gives 31^3 = 29791.
     */
    override fun hashCode(obj: BaseValue?): Int {
        var result = 1

        obj as LoginCodeCheckResult
        result = 31 * result + Objects.hashCode(obj.device)
        result = 31 * result + Objects.hashCode(obj.grecaptcha)
        result = 31 * result + Objects.hashCode(obj.session)

        return result
    }
}

/*
 * Maps LoginByPhoneRequest objects to and from a Parcel and JSON fields, and copies, compares and
 * hashes them over the four strings code, delivery_method, device and phone. The Parcel reader and
 * writer handle the fields in the same fixed order, so each read consumes exactly what the
 * matching write produced. The JSON reader instead sets one field per call, chosen by name.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.LoginByPhoneRequest
import java.util.Objects

class LoginByPhoneRequestObjectMap : ObjectMap<LoginByPhoneRequest> {
    override fun getCurrentVersion(): Int {
        return 1473595660
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<LoginByPhoneRequest>(size)
    }

    override fun create(): Any? {
        return LoginByPhoneRequest()
    }

    /**
     * Reads four strings in the order write emits them. Reordering either method alone shifts
     * every value into the wrong field.
     */
    override fun read(obj: Any?, parcel: Parcel?) {
        obj as LoginByPhoneRequest
        obj.code = parcel!!.readString()
        obj.delivery_method = parcel.readString()
        obj.device = parcel.readString()
        obj.phone = parcel.readString()
    }

    /**
     * Sets the field named by fieldName from the parser's current value and returns true. Any
     * other name, including null, returns false and leaves obj untouched. Jackson's valueAsString
     * yields null for a JSON null, object or array.
     */
    override fun read(fieldName: String?, obj: Any?, jp: JsonParser?, root: JsonNode?): Boolean {
        obj as LoginByPhoneRequest
        when (fieldName) {
            "code" -> {
                obj.code = jp!!.valueAsString
            }
            "delivery_method" -> {
                obj.delivery_method = jp!!.valueAsString
            }
            "device" -> {
                obj.device = jp!!.valueAsString
            }
            "phone" -> {
                obj.phone = jp!!.valueAsString
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun write(obj: Any?, parcel: Parcel?) {
        obj as LoginByPhoneRequest
        parcel!!.writeString(obj.code)
        parcel.writeString(obj.delivery_method)
        parcel.writeString(obj.device)
        parcel.writeString(obj.phone)
    }

    override fun clone(obj: Any?): Any? {
        obj as LoginByPhoneRequest
        val result = LoginByPhoneRequest()
        result.code = obj.code
        result.delivery_method = obj.delivery_method
        result.device = obj.device
        result.phone = obj.phone

        return result
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        obj1 as LoginByPhoneRequest
        obj2 as LoginByPhoneRequest
        return Objects.equals(obj1.code, obj2.code) &&
                Objects.equals(obj1.delivery_method, obj2.delivery_method) &&
                Objects.equals(obj1.device, obj2.device) &&
                Objects.equals(obj1.phone, obj2.phone)
    }

    /**
     * Folds each field into a 31-based running hash, with a null field counting as 0, so an object
     * whose fields are all null hashes to 31^4 = 923521.
     */
    override fun hashCode(obj: BaseValue?): Int {
        var result = 1

        obj as LoginByPhoneRequest
        result = 31 * result + Objects.hashCode(obj.code)
        result = 31 * result + Objects.hashCode(obj.delivery_method)
        result = 31 * result + Objects.hashCode(obj.device)
        result = 31 * result + Objects.hashCode(obj.phone)

        return result
    }
}

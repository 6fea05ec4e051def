/*
 * Maps LoginByEmailPasswordRequest, four nullable strings, between a positional Parcel, keyed JSON
 * and in-memory copies, with equality and hashing. Its protobuf form is handled by
 * LoginByEmailPasswordRequestProtoDecoder. Device, email, password and phone are handled in that
 * order in every method here except the JSON switch, where order is irrelevant.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest

class LoginByEmailPasswordRequestObjectMap : ObjectMap<LoginByEmailPasswordRequest> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        // A fixed constant, identical to the one returned for LocationChangedState and
        // LoginByEmailOTPRequest.
        return 1473595660
    }

    override fun create(): ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest {
        return ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest()
    }

    override fun clone(o: Any): ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest {
        // A non-matching argument makes the cast throw. Otherwise all four fields are transferred,
        // so the copy equals the source.
        val src = o as ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest
        val dst = ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest()
        dst.device = src.device
        dst.email = src.email
        dst.password = src.password
        dst.phone = src.phone
        return dst
    }

    override fun read(obj: Any, parcel: Parcel) {
        val _obj = obj as ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest
        // Must follow write's order exactly, since the Parcel stores bare strings with no names.
        // Swapping two reads would, for example, load the password into email without any error.
        _obj.device = parcel.readString()
        _obj.email = parcel.readString()
        _obj.password = parcel.readString()
        _obj.phone = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val _obj = obj as ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest
        parcel.writeString(_obj.device)
        parcel.writeString(_obj.email)
        parcel.writeString(_obj.password)
        parcel.writeString(_obj.phone)
    }

    override fun read(key: String?, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val _obj = obj as ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest
        // Returns true for the four known keys and false for anything else, including null,
        // leaving the object untouched. valueAsString gives null for a JSON null token.
        when (key) {
            "device" -> _obj.device = jp.valueAsString
            "email" -> _obj.email = jp.valueAsString
            "password" -> _obj.password = jp.valueAsString
            "phone" -> _obj.phone = jp.valueAsString
            else -> {
                return false
            }
        }
        return true
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        val _obj1 = obj1 as ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest
        val _obj2 = obj2 as ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest
        // Structural comparison of nullable strings, so two nulls count as equal. It stops at the
        // first differing field.
        if (_obj1.device != _obj2.device) return false
        if (_obj1.email != _obj2.email) return false
        if (_obj1.password != _obj2.password) return false
        if (_obj1.phone != _obj2.phone) return false
        return true
    }

    override fun hashCode(obj: BaseValue?): Int {
        val _obj = obj as ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest
        var result = 1
        // Worked example with only email set to "a": 1 * 31 + 0 = 31, then 31 * 31 + 97 = 1058,
        // then 1058 * 31 = 32798, then 32798 * 31 = 1016738. Null fields add 0.
        result = result * 31 + _obj.device.hashCode()
        result = result * 31 + _obj.email.hashCode()
        result = result * 31 + _obj.password.hashCode()
        result = result * 31 + _obj.phone.hashCode()
        return result
    }

    override fun createArray(count: Int): Array<out Any?> {
        // Returns count nulls typed as LoginByEmailPasswordRequest.
        return arrayOfNulls<ru.valvonex.models.kotlinmodels.LoginByEmailPasswordRequest>(count)
    }
}

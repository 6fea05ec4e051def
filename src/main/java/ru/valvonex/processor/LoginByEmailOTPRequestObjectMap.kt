/*
 * Maps LoginByEmailOTPRequest, four nullable strings, to and from a positional Parcel and keyed
 * JSON. It also gives copying, equality, hashing and typed arrays. Protobuf handling for the same
 * model sits in LoginByEmailOTPRequestProtoDecoder, which is keyed by numeric tags instead. Parcel
 * order here is code, device, email, phone.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest

class LoginByEmailOTPRequestObjectMap : ObjectMap<LoginByEmailOTPRequest> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        // A fixed constant, shared with LocationChangedStateObjectMap and
        // LoginByEmailPasswordRequestObjectMap.
        return 1473595660
    }

    override fun create(): ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest {
        return ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest()
    }

    override fun clone(o: Any): ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest {
        // Fails with a cast exception for any other type. The result holds the same four values,
        // so it equals src.
        val src = o as ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest
        val dst = ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest()
        dst.code = src.code
        dst.device = src.device
        dst.email = src.email
        dst.phone = src.phone
        return dst
    }

    override fun read(obj: Any, parcel: Parcel) {
        val _obj = obj as ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest
        // All four fields are strings, so an order mismatch with write throws no error. It
        // silently swaps, for example, code and email.
        _obj.code = parcel.readString()
        _obj.device = parcel.readString()
        _obj.email = parcel.readString()
        _obj.phone = parcel.readString()
    }

    override fun write(obj: Any, parcel: Parcel) {
        val _obj = obj as ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest
        parcel.writeString(_obj.code)
        parcel.writeString(_obj.device)
        parcel.writeString(_obj.email)
        parcel.writeString(_obj.phone)
    }

    override fun read(key: String?, obj: Any, jp: JsonParser, node: JsonNode): Boolean {
        val _obj = obj as ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest
        // Handles one JSON key per call and returns true when it is one of the four names.
        // Unlisted or null keys return false with no change. A JSON null token sets the field to
        // null.
        when (key) {
            "device" -> _obj.device = jp.valueAsString
            "code" -> _obj.code = jp.valueAsString
            "email" -> _obj.email = jp.valueAsString
            "phone" -> _obj.phone = jp.valueAsString
            else -> {
                return false
            }
        }
        return true
    }

    override fun equals(obj1: BaseValue?, obj2: Any?): Boolean {
        val _obj1 = obj1 as ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest
        val _obj2 = obj2 as ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest
        // Kotlin's != compares nullable strings by content and treats two nulls as equal.
        if (_obj1.code != _obj2.code) return false
        if (_obj1.device != _obj2.device) return false
        if (_obj1.email != _obj2.email) return false
        if (_obj1.phone != _obj2.phone) return false
        return true
    }

    override fun hashCode(obj: BaseValue?): Int {
        val _obj = obj as ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest
        var result = 1
        // In Kotlin, hashCode() on a null string gives 0. With all four fields null, the result is
        // 1 * 31 ^ 4 = 923521.
        result = result * 31 + _obj.code.hashCode()
        result = result * 31 + _obj.device.hashCode()
        result = result * 31 + _obj.email.hashCode()
        result = result * 31 + _obj.phone.hashCode()
        return result
    }

    override fun createArray(count: Int): Array<out Any?> {
        // Returns count null entries typed for this model. A negative count throws.
        return arrayOfNulls<ru.valvonex.models.kotlinmodels.LoginByEmailOTPRequest>(count)
    }
}

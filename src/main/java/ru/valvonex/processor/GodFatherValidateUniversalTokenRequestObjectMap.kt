/*
 * Maps GodFatherValidateUniversalTokenRequest, whose only field is the string token, between
 * objects, Parcel and JSON. clone gives a new instance with the same string. equals and hashCode
 * look only at token, so the two stay consistent. write and read(parcel) each move one string and
 * must stay in step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateUniversalTokenRequest

// ==================== GodFatherValidateUniversalTokenRequestObjectMap ====================

class GodFatherValidateUniversalTokenRequestObjectMap : ObjectMap<GodFatherValidateUniversalTokenRequest> {
    override fun clone(obj: Any?): Any? {
        val result = GodFatherValidateUniversalTokenRequest()
        result.token = (obj as GodFatherValidateUniversalTokenRequest).token
        return result
    }

    override fun create(): Any? {
        return GodFatherValidateUniversalTokenRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GodFatherValidateUniversalTokenRequest>(size)
    }

    override fun equals(one: BaseValue, another: Any?): Boolean {
        return (one as GodFatherValidateUniversalTokenRequest).token == (another as GodFatherValidateUniversalTokenRequest).token
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        // Adding 31 to the field's hash gives 31 when token is null, and otherwise the string's
        // hash plus 31.
        return Objects.hashCode((value as GodFatherValidateUniversalTokenRequest).token) + 31
    }

    override fun read(obj: Any?, parcel: Parcel) {
        (obj as GodFatherValidateUniversalTokenRequest).token = parcel.readString()
    }

    override fun read(name: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        // The "token" key is read as a string from the parser; any other key returns false so the
        // caller can handle it.
        when (name) {
            "token" -> {
                (obj as GodFatherValidateUniversalTokenRequest).token = parser!!.valueAsString
            }
            else -> return false;
        }
        return true;
    }

    override fun write(obj: Any?, parcel: Parcel) {
        // Writes only token, matching the single readString in read(parcel).
        parcel.writeString((obj as GodFatherValidateUniversalTokenRequest).token)
    }

}

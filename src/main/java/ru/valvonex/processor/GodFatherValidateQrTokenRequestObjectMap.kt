/*
 * Maps GodFatherValidateQrTokenRequest, a value whose only field is the string invite_ott, between
 * the object form, a Parcel stream and JSON fields. create and createArray give empty instances
 * and arrays. clone builds a new instance holding the same string. equals and hashCode compare and
 * hash only that string. write and read(parcel) each move exactly one string, so they must stay in
 * step.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateQrTokenRequest

// ==================== GodFatherValidateQrTokenRequestObjectMap ====================

class GodFatherValidateQrTokenRequestObjectMap : ObjectMap<GodFatherValidateQrTokenRequest> {
    override fun clone(obj: Any?): Any? {
        val result = GodFatherValidateQrTokenRequest()
        result.invite_ott = (obj as GodFatherValidateQrTokenRequest).invite_ott
        return result
    }

    override fun create(): Any? {
        return GodFatherValidateQrTokenRequest()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<GodFatherValidateQrTokenRequest>(size)
    }

    override fun equals(one: BaseValue, another: Any?): Boolean {
        return (one as GodFatherValidateQrTokenRequest).invite_ott == (another as GodFatherValidateQrTokenRequest).invite_ott
    }

    override fun getCurrentVersion(): Int {
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        // The hash is the field's hash plus 31, so a null invite_ott gives 0 + 31 = 31; it stays
        // consistent with equals because both look only at this field.
        return Objects.hashCode((value as GodFatherValidateQrTokenRequest).invite_ott) + 31
    }

    override fun read(obj: Any?, parcel: Parcel) {
        (obj as GodFatherValidateQrTokenRequest).invite_ott = parcel.readString()
    }

    override fun read(name: String?, obj: Any?, parser: JsonParser?, node: JsonNode?): Boolean {
        // Returning true tells the caller the JSON field was used; any other name returns false
        // and leaves obj unchanged.
        when (name) {
            "invite_ott" -> {
                (obj as GodFatherValidateQrTokenRequest).invite_ott = parser!!.valueAsString
            }
            else -> return false;
        }
        return true;
    }

    override fun write(obj: Any?, parcel: Parcel) {
        parcel.writeString((obj as GodFatherValidateQrTokenRequest).invite_ott)
    }

}

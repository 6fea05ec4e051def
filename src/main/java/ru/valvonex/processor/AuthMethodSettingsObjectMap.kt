/*
 * Handles AuthMethodSettings, a flat object of two strings, confirm and token_type, for the
 * serialization framework. It builds instances and arrays, copies, compares and hashes them, and
 * moves the two strings through a Parcel or JSON. The Parcel side is positional, so read and write
 * must keep confirm before token_type.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.auth.AuthMethodSettings

class AuthMethodSettingsObjectMap : ObjectMap<AuthMethodSettings> {
    override fun getCurrentVersion() = -185892020
    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<AuthMethodSettings>(size)
    override fun create() = AuthMethodSettings()
    override fun getFieldsParameter() = "confirm,token_type"

    override fun clone(o: Any) = with(o as AuthMethodSettings) {
        AuthMethodSettings().also { obj ->
            obj.confirm = confirm
            obj.token_type = token_type
        }
    }

    override fun equals(o1: BaseValue, o2: Any) = with(o1 as AuthMethodSettings) {
        confirm == (o2 as AuthMethodSettings).confirm &&
                token_type == o2.token_type
    }

    /**
     * Both strings pass through orEmpty, so a null and an empty value hash alike, though equals
     * still distinguishes them.
     */
    override fun hashCode(value: BaseValue): Int {
        with(value as AuthMethodSettings) {
            var result = 31 + confirm.orEmpty().hashCode()
            result = 31 * result + token_type.orEmpty().hashCode()
            return result
        }
    }

    override fun read(o: Any, parcel: Parcel) = with(o as AuthMethodSettings) {
        confirm = parcel.readString()
        token_type = parcel.readString()
        Unit
    }

    /**
     * Names are matched exactly as they appear in JSON, including the underscore in token_type.
     * Any other name, or null, returns false.
     */
    override fun read(fieldName: String?, o: Any, jp: JsonParser, node: JsonNode): Boolean = with(o as AuthMethodSettings) {
        when (fieldName) {
            "confirm" -> confirm = jp.getValueAsString()
            "token_type" -> token_type = jp.getValueAsString()
            else -> return false
        }
        true
    }

    override fun write(o: Any, parcel: Parcel) = with(o as AuthMethodSettings) {
        parcel.writeString(confirm)
        parcel.writeString(token_type)
        Unit
    }
}

/*
 * Serializes PersonState, two strings and a loading flag, to and from a Parcel in the fixed order
 * avatarUrl, isLoading, name. It also reads the state from JSON one property at a time, and
 * clones, compares and hashes it by those same three fields.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.PersonState

@StabilityInferred(parameters = 0)
class PersonStateObjectMap : ObjectMap<PersonState> {
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 84043997
    }

    /**
     * Must mirror write(): a string, then a boolean, then a string.
     */
    override fun read(obj: Any, p: Parcel) {
        val value = obj as PersonState
        value.avatarUrl = p.readString()
        value.isLoading = p.readBoolean()
        value.name = p.readString()
    }

    /**
     * Unknown property names return false and leave the state untouched.
     */
    override fun read(field: String, base: Any, r: JsonParser, context: JsonNode): Boolean {
        val value = base as PersonState
        when (field) {
            "avatarUrl" -> {
                value.avatarUrl = r.valueAsString
                return true
            }

            "isLoading" -> {
                value.isLoading = JacksonJsoner.tryParseBoolean(r)
                return true
            }

            "name" -> {
                value.name = r.valueAsString
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return PersonState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<PersonState>(size)
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as PersonState
        parcel.writeString(value.avatarUrl)
        parcel.writeBoolean(value.isLoading)
        parcel.writeString(value.name)
    }

    /**
     * All three fields are immutable values, so a field-by-field assignment is a full copy.
     */
    override fun clone(obj: Any): Any {
        val source = obj as PersonState
        val value = PersonState()
        value.avatarUrl = source.avatarUrl
        value.isLoading = source.isLoading
        value.name = source.name
        return value
    }

    /**
     * Nullable strings are compared with String?.equals, so a null matches only another null.
     */
    override fun equals(obj: BaseValue, another: Any?): Boolean {
        val value = obj as PersonState
        val v2 = another as PersonState?

        if (!value.avatarUrl.equals(v2!!.avatarUrl)) return false
        if (value.isLoading != v2.isLoading) return false
        if (!value.name.equals(v2.name)) return false

        return true
    }

    /**
     * Worked example: avatarUrl null, isLoading true and name null give 1*31+0 = 31, then
     * 31*31+1231 = 2192, then 2192*31+0 = 67952.
     */
    override fun hashCode(value: BaseValue): Int {
        val v = value as PersonState
        var code = 1
        code = code * 31 + (v.avatarUrl?.hashCode() ?: 0)
        code = code * 31 + (if (v.isLoading) 1231 else 1237)
        code = code * 31 + (v.name?.hashCode() ?: 0)

        return code
    }
}

/*
 * Maps a support-info screen state, holding email, phone, site and a visibility flag, to and from
 * three forms: a copied object, a positional parcel stream and JSON fields. create and createArray
 * make fresh instances and empty arrays, and clone copies each field into a new instance. The
 * parcel write and read pair moves the four fields in one fixed order. The JSON read handles one
 * named field per call, and the equals and hashCode pair compares and hashes the same four fields,
 * so equal states hash alike.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SomethingWentWrongSupportInfoState

class SomethingWentWrongSupportInfoStateObjectMap : ObjectMap<SomethingWentWrongSupportInfoState> {
    public override fun create(): Any? {
        return SomethingWentWrongSupportInfoState()
    }

    public override fun clone(obj: Any): Any? {
        // Every method casts its argument to the state type first, so passing any other type fails
        // with a ClassCastException before a field is touched.
        val state: SomethingWentWrongSupportInfoState = obj as SomethingWentWrongSupportInfoState
        val clone: SomethingWentWrongSupportInfoState = SomethingWentWrongSupportInfoState()
        clone.email = state.email
        clone.isSupportInfoVisible = state.isSupportInfoVisible
        clone.phone = state.phone
        clone.site = state.site
        return clone
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SomethingWentWrongSupportInfoState>(size)
    }

    public override fun read(obj: Any, parcel: Parcel) {
        val state: SomethingWentWrongSupportInfoState = obj as SomethingWentWrongSupportInfoState
        // Reads must follow the exact order used by write below (email, visibility, phone, site);
        // the parcel carries no field names, so swapping two lines would shift every later value
        // into the wrong field.
        state.email = parcel.readString()
        state.isSupportInfoVisible = parcel.readBoolean()
        state.phone = parcel.readString()
        state.site = parcel.readString()
    }

    public override fun write(obj: Any, parcel: Parcel) {
        val state: SomethingWentWrongSupportInfoState = obj as SomethingWentWrongSupportInfoState
        parcel.writeString(state.email)
        parcel.writeBoolean(state.isSupportInfoVisible)
        parcel.writeString(state.phone)
        parcel.writeString(state.site)
    }

    public override fun getCurrentVersion(): Int {
        return -686850483
    }

    public override fun getFieldsParameter(): String? {
        return null
    }

    public override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode?): Boolean {
        val state: SomethingWentWrongSupportInfoState = obj as SomethingWentWrongSupportInfoState
        // Returns true once a recognised name has been stored, and false for any other name,
        // leaving the state unchanged.
        when (fieldName) {
            "email" -> {
                state.email = parser.getValueAsString()
                return true
            }
            "isSupportInfoVisible" -> {
                state.isSupportInfoVisible = JacksonJsoner.tryParseBoolean(parser)
                return true
            }
            "phone" -> {
                state.phone = parser.getValueAsString()
                return true
            }
            "site" -> {
                state.site = parser.getValueAsString()
                return true
            }
        }
        return false
    }

    public override fun equals(value: BaseValue, other: Any): Boolean {
        val state: SomethingWentWrongSupportInfoState = value as SomethingWentWrongSupportInfoState
        val state1: SomethingWentWrongSupportInfoState = other as SomethingWentWrongSupportInfoState
        return (Objects.equals(state.email, state1.email) && state.isSupportInfoVisible == state1.isSupportInfoVisible && Objects.equals(state.phone, state1.phone) && Objects.equals(
            state.site,
            state1.site
        ))
    }

    public override fun hashCode(value: BaseValue): Int {
        val state: SomethingWentWrongSupportInfoState = value as SomethingWentWrongSupportInfoState
        var result: Int = 1
        result = 31 * result + Objects.hashCode(state.email)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false; for
        // example, all-null strings with the flag false give 31, 2198, 68138 and then 2112278.
        result = 31 * result + (if (state.isSupportInfoVisible) 1231 else 1237)
        result = 31 * result + Objects.hashCode(state.phone)
        result = 31 * result + Objects.hashCode(state.site)
        return result
    }
}

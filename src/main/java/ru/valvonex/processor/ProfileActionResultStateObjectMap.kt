/*
 * Maps ProfileActionResultState, a pair of strings description and title, between JSON, a Parcel
 * and copies, and defines its equality and hash. The Parcel layout is description then title, and
 * both read and write follow that order. getFieldsParameter returns null here, so this type has no
 * field list.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.profileactionresult.ProfileActionResultState

@StabilityInferred(parameters = 1)
class ProfileActionResultStateObjectMap : ObjectMap<ProfileActionResultState> {
    override fun create(): ProfileActionResultState {
        return ProfileActionResultState()
    }

    override fun createArray(i: Int): Array<out Any?> {
        return arrayOfNulls<ProfileActionResultState>(i)
    }

    /**
     * Accepts only description and title as JSON names. Any other name returns false and leaves
     * the object unchanged.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, node: JsonNode): Boolean {
        `object` as ProfileActionResultState
        if ("description" == fieldName) {
            `object`.description = parser.valueAsString
            return true
        }
        if ("title" == fieldName) {
            `object`.title = parser.valueAsString
            return true
        }
        return false
    }

    /**
     * Must read description before title, matching write. Reversing either method would swap the
     * two strings after a round trip.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as ProfileActionResultState
        `object`.description = parcel.readString()
        `object`.title = parcel.readString()
    }

    override fun getCurrentVersion(): Int {
        return -185892020
    }

    /**
     * The return type here is the nullable String?, which allows null where other maps return a
     * fixed list.
     */
    override fun getFieldsParameter(): String? {
        return null
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as ProfileActionResultState
        parcel.writeString(`object`.description)
        parcel.writeString(`object`.title)
    }

    override fun clone(`object`: Any): ProfileActionResultState {
        `object` as ProfileActionResultState
        val result = ProfileActionResultState()
        result.description = `object`.description
        result.title = `object`.title
        return result
    }

    /**
     * With both fields null the result is 31 * (31 * 1 + 0) + 0 = 961, the same value Price gives
     * when both of its fields are null.
     */
    override fun hashCode(value: BaseValue): Int {
        val state = value as ProfileActionResultState
        var result = 1
        result = 31 * result + Objects.hashCode(state.description)
        result = 31 * result + Objects.hashCode(state.title)
        return result
    }

    /**
     * Objects.equals makes a null description or title equal to null on the other side.
     */
    override fun equals(value: BaseValue, `object`: Any?): Boolean {
        val state = value as ProfileActionResultState
        val other = `object` as ProfileActionResultState
        return Objects.equals(state.description, other.description)
                && Objects.equals(state.title, other.title)
    }
}

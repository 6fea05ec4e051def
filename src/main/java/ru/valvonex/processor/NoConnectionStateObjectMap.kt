/*
 * Maps the four text fields of NoConnectionState (otherButtonTitle, primaryButtonTitle, subtitle
 * and title) between a Parcel, JSON keys of the same names, clones, and equality and hashing. The
 * Parcel read and write walk the fields in the same alphabetical order. Every other method covers
 * those same four fields, so a new field must be added to each of them.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.NoConnectionState

@StabilityInferred(parameters = 0)
class NoConnectionStateObjectMap : ObjectMap<NoConnectionState> {
    /**
     * The order here must match write exactly: otherButtonTitle, primaryButtonTitle, subtitle,
     * title. Any mismatch would hand one title's text to another.
     */
    override fun read(objectOut: Any, parcel: Parcel) {
        val state = objectOut as NoConnectionState
        state.otherButtonTitle = parcel.readString()
        state.primaryButtonTitle = parcel.readString()
        state.subtitle = parcel.readString()
        state.title = parcel.readString()
    }

    /**
     * JSON keys match the property names exactly, case included. An unrecognised key returns false
     * and leaves the state unchanged.
     */
    override fun read(key: String, objectOut: Any, jp: JsonParser, parentNode: JsonNode): Boolean {
        val state = objectOut as NoConnectionState
        when (key) {
            "otherButtonTitle" -> {
                state.otherButtonTitle = jp.valueAsString
                return true
            }

            "primaryButtonTitle" -> {
                state.primaryButtonTitle = jp.valueAsString
                return true
            }

            "subtitle" -> {
                state.subtitle = jp.valueAsString
                return true
            }

            "title" -> {
                state.title = jp.valueAsString
                return true
            }
        }
        return false
    }

    /**
     * A field-by-field copy is enough because every field is a String, so source and copy share
     * nothing mutable.
     */
    override fun clone(objectIn: Any): Any {
        val state = objectIn as NoConnectionState
        val copy = NoConnectionState()
        copy.otherButtonTitle = state.otherButtonTitle
        copy.primaryButtonTitle = state.primaryButtonTitle
        copy.subtitle = state.subtitle
        copy.title = state.title
        return copy
    }

    override fun create(): Any {
        return NoConnectionState()
    }

    @Suppress("UNCHECKED_CAST")
    override fun createArray(length: Int): Array<out Any?> {
        return arrayOfNulls<NoConnectionState>(length) as Array<Any?>
    }

    override fun equals(v1: BaseValue, o2: Any): Boolean {
        val state = v1 as NoConnectionState
        val other = o2 as NoConnectionState
        return java.util.Objects.equals(state.otherButtonTitle, other.otherButtonTitle) && java.util.Objects.equals(state.primaryButtonTitle, other.primaryButtonTitle) && java.util.Objects.equals(state.subtitle, other.subtitle) && java.util.Objects.equals(state.title, other.title)
    }

    override fun getCurrentVersion(): Int {
        return 1473595660
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * With all four titles null the steps give 31, 961, 29791 and 923521. Each non-null title adds
     * its String hash before the next multiply, so swapping two titles changes the result.
     */
    override fun hashCode(value: BaseValue): Int {
        val state = value as NoConnectionState
        var result = 1
        result = 31 * result + (state.otherButtonTitle?.hashCode() ?: 0)
        result = 31 * result + (state.primaryButtonTitle?.hashCode() ?: 0)
        result = 31 * result + (state.subtitle?.hashCode() ?: 0)
        result = 31 * result + (state.title?.hashCode() ?: 0)
        return result
    }

    override fun write(objectIn: Any, parcel: Parcel) {
        val state = objectIn as NoConnectionState
        parcel.writeString(state.otherButtonTitle)
        parcel.writeString(state.primaryButtonTitle)
        parcel.writeString(state.subtitle)
        parcel.writeString(state.title)
    }
}

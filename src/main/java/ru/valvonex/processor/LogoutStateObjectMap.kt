/*
 * Maps LogoutState, a holder of four text fields: two button labels, a subtitle and a title. Every
 * method handles the fields in the same alphabetical order: otherButtonText, primaryButtonText,
 * subtitle, title. Clone, equality and hash use that order, and so does the positional parcel
 * format shared by write and read(value, parcel). The JSON reader fills each field from the
 * parser's string value by matching the field name. Unlike LoginJoinObjectMap, it returns null for
 * the fields parameter.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode

import java.util.Objects

import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.mapping.Parcel
import ru.valvonex.models.screen.state.LogoutState

@StabilityInferred(parameters = 0)
class LogoutStateObjectMap : ObjectMap<LogoutState> {
    override fun getCurrentVersion() = 1473595660

    /**
     * Returns null here, where LoginJoinObjectMap returns a comma-separated list of its field
     * names.
     */
    override fun getFieldsParameter() = null

    override fun create() = LogoutState()

    override fun createArray(length: Int): Array<out Any?> = arrayOfNulls<LogoutState>(length)

    override fun clone(value: Any): LogoutState {
        value as LogoutState
        val cloneValue = LogoutState()
        // All four fields are Strings, which are immutable, so the copy can share the same string
        // instances with the source.
        cloneValue.otherButtonText = value.otherButtonText
        cloneValue.primaryButtonText = value.primaryButtonText
        cloneValue.subtitle = value.subtitle
        cloneValue.title = value.title
        return cloneValue
    }

    override fun equals(value: BaseValue, other: Any): Boolean {
        value as LogoutState
        other as LogoutState
        // Objects.equals treats two nulls as equal, so two fresh LogoutState instances with no
        // text set compare equal.
        return Objects.equals(value.otherButtonText, other.otherButtonText) && Objects.equals(value.primaryButtonText, other.primaryButtonText) && Objects.equals(value.subtitle, other.subtitle) && Objects.equals(value.title, other.title)
    }

    override fun hashCode(value: BaseValue): Int {
        value as LogoutState
        var h = 1
        // With all four fields null each step adds 0, giving 31, 961, 29791 and then 923521.
        h = h * 31 + Objects.hashCode(value.otherButtonText)
        h = h * 31 + Objects.hashCode(value.primaryButtonText)
        h = h * 31 + Objects.hashCode(value.subtitle)
        h = h * 31 + Objects.hashCode(value.title)
        return h
    }

    override fun write(value: Any, parcel: Parcel) {
        value as LogoutState
        // The parcel carries no field names. Swapping any two of these writes without swapping the
        // matching reads would put, for example, the title text into the subtitle.
        parcel.writeString(value.otherButtonText)
        parcel.writeString(value.primaryButtonText)
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
    }

    override fun read(value: Any, parcel: Parcel) {
        value as LogoutState
        value.otherButtonText = parcel.readString()
        value.primaryButtonText = parcel.readString()
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
    }

    override fun read(
        fieldName: String,
        `object`: Any,
        parser: JsonParser,
        node: JsonNode): Boolean {
        `object` as LogoutState
        // Each JSON key is spelled exactly like the property it sets. A key in any other case or
        // spelling falls to the else branch and returns false.
        when (fieldName) {
            "otherButtonText" -> `object`.otherButtonText = parser.valueAsString
            "primaryButtonText" -> `object`.primaryButtonText = parser.valueAsString
            "subtitle" -> `object`.subtitle = parser.valueAsString
            "title" -> `object`.title = parser.valueAsString
            else -> return false
        }
        return true
    }
}

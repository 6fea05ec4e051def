/*
 * Handles FlowKidsAccountState, whose three text fields buttonText, subtitle and title are
 * compared, hashed, written to and read from a Parcel, read from JSON by key and copied. Every
 * method visits the fields in that same order, and the parcel read depends on write having emitted
 * them in it.
 */
package ru.valvonex.processor

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.FlowKidsAccountState

class FlowKidsAccountStateObjectMap : ObjectMap<FlowKidsAccountState> {
    /**
     * Compares the three strings with ==. A value1 of another type makes the cast throw
     * ClassCastException.
     */
    override fun equals(value: BaseValue, value1: Any) = with(value as FlowKidsAccountState) {
        val value1 = value1 as FlowKidsAccountState
        return@with buttonText == value1.buttonText
                && subtitle == value1.subtitle
                && title == value1.title
    }

    override fun getCurrentVersion() = -1764861954

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Computes ((31 + h(buttonText)) * 31 + h(subtitle)) * 31 + h(title). If all three hashes were
     * 0, the result would be 31 * 31 * 31 = 29791.
     */
    override fun hashCode(value: BaseValue) = with(value as FlowKidsAccountState) {
        return@with (((((31
            + buttonText.hashCode())
            * 31)
            + subtitle.hashCode())
            * 31)
            + title.hashCode())
    }

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<FlowKidsAccountState>(size)

    override fun create() = FlowKidsAccountState()

    override fun read(value: Any, parcel: Parcel) = with(value as FlowKidsAccountState) {
        buttonText = parcel.readString()
        subtitle = parcel.readString()
        title = parcel.readString()
    }

    /**
     * The three known keys take the parser's current value as a string, and any other key returns
     * false and changes nothing.
     */
    override fun read(fieldName: String, value: Any, parser: JsonParser, jnode: JsonNode?) = with(value as FlowKidsAccountState) {
        return@with when(fieldName) {
            "buttonText" -> {
            buttonText = parser.valueAsString
            true
        }
            "subtitle" -> {
            subtitle = parser.valueAsString
            true
        }
            "title" -> {
            title = parser.valueAsString
            true
        }
            else -> false
        }
    }

    override fun write(value: Any, parcel: Parcel) = with(value as FlowKidsAccountState) {
        parcel.writeString(buttonText)
        parcel.writeString(subtitle)
        parcel.writeString(title)
    }

    /**
     * Strings are assigned directly, so the copy shares the same String instances, which cannot be
     * changed in place.
     */
    override fun clone(value: Any) = with(value as FlowKidsAccountState) {
        (create()).also { entry ->
            entry.buttonText = buttonText
            entry.subtitle = subtitle
            entry.title = title
        }
    }
}

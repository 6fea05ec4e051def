/*
 * Converts SimultaneousViewsRestrictionState objects to and from a Parcel and JSON for its three
 * string fields, buttonText, subtitle and title. It also provides the copying, equality and
 * hashing that the mapping framework calls through ObjectMap. The Parcel order (buttonText, then
 * subtitle, then title) is the contract between write and read.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.SimultaneousViewsRestrictionState

@StabilityInferred(parameters = 0)
class SimultaneousViewsRestrictionStateObjectMap : ObjectMap<SimultaneousViewsRestrictionState> {
    /**
     * Must mirror write, reading three strings in the same order. Nothing in the stream labels the
     * fields, so position alone decides which field receives each value.
     */
    override fun read(`object`: Any, parcel: Parcel) {
        `object` as SimultaneousViewsRestrictionState
        `object`.buttonText = parcel.readString()
        `object`.subtitle = parcel.readString()
        `object`.title = parcel.readString()
    }

    /**
     * Each known key takes the parser's current value as text. Any other name returns false so the
     * caller knows the key was not handled here.
     */
    override fun read(fieldName: String, `object`: Any, parser: JsonParser, root: JsonNode): Boolean {
        `object` as SimultaneousViewsRestrictionState
        when (fieldName) {
            "subtitle" -> {
                `object`.subtitle = parser.valueAsString
                return true
            }
            "title" -> {
                `object`.title = parser.valueAsString
                return true
            }
            "buttonText" -> {
                `object`.buttonText = parser.valueAsString
                return true
            }

        }
        return false
    }

    override fun clone(`object`: Any): Any? {
        `object` as SimultaneousViewsRestrictionState
        val clone = SimultaneousViewsRestrictionState()
        clone.buttonText = `object`.buttonText
        clone.subtitle = `object`.subtitle
        clone.title = `object`.title
        return clone
    }

    override fun create(): Any = SimultaneousViewsRestrictionState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<SimultaneousViewsRestrictionState>(size)

    override fun equals(value: BaseValue, o: Any): Boolean {
        value as SimultaneousViewsRestrictionState
        o as SimultaneousViewsRestrictionState
        // Objects.equals treats two nulls as equal, so two fresh instances compare equal.
        return java.util.Objects.equals(value.buttonText, o.buttonText) && java.util.Objects.equals(value.subtitle, o.subtitle) && java.util.Objects.equals(value.title, o.title)
    }

    override fun getCurrentVersion(): Int = -1764861954

    override fun getFieldsParameter(): String? = null

    /**
     * Folds the fields in with a multiplier of 31, starting from 1, and a null string contributes
     * 0. With all three fields null the result goes 1 → 31 → 961 → 29791. It uses the same fields
     * as equals, so equal objects give equal hashes.
     */
    override fun hashCode(`object`: BaseValue): Int {
        `object` as SimultaneousViewsRestrictionState
        var result = 1
        result = 31 * result + java.util.Objects.hashCode(`object`.buttonText)
        result = 31 * result + java.util.Objects.hashCode(`object`.subtitle)
        result = 31 * result + java.util.Objects.hashCode(`object`.title)
        return result
    }

    override fun write(`object`: Any, parcel: Parcel) {
        `object` as SimultaneousViewsRestrictionState
        parcel.writeString(`object`.buttonText)
        parcel.writeString(`object`.subtitle)
        parcel.writeString(`object`.title)
    }
}

/*
 * Maps AgeConfirmationState, a holder of four text fields, for the mapping layer: instance and
 * array creation, field-by-field copying, equality and hashing, and Parcel and JSON transfer.
 * Parcel writes and reads use the fixed order otherButtonText, primaryButtonText, subtitle, title.
 * That order must stay identical in both methods because the Parcel keeps no field names. JSON
 * input is handled one named field per call.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.AgeConfirmationState

@StabilityInferred(parameters = 0)
class AgeConfirmationStateObjectMap : ObjectMap<AgeConfirmationState> {
    override fun clone(value: Any): Any {
        val state = value as AgeConfirmationState
        val clone = AgeConfirmationState()
        // Strings are assigned directly, so the clone refers to the same string instances as the
        // source.
        clone.otherButtonText = state.otherButtonText
        clone.primaryButtonText = state.primaryButtonText
        clone.subtitle = state.subtitle
        clone.title = state.title
        return clone
    }

    override fun create(): Any {
        return AgeConfirmationState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AgeConfirmationState>(size)
    }

    override fun equals(value: BaseValue, o: Any): Boolean {
        val element1 = value as AgeConfirmationState
        val element2 = o as AgeConfirmationState
        // Objects.equals treats two nulls as equal and treats a null and a non-null value as
        // different.
        return (Objects.equals(
            element1.otherButtonText,
            element2.otherButtonText
        ) && Objects.equals(
            element1.primaryButtonText,
            element2.primaryButtonText
        ) && Objects.equals(
            element1.subtitle,
            element2.subtitle
        ) && Objects.equals(element1.title, element2.title))
    }

    override fun getCurrentVersion(): Int {
        return 1473595660
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun hashCode(value: BaseValue): Int {
        val element = value as AgeConfirmationState
        // Fields are folded with multiplier 31 in Parcel order, and a null field adds 0. Example:
        // with all four null, the steps give 961, 29791 and 923521, and the last addition of 0
        // leaves 923521.
        var result = (Objects.hashCode(element.otherButtonText) + 31) * 31
        result = (Objects.hashCode(element.primaryButtonText) + result) * 31
        result = (Objects.hashCode(element.subtitle) + result) * 31
        result += Objects.hashCode(element.title)
        return result
    }

    override fun read(o: Any, parcel: Parcel) {
        val state = o as AgeConfirmationState
        run {
            state.otherButtonText = parcel.readString()
        }; run {
            state.primaryButtonText = parcel.readString()
        }; run {
            state.subtitle = parcel.readString()
        }; run {
            state.title = parcel.readString()
        }
    }

    override fun read(
        fieldName: String,
        o: Any,
        jp: JsonParser,
        node: JsonNode
    ): Boolean {
        val state = o as AgeConfirmationState
        when (fieldName) {
            "subtitle" -> {
                // Each branch reads the parser's current token as text with valueAsString; node is
                // not used by this method.
                state.subtitle = jp.valueAsString
            }

            "title" -> {
                state.title = jp.valueAsString
            }

            "otherButtonText" -> {
                state.otherButtonText = jp.valueAsString
            }

            "primaryButtonText" -> {
                state.primaryButtonText = jp.valueAsString
            }

            else -> {
                // Unrecognised names return false without reading from the parser or changing the
                // state.
                return false
            }
        }
        return true
    }

    /**
     * Must mirror read exactly: four writeString calls in the same field order.
     */
    override fun write(o: Any, parcel: Parcel) {
        val state = o as AgeConfirmationState
        run {
            parcel.writeString(state.otherButtonText)
        }; run {
            parcel.writeString(state.primaryButtonText)
        }; run {
            parcel.writeString(state.subtitle)
        }; run {
            parcel.writeString(state.title)
        }
    }
}

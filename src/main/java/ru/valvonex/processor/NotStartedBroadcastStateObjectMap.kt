/*
 * Maps NotStartedBroadcastState, which holds four text fields, to and from a positional Parcel
 * stream and JSON, and gives it field-by-field equality, hashing and copying. write and the Parcel
 * read both walk otherButtonText, primaryButtonText, subtitle and title in that order, and reading
 * depends on it. The JSON read instead dispatches on field names, so its branch order is free.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.NotStartedBroadcastState

@StabilityInferred(parameters = 0)
class NotStartedBroadcastStateObjectMap : ObjectMap<NotStartedBroadcastState> {

    /**
     * Blank instance that the read methods fill in place.
     */
    override fun create(): Any {
        return NotStartedBroadcastState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<NotStartedBroadcastState?>(size)
    }

    /**
     * Strings are read by position only, so reordering these lines without the same change in
     * write would swap values between fields.
     */
    override fun read(obj: Any, source: Parcel) {
        obj as NotStartedBroadcastState
        obj.otherButtonText = source.readString()

        obj.primaryButtonText = source.readString()

        obj.subtitle = source.readString()

        obj.title = source.readString()
    }

    override fun write(obj: Any, dest: Parcel) {
        obj as NotStartedBroadcastState
        dest.writeString(obj.otherButtonText)

        dest.writeString(obj.primaryButtonText)

        dest.writeString(obj.subtitle)

        dest.writeString(obj.title)
    }

    /**
     * Null-safe string comparison on all four fields; an argument of any other type throws at its
     * cast.
     */
    override fun equals(one: BaseValue, another: Any): Boolean {
        one as NotStartedBroadcastState
        another as NotStartedBroadcastState
        return one.otherButtonText == another.otherButtonText && one.primaryButtonText == another.primaryButtonText && one.subtitle == another.subtitle && one.title == another.title
    }

    /**
     * With every field null the result is 31 to the fourth power: 1 becomes 31, 961, 29791, then
     * 923521. The fields are those equals compares, so equal states hash equally.
     */
    override fun hashCode(value: BaseValue): Int {
        var hash = 1
        value as NotStartedBroadcastState

        hash = hash * 31 + (if(value.otherButtonText != null) value.otherButtonText.hashCode() else 0)

        hash = hash * 31 + (if(value.primaryButtonText != null) value.primaryButtonText.hashCode() else 0)

        hash = hash * 31 + (if(value.subtitle != null) value.subtitle.hashCode() else 0)

        hash = hash * 31 + (if(value.title != null) value.title.hashCode() else 0)
        return hash
    }

    /**
     * Strings are immutable, so assigning the same references still gives a new object whose
     * fields cannot be changed through the source.
     */
    override fun clone(value: Any): Any {
        value as NotStartedBroadcastState
        val obj = NotStartedBroadcastState()
        obj.otherButtonText = value.otherButtonText
        obj.primaryButtonText = value.primaryButtonText
        obj.subtitle = value.subtitle
        obj.title = value.title
        return obj
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    override fun getCurrentVersion(): Int {
        return 1473595660
    }

    /**
     * Each recognised name sets one field from parser.valueAsString and returns true; unknown
     * names return false and leave obj as it was.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, jn: JsonNode): Boolean {
        obj as NotStartedBroadcastState
        when (fieldName) {
            "subtitle" -> {
                obj.subtitle = parser.valueAsString
                return true
            }

            "title" -> {
                obj.title = parser.valueAsString
                return true
            }

            "otherButtonText" -> {
                obj.otherButtonText = parser.valueAsString
                return true
            }

            "primaryButtonText" -> {
                obj.primaryButtonText = parser.valueAsString
                return true
            }

            else -> {
                return false
            }
        }
    }
}

/*
 * Maps ContinueWatchState's four string properties between a Parcel, Jackson JSON fields and
 * copies, and compares and hashes them. The parcel methods handle the strings in alphabetical
 * order of property name. Each JSON key is spelled exactly like its property.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.continuewatch.ContinueWatchState

@StabilityInferred(parameters = 0)
class ContinueWatchStateObjectMap : ObjectMap<ContinueWatchState> {

    /**
     * All four values are plain strings, so only their count and order tell them apart. Swapping
     * two lines here or in write() exchanges values silently, with no error.
     */
    override fun read(obj: Any, parcel: Parcel) {
        with(obj as ContinueWatchState) {
            otherButtonText = parcel.readString()
            primaryButtonText = parcel.readString()
            subtitle = parcel.readString()
            title = parcel.readString()
        }
    }

    /**
     * Takes each value as text through parser.valueAsString. Any key other than the four property
     * names returns false.
     */
    override fun read(fieldName: String, obj: Any, parser: JsonParser, node: JsonNode): Boolean {
        with(obj as ContinueWatchState) {
            when (fieldName) {
                "otherButtonText" -> {
                    otherButtonText = parser.valueAsString
                    return true
                }
                "primaryButtonText" -> {
                    primaryButtonText = parser.valueAsString
                    return true
                }
                "subtitle" -> {
                    subtitle = parser.valueAsString
                    return true
                }
                "title" -> {
                    title = parser.valueAsString
                    return true
                }
            }
        }
        return false
    }

    /**
     * Strings are immutable, so sharing the source's references is enough to give a copy that
     * changes independently.
     */
    override fun clone(obj: Any): Any {
        with(obj as ContinueWatchState) {
            return ContinueWatchState().apply {
                otherButtonText = this@with.otherButtonText
                primaryButtonText = this@with.primaryButtonText
                subtitle = this@with.subtitle
                title = this@with.title
            }
        }
    }

    override fun create(): Any = ContinueWatchState()

    override fun createArray(size: Int): Array<out Any?> = arrayOfNulls<ContinueWatchState>(size)

    /**
     * o2 is cast as well, so comparing with an object of another type throws ClassCastException
     * instead of returning false.
     */
    override fun equals(o1: BaseValue, o2: Any): Boolean {
        with(o1 as ContinueWatchState) {
            o2 as ContinueWatchState
            return this.otherButtonText == o2.otherButtonText
                && this.primaryButtonText == o2.primaryButtonText
                && this.subtitle == o2.subtitle
                && this.title == o2.title
        }
    }

    override fun getCurrentVersion(): Int = 1473595660

    override fun getFieldsParameter(): String? = null

    /**
     * Objects.hashCode gives 0 for a null property. With all four properties null, the result goes
     * 31, 961, 29791, then 923521.
     */
    override fun hashCode(value: BaseValue): Int {
        with(value as ContinueWatchState) {
            var result = 31 + Objects.hashCode(this.otherButtonText)
            result = result * 31 + Objects.hashCode(this.primaryButtonText)
            result = result * 31 + Objects.hashCode(this.subtitle)
            result = result * 31 + Objects.hashCode(this.title)
            return result
        }
    }

    override fun write(obj: Any, parcel: Parcel) {
        with(obj as ContinueWatchState) {
            parcel.writeString(otherButtonText)
            parcel.writeString(primaryButtonText)
            parcel.writeString(subtitle)
            parcel.writeString(title)
        }
    }
}

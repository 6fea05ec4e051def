/*
 * Maps AudioContentsPopupScreenState to and from JSON and a Parcel, and gives it value equality,
 * hashing and copying through the ObjectMap contract. JSON keys are matched one at a time against
 * an instance from create(). The Parcel form stores the five properties in alphabetical order.
 * Both Parcel methods must keep that same order, and equals, hashCode and clone must keep covering
 * the same five properties.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.JacksonJsoner
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.audiocontents.AudioContentsPopupScreenState

@StabilityInferred(parameters = 0)
class AudioContentsPopupScreenStateObjectMap: ObjectMap<AudioContentsPopupScreenState> {
    override fun getCurrentVersion(): Int {
        // Returns a fixed constant that is not derived from the properties.
        return -1335436579
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Sets the property named by key from the parser's current token and returns true. An
     * unrecognised key returns false and changes nothing. JSON key order does not matter here,
     * since each key is handled independently.
     */
    override fun read(key: String, obj: Any, jsonParser: JsonParser, rootNode: JsonNode): Boolean {
        val value = obj as AudioContentsPopupScreenState
        when (key) {
            "subtitle" -> {
                value.subtitle = jsonParser.valueAsString
                return true
            }
            "firstButton" -> {
                value.firstButton = jsonParser.valueAsString
                return true
            }
            "secondButton" -> {
                value.secondButton = jsonParser.valueAsString
                return true
            }
            "isVisible" -> {
                value.isVisible = JacksonJsoner.tryParseBoolean(jsonParser)
                return true
            }
            "title" -> {
                value.title = jsonParser.valueAsString
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return AudioContentsPopupScreenState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AudioContentsPopupScreenState>(size)
    }

    /**
     * Order must mirror write(): firstButton, isVisible, secondButton, subtitle, title. A mismatch
     * would shift a string into the wrong property, or read a boolean where a string was written.
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as AudioContentsPopupScreenState
        value.firstButton = parcel.readString()
        value.isVisible = parcel.readBoolean()
        value.secondButton = parcel.readString()
        value.subtitle = parcel.readString()
        value.title = parcel.readString()
    }

    /**
     * Both arguments are cast, so a value of another type throws ClassCastException instead of
     * returning false. Objects.equals treats two null strings as equal.
     */
    override fun equals(lhsValue: BaseValue, rhsObj: Any): Boolean {
        val lhs = lhsValue as AudioContentsPopupScreenState
        val rhs = rhsObj as AudioContentsPopupScreenState
        return Objects.equals(lhs.firstButton, rhs.firstButton) &&
               (lhs.isVisible == rhs.isVisible) &&
               Objects.equals(lhs.secondButton, rhs.secondButton) &&
               Objects.equals(lhs.subtitle, rhs.subtitle) &&
               Objects.equals(lhs.title, rhs.title)
    }

    override fun clone(obj: Any): Any {
        val value = obj as AudioContentsPopupScreenState
        val clone = AudioContentsPopupScreenState()
        clone.firstButton = value.firstButton
        clone.isVisible = value.isVisible
        clone.secondButton = value.secondButton
        clone.subtitle = value.subtitle
        clone.title = value.title
        return clone
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as AudioContentsPopupScreenState
        parcel.writeString(value.firstButton)
        parcel.writeBoolean(value.isVisible)
        parcel.writeString(value.secondButton)
        parcel.writeString(value.subtitle)
        parcel.writeString(value.title)
    }

    /**
     * Built the same way as the other hash methods: null strings add 0, true adds 1231 and false
     * adds 1237. For example, all strings null with isVisible true gives 1 → 31 → 2192 → 67952 →
     * 2106512 → 65301872.
     */
    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as AudioContentsPopupScreenState
        var result = 1
        result = 31 * result + Objects.hashCode(value.firstButton)
        result = 31 * result + (if (value.isVisible) 1231 else 1237)
        result = 31 * result + Objects.hashCode(value.secondButton)
        result = 31 * result + Objects.hashCode(value.subtitle)
        result = 31 * result + Objects.hashCode(value.title)
        return result
    }
}

/*
 * Maps AudioPlaybackSpeedState, whose only property is the string text, to and from JSON and a
 * Parcel, and gives it equality, hashing and copying based on that one string.
 */
package ru.valvonex.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.JsonNode
import java.util.Objects
import ru.valvonex.mapping.ObjectMap
import ru.valvonex.mapping.Parcel
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.screen.state.audio.AudioPlaybackSpeedState

@StabilityInferred(parameters = 0)
class AudioPlaybackSpeedStateObjectMap: ObjectMap<AudioPlaybackSpeedState> {
    override fun getCurrentVersion(): Int {
        // Returns a fixed constant that is not derived from the property.
        return 366142910
    }

    override fun getFieldsParameter(): String? {
        return null
    }

    /**
     * Only the "text" key is consumed and returns true. Any other key returns false and leaves the
     * object unchanged.
     */
    override fun read(key: String, obj: Any, jsonParser: JsonParser, rootNode: JsonNode): Boolean {
        val value = obj as AudioPlaybackSpeedState
        when (key) {
            "text" -> {
                value.text = jsonParser.valueAsString
                return true
            }
        }
        return false
    }

    override fun create(): Any {
        return AudioPlaybackSpeedState()
    }

    override fun createArray(size: Int): Array<out Any?> {
        return arrayOfNulls<AudioPlaybackSpeedState>(size)
    }

    /**
     * A single readString matches the single writeString in write().
     */
    override fun read(obj: Any, parcel: Parcel) {
        val value = obj as AudioPlaybackSpeedState
        value.text = parcel.readString()
    }

    override fun equals(lhsValue: BaseValue, rhsObj: Any): Boolean {
        val lhs = lhsValue as AudioPlaybackSpeedState
        val rhs = rhsObj as AudioPlaybackSpeedState
        return Objects.equals(lhs.text, rhs.text)
    }

    override fun clone(obj: Any): Any {
        val value = obj as AudioPlaybackSpeedState
        val clone = AudioPlaybackSpeedState()
        clone.text = value.text
        return clone
    }

    override fun write(obj: Any, parcel: Parcel) {
        val value = obj as AudioPlaybackSpeedState
        parcel.writeString(value.text)
    }

    /**
     * With text null the result is 31 * 1 + 0 = 31. Otherwise it is 31 plus the string's hash,
     * which keeps it consistent with equals().
     */
    override fun hashCode(baseValue: BaseValue): Int {
        val value = baseValue as AudioPlaybackSpeedState
        var result = 1
        result = 31 * result + Objects.hashCode(value.text)
        return result
    }
}
